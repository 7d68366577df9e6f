/*
 * A startup-only provider: onCreate saves the provider's context into the companion's appContext,
 * and the five data methods all throw through unsupportedUri. TtsInitListener declares no members.
 */
package com.melsanix.tts_module

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import app.ui.unsupportedUri

/**
 * Custom ContentProvider to initialize the module early in the app lifecycle.
 */
class TextToSpeechInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // ContentProvider.context is nullable, so appContext stays null if no context is attached;
        // it stores the provider's context as given, not a separately fetched applicationContext.
        appContext = context
        return true
    }

    interface TtsInitListener {
    }

    companion object {
        // Hold a reference to the application context if needed globally within the module.
        var appContext: Context? = null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        throw unsupportedUri(uri, "uri")
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        throw unsupportedUri(uri, "uri")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        throw unsupportedUri(uri, "uri")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        throw unsupportedUri(uri, "uri")

    override fun getType(uri: Uri): String =
        throw unsupportedUri(uri, "uri")
}

/*
 * When the system creates this ContentProvider, onCreate adds AnalyticsTracker to
 * AdListenerRegistry.listeners, so that registration needs no call from app code. The provider
 * serves no data: insert, query, update, delete and getType all throw what unsupportedUri builds
 * for the given URI.
 */
package com.melsanix.firebase_analysis

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.analytics.AdListenerRegistry
import app.ui.unsupportedUri
import app.analytics2.AnalyticsTracker

// Firebase Analytics ContentProvider.
// Registers the user-auth analytics handler when the app process starts.
class FirebaseAnalyticsModuleProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        AdListenerRegistry.listeners.add(AnalyticsTracker)
        // Returning true tells the system the provider started successfully; returning false would
        // report a failed load.
        return true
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

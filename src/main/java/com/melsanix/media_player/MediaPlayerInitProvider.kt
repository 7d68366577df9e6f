/*
 * A ContentProvider used only for its startup hook: onCreate stores the provider's context in the
 * companion's appContext, so other code can read it without being passed a Context. All query,
 * insert, update, delete and getType calls throw through unsupportedUri.
 */
package com.melsanix.media_player

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import app.ui.unsupportedUri

class MediaPlayerInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        appContext = context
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

    companion object {
        // Null until onCreate runs, and null afterwards if the provider had no context.
        var appContext: Context? = null
    }
}

/*
 * Serves one bundled sound through a content URI: getType reports it as WAV audio and
 * openAssetFile returns a descriptor for the raw resource, whatever URI is asked for. query,
 * insert, update and delete all throw IllegalStateException.
 */
package com.welsarix.duomobile.push

import android.content.ContentProvider
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri
import com.welsarix.duomobile.R

/**
 * A [ContentProvider] that serves the notification sound from a raw resource.
 */
class NotificationSoundContentProvider : ContentProvider() {
    /**
     * Read by openAssetFile on every open, so changing it changes the sound returned for all URIs.
     */
    val soundResourceId = R.raw.duotone0006

    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        throw IllegalStateException("Unimplemented.")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw IllegalStateException()
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw IllegalStateException()
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw IllegalStateException()
    }

    override fun getType(uri: Uri): String {
        return "audio/wav"
    }

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor {
        // The uri and mode arguments are ignored; context!! throws NullPointerException if no
        // context is attached.
        return context!!.resources.openRawResourceFd(soundResourceId)
    }
}

/*
 * Backs the media store's Downloads with plain files for tests. insert maps a new row Uri to a
 * cache-folder file named by the display name, and openFile opens that file, so a writer must
 * insert before it opens. Query and getType return null, and delete and update change nothing.
 */
package com.evdanor.scanner.codes

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

/** The media store's Downloads for the tests: each inserted row is a file in the cache folder. */
class DownloadsProvider : ContentProvider() {
    /**
     * Keeps insertion order, and tests read the written files back from here.
     */
    val files = LinkedHashMap<Uri, File>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Row ids count up from the map's size, so the first insert on a downloads Uri gets that
        // Uri plus /1. Nothing is ever removed, so ids don't repeat.
        val row = uri.buildUpon().appendPath("${files.size + 1}").build()
        // Two inserts with the same display name point at the same cache file.
        files[row] = File(context!!.cacheDir, values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        return row
    }

    /**
     * getValue throws for a Uri that was never inserted. The mode string, such as "w" or "rw", is
     * turned into open flags.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files.getValue(uri), ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

/*
 * Models a Spotify search barcode as an artist and a song joined by a semicolon after the
 * spotify:search: prefix. parse splits the text into the two fields, and toBarcodeText joins them
 * again in the same layout.
 */
package com.evdanor.scanner.model.schema

import com.evdanor.scanner.R
import com.evdanor.scanner.extension.removePrefixIgnoreCase
import com.evdanor.scanner.extension.startsWithIgnoreCase
import com.evdanor.scanner.extension.toFormattedText

/**
 * spotify:search:Artist;Song
 */

class Spotify(
    val artist: String,
    val song: String
) : Schema {

    override val schema: BarcodeSchema
        get() = BarcodeSchema.SPOTIFY

    override fun toBarcodeText(): String = "$SPOTIFY_PREFIX$artist$SPLIT$song"

    override fun toFormattedText(): String {
        return StringBuilder()
            .toFormattedText(R.string.App_Create36, artist)
            .toFormattedText(R.string.App_Create38, song)
            .trim()
            .toString()
    }

    companion object {
        private const val SPOTIFY_PREFIX = "spotify:search:"

        private const val SPLIT = ";"

        fun parse(text: String): Spotify? {
            if (!text.startsWithIgnoreCase(SPOTIFY_PREFIX)) return null

            var value = text.removePrefixIgnoreCase(SPOTIFY_PREFIX)

            // split keeps every piece: "A;B;C" gives artist A and song B and drops C, while text
            // with no semicolon yields one piece and returns null. Empty pieces are kept, so ";x"
            // gives an empty artist.
            val list = value.split(SPLIT)

            val artist = list.getOrNull(0) ?: return null
            val song = list.getOrNull(1) ?: return null

            return Spotify(artist, song)
        }
    }
}

/*
 * Turns a data object from an ad load into an AdMetadata record, using a config that is fetched
 * once and cached in three lazy properties. buildAdResult checks that the placement type is
 * allowed, then asks AdPayloadUtils to find a target object inside the data. It picks an
 * extraction pattern: a fixed one for native ads, otherwise one chosen by markers in the raw
 * string. It then fills a JSON item by calling AdPayloadUtils.buildUrl once for each configured
 * field key. A field whose config value is the placeholder marker is filled at the end from query
 * parameters of the extracted URL, and formatAdResult copies eight source fields into fixed result
 * keys.
 */
package app.ads

import android.net.Uri
import android.text.TextUtils
import com.mitavio.sdk.q0_2
import org.json.JSONException
import org.json.JSONObject

object AdDataParser {

    /**
     * Each lazy property calls obtainAdConfig on first access and keeps what it gets, null
     * included, so a missing config is never fetched again and every later buildAdResult call
     * returns null.
     */
    val allowedPlacements: List<Any?>? by lazy {
        val config = obtainAdConfig()
        config?.placementIds
    }

    /**
     * JSON config that supplies the lookup id, the array of source paths, and a value for each
     * field key; a field is only built when its value here is non-empty.
     */
    val jsonConfigLazy: JSONObject? by lazy {
        val config = obtainAdConfig() ?: return@lazy null
        config.getJsonConfig()
    }

    /**
     * Built from the same config by extractBidExtras; its bidToken array gives the field keys the
     * parse loops visit, in order.
     */
    val configLazy: BidExtras? by lazy {
        val config = obtainAdConfig()
        config?.let { extractBidExtras(it) }
    }

    @JvmStatic
    fun buildAdResult(data: Any?, type: q0_2): AdMetadata? {
        val allow1 = allowedPlacements ?: return null
        if (!allow1.contains(type.n)) return null

        val cfg = configLazy ?: return null
        val json = jsonConfigLazy ?: return null

        val allow2 = allowedPlacements ?: return null
        if (!allow2.contains(type.n)) return null

        // "0" selects the native path, which uses sourcesArr[1] with NATIVE_PATTERN. Any other
        // type uses sourcesArr[0] with a pattern chosen by markers.
        val key = if (type == q0_2.TYPE_NATIVE) "0" else "1"
        val fieldKeys = cfg.bidToken

        // Any throwable raised inside, such as a missing paths array or a short sourcesArr, makes
        // result null instead of escaping to the caller.
        val result: JSONObject? = try {
            if (data != null) {
                run parse@{
                    val idField = json.optString(AdParseKeys.LOOKUP_ID_KEY)
                    // getJSONArray throws JSONException when PATHS_KEY is absent or is not an
                    // array, and the outer catch turns that into a null result.
                    val sourcesJson = json.getJSONArray(AdParseKeys.PATHS_KEY)
                    // Entries from the first unreadable one on stay null
                    val sourcesArr = arrayOfNulls<String>(sourcesJson.length())
                    var index = 0
                    while (index < sourcesArr.size) {
                        try {
                            sourcesArr[index] = sourcesJson.getString(index)
                            index++
                        } catch (_: JSONException) {
                            break
                        }
                    }

                    val dedupSet = HashSet<Any>()
                    val item = JSONObject()

                    // The field list always ends with the placeholder marker
                    val count = fieldKeys.length()
                    // The marker is appended only when it is not already last, so repeated calls
                    // never add it twice. For example, keys ["a","b"] become
                    // ["a","b",PLACEHOLDER], so the last loop pass handles k == PLACEHOLDER and
                    // can copy its value to placeholderKey.
                    if (count == 0 || AdParseKeys.PLACEHOLDER != fieldKeys.optString(count - 1)) {
                        fieldKeys.put(count, AdParseKeys.PLACEHOLDER)
                    }

                    var i = 0
                    // Holds the last field key whose config value equals the marker; an empty
                    // string means no field asked for the query-parameter fill.
                    var placeholderKey = ""
                    // Set only from the value built for URL_FIELD. While it stays empty, the
                    // query-parameter fallback below is skipped.
                    var extractedUrl: String? = ""

                    if ("0" == key) {
                        // If the paths array had fewer than two entries, sourcesArr[1] throws and
                        // the whole result becomes null; if no object is found, the parse block
                        // returns null.
                        val obj = AdPayloadUtils.findTargetObject(data, dedupSet, sourcesArr[1], idField)
                            ?: return@parse null
                        val objStr = obj.toString()
                        if (!TextUtils.isEmpty(objStr)) {
                            // The URL is extracted once from the object's string form and then
                            // handed to buildUrl for every field.
                            val url = AdPayloadUtils.extractUrlValue(objStr, AdParseKeys.NATIVE_PATTERN)
                            while (i < fieldKeys.length()) {
                                try {
                                    val k = fieldKeys.optString(i)
                                    val v = json.optString(k)
                                    // A field marked with the placeholder is only remembered here;
                                    // its value comes either from the marker key's own pass or
                                    // from the URL fallback.
                                    if (TextUtils.equals(v, AdParseKeys.PLACEHOLDER)) {
                                        placeholderKey = k
                                    } else if (!TextUtils.isEmpty(v)) {
                                        val value = AdPayloadUtils.buildUrl(json, url, AdParseKeys.NATIVE_PATTERN, k)
                                        if (TextUtils.equals(k, AdParseKeys.URL_FIELD)) {
                                            extractedUrl = value
                                        }
                                        if (!TextUtils.isEmpty(value)) {
                                            // Reached on the appended PLACEHOLDER key: its built
                                            // value is stored under the remembered key as well as
                                            // under PLACEHOLDER itself.
                                            if (k == AdParseKeys.PLACEHOLDER && !TextUtils.isEmpty(placeholderKey)) {
                                                item.put(placeholderKey, value)
                                            }
                                            item.put(k, value)
                                        }
                                    }
                                } catch (_: Throwable) {
                                }
                                // The increment sits after the try, so a field that throws is
                                // skipped and cannot stall the loop.
                                i++
                            }
                        }
                    } else {
                        // The first path is used both to locate the object and as the key of the
                        // raw string read from it.
                        val firstSource = sourcesArr[0]
                        val obj = AdPayloadUtils.findTargetObject(data, dedupSet, firstSource, idField)
                        if (obj != null) {
                            val raw = obj.optString(firstSource)
                            if (!TextUtils.isEmpty(raw)) {
                                // Checks run top to bottom and the first match wins. A raw string
                                // with FORMAT_ONE_MARKER takes a FORMAT_ONE pattern even if it
                                // also holds FORMAT_FIVE_MARKER; either FORMAT_ONE variant marker
                                // switches to the variant pattern, and no match gives
                                // DEFAULT_PATTERN.
                                val usePath = when {
                                    raw.contains(AdParseKeys.FORMAT_ONE_MARKER) -> {
                                        if (!raw.contains(AdParseKeys.FORMAT_ONE_VARIANT_MARKER) &&
                                            !raw.contains(AdParseKeys.FORMAT_ONE_ALT_VARIANT_MARKER)
                                        ) {
                                            AdParseKeys.FORMAT_ONE_PATTERN
                                        } else {
                                            AdParseKeys.FORMAT_ONE_VARIANT_PATTERN
                                        }
                                    }
                                    raw.contains(AdParseKeys.FORMAT_TWO_MARKER) &&
                                        raw.contains(AdParseKeys.FORMAT_TWO_SECOND_MARKER) -> AdParseKeys.FORMAT_TWO_PATTERN
                                    raw.contains(AdParseKeys.FORMAT_THREE_MARKER) &&
                                        raw.contains(AdParseKeys.FORMAT_THREE_SECOND_MARKER) -> AdParseKeys.FORMAT_THREE_PATTERN
                                    raw.contains(AdParseKeys.FORMAT_FOUR_MARKER) &&
                                        raw.contains("x3c") -> AdParseKeys.FORMAT_FOUR_PATTERN
                                    raw.contains(AdParseKeys.FORMAT_FIVE_MARKER) -> {
                                        if (raw.contains(AdParseKeys.FORMAT_FIVE_VARIANT_MARKER)) {
                                            AdParseKeys.FORMAT_FIVE_VARIANT_PATTERN
                                        } else {
                                            AdParseKeys.FORMAT_FIVE_PATTERN
                                        }
                                    }
                                    else -> AdParseKeys.DEFAULT_PATTERN
                                }
                                val url = AdPayloadUtils.extractUrlValue(raw, usePath)
                                // Same field loop as the native path, but buildUrl receives the
                                // pattern chosen above.
                                while (i < fieldKeys.length()) {
                                    try {
                                        val k = fieldKeys.optString(i)
                                        val v = json.optString(k)
                                        if (TextUtils.equals(v, AdParseKeys.PLACEHOLDER)) {
                                            placeholderKey = k
                                        } else if (!TextUtils.isEmpty(v)) {
                                            val value = AdPayloadUtils.buildUrl(json, url, usePath, k)
                                            if (TextUtils.equals(k, AdParseKeys.URL_FIELD)) {
                                                extractedUrl = value
                                            }
                                            if (!TextUtils.isEmpty(value)) {
                                                if (k == AdParseKeys.PLACEHOLDER && !TextUtils.isEmpty(placeholderKey)) {
                                                    item.put(placeholderKey, value)
                                                }
                                                item.put(k, value)
                                            }
                                        }
                                    } catch (_: Throwable) {
                                    }
                                    i++
                                }
                            }
                        }
                    }

                    // An empty placeholder field is filled from the query parameters of the extracted URL
                    if (item.length() > 0 &&
                        !TextUtils.isEmpty(placeholderKey) &&
                        TextUtils.isEmpty(item.optString(placeholderKey, "")) &&
                        !TextUtils.isEmpty(extractedUrl)
                    ) {
                        // First attempt: read REDIRECT_QUERY_PARAM from the extracted URL, then
                        // read TARGET_QUERY_PARAM from inside that value. getQueryParameter
                        // returns null when the parameter is absent, which the isEmpty checks
                        // treat as empty.
                        var extracted: String? = try {
                            if (!TextUtils.isEmpty(extractedUrl)) {
                                // Uri.getQueryParameter throws UnsupportedOperationException on a
                                // non-hierarchical URI such as "mailto:x"; the catch turns that
                                // into "".
                                val lv2 = Uri.parse(extractedUrl).getQueryParameter(AdParseKeys.REDIRECT_QUERY_PARAM)
                                if (!TextUtils.isEmpty(lv2)) {
                                    Uri.parse(lv2).getQueryParameter(AdParseKeys.TARGET_QUERY_PARAM)
                                } else {
                                    ""
                                }
                            } else {
                                ""
                            }
                        } catch (_: Throwable) {
                            ""
                        }

                        if (!TextUtils.isEmpty(extracted)) {
                            item.put(placeholderKey, extracted)
                        } else {
                            // Second attempt: read TARGET_QUERY_PARAM straight from the extracted
                            // URL. If this is also empty, the placeholder field stays unset.
                            extracted = try {
                                if (!TextUtils.isEmpty(extractedUrl)) {
                                    Uri.parse(extractedUrl).getQueryParameter(AdParseKeys.TARGET_QUERY_PARAM)
                                } else {
                                    ""
                                }
                            } catch (_: Throwable) {
                                ""
                            }
                            if (!TextUtils.isEmpty(extracted)) {
                                item.put(placeholderKey, extracted)
                            }
                        }
                    }
                    // Returned even when empty; formatAdResult then yields a record whose eight
                    // fields are all "".
                    item
                }
            } else {
                null
            }
        } catch (_: Throwable) {
            null
        }

        return formatAdResult(result)
    }

    /**
     * Returns null only if building the JSON throws; any other input gives an AdMetadata. Missing
     * source keys map to "", so all eight result keys are present whenever data is non-null.
     */
    private fun formatAdResult(data: JSONObject?): AdMetadata? {
        val metaData = JSONObject()
        return try {
            if (data != null) {
                val label = data.optString(AdParseKeys.SOURCE_PRIMARY_KEY, "")
                // The primary value falls back to SOURCE_FALLBACK_KEY when SOURCE_PRIMARY_KEY is
                // absent or empty; for example {FALLBACK:"x"} gives primary "x".
                val primary = if (TextUtils.isEmpty(label)) {
                    data.optString(AdParseKeys.SOURCE_FALLBACK_KEY, "")
                } else {
                    label
                }

                metaData.put(AdParseKeys.RESULT_PRIMARY_KEY, primary)
                metaData.put(AdParseKeys.RESULT_SECOND_KEY, data.optString(AdParseKeys.SOURCE_SECOND_KEY, ""))
                metaData.put(AdParseKeys.RESULT_THIRD_KEY, data.optString(AdParseKeys.SOURCE_THIRD_KEY, ""))
                metaData.put(AdParseKeys.RESULT_FOURTH_KEY, data.optString(AdParseKeys.SOURCE_FOURTH_KEY, ""))
                metaData.put(AdParseKeys.RESULT_FIFTH_KEY, data.optString(AdParseKeys.SOURCE_FIFTH_KEY, ""))
                metaData.put(AdParseKeys.RESULT_SIXTH_KEY, data.optString(AdParseKeys.SOURCE_SIXTH_KEY, ""))
                metaData.put(AdParseKeys.RESULT_SEVENTH_KEY, data.optString(AdParseKeys.SOURCE_SEVENTH_KEY, ""))
                metaData.put(AdParseKeys.RESULT_EIGHTH_KEY, data.optString(AdParseKeys.SOURCE_EIGHTH_KEY, ""))
            }
            AdMetadata(metaData)
        } catch (_: Throwable) {
            null
        }
    }
}

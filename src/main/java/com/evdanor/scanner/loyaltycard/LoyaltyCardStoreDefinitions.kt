/*
 * Parses a bundled JSON asset of loyalty card stores once, in the background on AppScope.scope,
 * and keeps them in memory with lookup maps. init starts the load unless stores exist or a load is
 * still active. getAll suspends on that job, while all, getById and isInitialized read what has
 * been published so far and give empty or null results before loading ends. Entries that fail to
 * parse are skipped.
 */
package com.evdanor.scanner.loyaltycard

import android.content.Context
import coroutine.AppScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

object LoyaltyCardStoreDefinitions {


    // In-memory data (loaded once at init)
    var initJob: Job? = null
    internal var allStores: List<StoreDefinition> = emptyList()
    private var indexById: Map<String, StoreDefinition> = emptyMap()
    private var indexByName: Map<String, StoreDefinition> = emptyMap()

    val all: List<StoreDefinition>
        get() = allStores

    fun isInitialized(): Boolean = allStores.isNotEmpty()


    private fun parseStore(obj: JSONObject): StoreDefinition {

        // optString gives an empty string for a missing key and the text "null" for JSON null;
        // both count as absent.
        val id = obj.optString("id").takeIf { it.isNotBlank() && it != "null" }

        // Falls back to the id, then to a placeholder, so the name is never null.
        val name = obj.optString("name").takeIf { it.isNotBlank() && it != "null" }
            ?: id
            ?: "UNKNOWN_STORE"   // final fallback

        val logoReference = obj.optString("logoReference")
            .takeIf { it.isNotBlank() && it != "null" }

        val colorObj = obj.optJSONObject("color")
        // Missing channels read as 0 and alpha as 255, so {"R":255} yields opaque red.
        val color = colorObj?.let {
            StoreColor(
                r = it.optInt("R"),
                g = it.optInt("G"),
                b = it.optInt("B"),
                a = it.optInt("A", 255), // DEFAULT = 255
            )
        }

        return StoreDefinition(
            name = name,
            id = id,
            logoReference = logoReference,
            color = color
        )
    }

    internal fun parseStores(array: JSONArray): List<StoreDefinition> {
        val list = ArrayList<StoreDefinition>(array.length())

        for (i in 0 until array.length()) {

            // A non-object element or a parse error drops only that entry.
            runCatching {

                val obj = array.getJSONObject(i)

                parseStore(obj)

            }.onSuccess { store ->

                list.add(store)

            }.onFailure {

            }
        }
        return list
    }


    /**
     * Lookup by stable id.
     * O(1) after init.
     */
    fun getById(id: String): StoreDefinition? = indexById[id]

    /**
     * Waits for a running load, then returns every store (empty if init was never called).
     */
    suspend fun getAll(): List<StoreDefinition> {
        initJob?.join()
        return allStores
    }


    /**
     * Initialize store definitions.
     *
     * - Loads data once
     * - Stores in memory
     * - Builds O(1) lookup maps
     * - Launches on AppScope.scope
     */


    fun init(context: Context) {
        // If the asset yields no stores, this check stays false and every call loads again.
        if (isInitialized()) return

        // Reuses a still-running load instead of starting a second one.
        initJob = initJob?.takeIf { it.isActive } ?: AppScope.scope.launch {
            val jsonText = context.assets
                .open("loyalty_card_stores.json")
                .bufferedReader()
                .use { it.readText() }

            val array = JSONArray(jsonText)
            allStores = parseStores(array)

            // Stores without an id are keyed by name; when keys repeat, the later entry wins.
            indexById = allStores.associateBy { it.id ?: it.name }

            indexByName = allStores.associateBy { it.name }
        }
    }
}

/*
 * Keeps a preferences DataStore on disk and mirrors the latest value from its data flow into d.
 * Read errors become one empty snapshot before the flow goes through u. The result is collected in
 * a coroutine started on c at construction, so d stays null until the first emission.
 */
package com.google.firebase.sessions

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Implementation of the Session Datastore. Reads from a local file on disk. Handles corruption and
 * IO errors.
 */
internal class SessionDatastoreImpl(
  private val b: Context,
  private val c: CoroutineContext
) : q_2 {

  private val d = AtomicReference<l_2?>()
  /**
   * catch emits one empty Preferences in place of the failed read and then ends the flow, so later
   * disk changes are no longer collected after an error.
   */
  private val firebaseSessionDataFlow =
    u(b.dataStore.data.catch { emit(emptyPreferences()) }, this)

  init {
    // Runs after both properties above are initialised, because Kotlin runs initialisers and init
    // blocks in declaration order.
    CoroutineScope(c).launch { firebaseSessionDataFlow.collect { d.set(it) } }
  }

  companion object {
    /**
     * A corrupt file is replaced with empty preferences instead of failing reads, and the store is
     * named by p.a.
     */
    val Context.dataStore: DataStore<Preferences> by
      preferencesDataStore(
        name = p.a,
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
      )
  }
}

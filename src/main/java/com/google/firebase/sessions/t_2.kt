package com.google.firebase.sessions

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Maps each stored [Preferences] snapshot to its session id value and passes it downstream. */
internal class t_2(
  private val n: FlowCollector<l_2>,
  private val u: SessionDatastoreImpl
) : FlowCollector<Preferences> {
  /**
   * Preferences lookup gives null for an absent key, and that null is still wrapped and emitted.
   */
  override suspend fun emit(value: Preferences) {
    n.emit(l_2(value[s.a]))
  }
}

package com.google.firebase.sessions

internal data class SessionEvent(
  val sessionData: C_2,
  val applicationInfo: b_2
) {
  // The event type is always SESSION_START and still takes part in the hash.
  override fun hashCode(): Int {
    // Same 31-based combining as a generated data class hash, with the constant type folded in
    // first.
    return (EventType.SESSION_START.hashCode() * 31 + sessionData.hashCode()) * 31 +
      applicationInfo.hashCode()
  }

  override fun toString(): String {
    return "SessionEvent(eventType=${EventType.SESSION_START}, sessionData=${sessionData}, applicationInfo=${applicationInfo})"
  }
}

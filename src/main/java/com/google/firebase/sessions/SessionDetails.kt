package com.google.firebase.sessions

/** Data class to hold session details. */
data class SessionDetails(
  val sessionId: String,
  val firstSessionId: String,
  val sessionIndex: Int,
  val sessionStartTimestampUs: Long
)

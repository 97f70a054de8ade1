package unnamed

/**
 * Un-hydrated social proof for an audio space: holds only the user id and the user's role,
 * not a user object.
 */
data class UnhydratedAudioSpaceSocialProof(
  val userId: Long,
  val role: String
)

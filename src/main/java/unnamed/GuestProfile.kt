package unnamed

/** A profile that the logged-out (guest) user is recommended: its names, bio, place, link and pictures ("" when it has none). */
data class GuestProfile(
    val displayName: String?,
    val screenName: String?,
    val description: String?,
    val location: String?,
    val url: String?,
    val bannerImageUrl: String,
    val profileImageUrl: String,
)

package unnamed

/**
 * Profile entry points, each carrying its lowercase requested-variant string.
 */
enum class ProfileVariant(val requestedVariant: String) {
    EDIT_PROFILE("editprofile"),
    NAV_DRAWER("navdrawer"),
    QP("qp"),
    PROFILE_SPOTLIGHT("profilespotlight");
}

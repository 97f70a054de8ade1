package unnamed

/** The texts of the media monetization settings and their category picker (R.string). */
object MonetizationStrings {
    @JvmField val no_blocked_categories = R.string.no_blocked_categories
    @JvmField val blocked_categories_title = R.string.blocked_categories_title
    @JvmField val allowed_categories_title = R.string.allowed_categories_title
}

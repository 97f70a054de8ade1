package unnamed

/** The counted texts of the media monetization settings (R.plurals). */
object MonetizationPlurals {
    @JvmField val category_count = R.plurals.category_count
}

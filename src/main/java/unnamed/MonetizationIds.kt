package unnamed

/** The view ids of the media monetization settings screen and its category list (R.id). */
object MonetizationIds {
    @JvmField val category_label = R.id.category_label
    @JvmField val category_checkbox = R.id.category_checkbox
    @JvmField val save = R.id.save
    @JvmField val monetization_toggle = R.id.monetization_toggle
    @JvmField val allowed_categories_row = R.id.allowed_categories_row
    @JvmField val allowed_categories_count = R.id.allowed_categories_count
    @JvmField val blocked_categories_row = R.id.blocked_categories_row
    @JvmField val blocked_categories_count = R.id.blocked_categories_count
}

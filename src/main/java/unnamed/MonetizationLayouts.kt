package unnamed

/** The layouts of the media monetization settings row and of the category picker's items (R.layout). */
object MonetizationLayouts {
    @JvmField val monetization_settings_row = R.layout.monetization_settings_row
    @JvmField val category_list_item = R.layout.monetization_category_list_item
}

package unnamed

/** The Spaces settings row's layout (R.layout). */
object LayoutIds16 {
    @JvmField val room_settings_row = R.layout.room_settings_row
}

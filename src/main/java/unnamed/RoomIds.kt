/*
 * Exposes view ids from R.id as fields of one object; @JvmField makes each a static field, so Java
 * callers read it directly with no getter.
 */
package unnamed

/** The view ids of the Spaces settings row and end-screen dialog (R.id). */
object RoomIds {
    @JvmField val room_settings_row_icon = R.id.room_settings_row_icon
    @JvmField val room_settings_row_label = R.id.room_settings_row_label
    @JvmField val room_settings_row_divider = R.id.room_settings_row_divider
    @JvmField val room_settings_row_container = R.id.room_settings_row_container
    @JvmField val room_settings_row_checkbox = R.id.room_settings_row_checkbox
    /**
     * The ids from here on are the dialog's: its divider, its two point descriptions, its ok
     * button and that button's description, and the speakers text.
     */
    @JvmField val vertical_divider = R.id.vertical_divider
    @JvmField val point_one_desc = R.id.point_one_desc
    @JvmField val point_two_desc = R.id.point_two_desc
    @JvmField val ok_button = R.id.ok_button
    @JvmField val ok_button_description = R.id.ok_button_description
    @JvmField val max_speakers_desc = R.id.max_speakers_desc
}

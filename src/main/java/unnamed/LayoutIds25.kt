package unnamed

/** The layouts that the video settings dialog inflates (R.layout). */
object LayoutIds25 {
    @JvmField val video_settings_bottom_dialog = R.layout.video_settings_bottom_dialog
}

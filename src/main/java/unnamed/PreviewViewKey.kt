package unnamed

/** The layout of the safety mode preview, under which its view graph asks the view host factory for its view. */
object PreviewViewKey {
    @JvmField
    val instance: Int = R.layout.safety_mode_preview
}

package unnamed

/** The layouts of the DM inbox's rows (R.layout). */
object LayoutIds23 {
    @JvmField val footer_prompt_layout = R.layout.footer_prompt_layout
}

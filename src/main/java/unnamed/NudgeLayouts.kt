package unnamed

/** The nudges' layouts (R.layout). */
object NudgeLayouts {
    @JvmField val NUDGE_SHEET_BUTTON = R.layout.nudge_sheet_button
    @JvmField val article_nudge = R.layout.article_nudge
}

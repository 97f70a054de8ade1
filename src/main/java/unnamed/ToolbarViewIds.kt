package unnamed

/** The toolbar's view id in the screens' layouts (R.id). */
object ToolbarViewIds {
    @JvmField val toolbar = R.id.toolbar
}

package unnamed

/** The search screen's menu item ids (R.id). */
object SearchMenuIds {
    @JvmField val search = R.id.search
}

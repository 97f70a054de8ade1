package unnamed

/** The list editor's menu item ids (R.id). */
object ListsMenuIds {
    @JvmField val save = R.id.save
}

/*
 * Event names for the spheres_edit_members members section, differing only in their fourth and
 * fifth parts.
 */
package unnamed

object SpheresEditMembersEvents {
    @JvmField
    val resultsEvent = EventName.create("spheres_edit_members", "members", "", "user", "results")
    @JvmField
    val removeEvent = EventName.create("spheres_edit_members", "members", "", "user", "remove")
    @JvmField
    val initialFetchEvent = EventName.create("spheres_edit_members", "members", "", "", "get_initial")
    @JvmField
    val olderFetchEvent = EventName.create("spheres_edit_members", "members", "", "", "get_older")
    private val impressionEvent = EventName.create("spheres_edit_members", "members", "", "", "impression")
    private val profileClickEvent = EventName.create("spheres_edit_members", "members", "", "user", "profile_click")
}

/*
 * Holds four fixed event names for one members summary view. Each is built by EventName.create
 * from five string parts that share the first two, and @JvmField makes each a plain static field
 * for Java callers.
 */
package unnamed

object MembersSummaryEvents {
    @JvmField
    val impressionEvent = EventName.Companion.create("spheres_create_members_summary", "", "", "", "impression")
    @JvmField
    val removeUserEvent = EventName.Companion.create("spheres_create_members_summary", "", "user", "remove", "click")
    @JvmField
    val profileClickEvent = EventName.Companion.create("spheres_create_members_summary", "", "", "user", "profile_click")
    @JvmField
    val navigateEvent = EventName.Companion.create("spheres_create_members_summary", "", "", "", "navigate")
}

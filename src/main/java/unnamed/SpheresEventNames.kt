/*
 * Holds fixed event names, each built from five strings through the EventName companion: the first
 * names the screen, spheres_detail or spheres_list, the last names the action, and the middle
 * three are filled only where a name needs finer placement. One element often has several names,
 * such as a click, a cancel and an action-only entry.
 */
package unnamed

object SpheresEventNames {
    /**
     * Alias for the companion; every value below is created once, when the object is first
     * accessed.
     */
    private val factory = EventName.Companion

    /**
     * Detail screen
     */
    val detailImpression = factory.create("spheres_detail", "", "", "", "impression")
    val detailEdit = factory.create("spheres_detail", "", "", "edit", "click")
    val detailSubscribe = factory.create("spheres_detail", "", "", "subscribe", "click")
    val detailUnsubscribe = factory.create("spheres_detail", "", "", "unsubscribe", "click")
    val detailListSubscribers = factory.create("spheres_detail", "", "", "list_subscribers", "click")
    val detailListMembers = factory.create("spheres_detail", "", "", "list_members", "click")
    val detailUser = factory.create("spheres_detail", "", "", "user", "click")
    /**
     * Share records share_menu_click rather than click, and the three share_via names after it
     * carry the chosen target only in the action.
     */
    val detailShare = factory.create("spheres_detail", "", "", "share", "share_menu_click")
    val detailShareViaDm = factory.create("spheres_detail", "", "", "", "share_via_dm")
    val detailShareViaTweet = factory.create("spheres_detail", "", "", "", "share_via_tweet")
    val detailShareVia = factory.create("spheres_detail", "", "", "", "share_via")
    val detailMore = factory.create("spheres_detail", "", "", "more", "click")
    val detailReportList = factory.create("spheres_detail", "", "", "", "report_list")
    val detailBlock = factory.create("spheres_detail", "", "", "block", "click")
    /**
     * Block and unblock each have a click and a cancel on the element, plus a name with only the
     * action set.
     */
    val detailBlockCancel = factory.create("spheres_detail", "", "", "block", "cancel")
    val detailBlockAction = factory.create("spheres_detail", "", "", "", "block")
    val detailUnblock = factory.create("spheres_detail", "", "", "unblock", "click")
    val detailUnblockCancel = factory.create("spheres_detail", "", "", "unblock", "cancel")
    val detailUnblockAction = factory.create("spheres_detail", "", "", "", "unblock")
    /**
     * Mute, unmute, see_top and see_latest are the only detail names with customize in the third
     * position.
     */
    val detailMuteList = factory.create("spheres_detail", "", "customize", "mute_list", "click")
    val detailMuteAction = factory.create("spheres_detail", "", "", "", "mute")
    val detailUnmuteList = factory.create("spheres_detail", "", "customize", "unmute_list", "click")
    val detailUnmuteAction = factory.create("spheres_detail", "", "", "", "unmute")
    val detailSeeTop = factory.create("spheres_detail", "", "customize", "see_top", "click")
    val detailSeeLatest = factory.create("spheres_detail", "", "customize", "see_latest", "click")

    /**
     * Lists Screen
     */
    val listImpression = factory.create("spheres_list", "", "", "", "impression")
    /**
     * JvmField makes this one a plain static field for Java callers; the others are reached
     * through getters.
     */
    @JvmField
    val listNavigation = factory.create("spheres_list", "", "", "", "navigation")
    /**
     * The second position tells all from pinned, so unpin_button exists under both.
     */
    val listPinButton = factory.create("spheres_list", "all", "", "pin_button", "click")
    val listUnpinButton = factory.create("spheres_list", "all", "", "unpin_button", "click")
    val pinnedUnpinButton = factory.create("spheres_list", "pinned", "", "unpin_button", "click")
    val listUnpinnableButton = factory.create("spheres_list", "all", "", "unpinnable_button", "click")

    val pinnedEdit = factory.create("spheres_list", "pinned", "", "edit", "click")
    val pinnedDone = factory.create("spheres_list", "pinned", "", "done", "click")
    val pinnedEditEntry = factory.create("spheres_list", "pinned", "", "", "edit")
    val allListClick = factory.create("spheres_list", "all", "list", "", "click")
    val pinnedListClick = factory.create("spheres_list", "pinned", "list", "", "click")
    val allGetOlder = factory.create("spheres_list", "all", "", "", "get_older")

    /**
     * The two create_list_button names differ only in the third position: floating action button
     * versus empty-state action button.
     */
    val createListButton = factory.create("spheres_list", "top_lists", "floating_action_button", "create_list_button", "click")

    val emptyStateImpression = factory.create("spheres_list", "empty_state", "", "", "impression")
    val emptyStateCreateListButton = factory.create("spheres_list", "top_lists", "empty_state_action_button", "create_list_button", "click")
}

package unnamed

/**
 * Each name is built from five parts, and an empty string keeps its slot. Changing any part
 * changes the logged name. The impression shares the "suggested" section with
 * SuggestedMembersEvents. Add and remove clicks put "user" in the fourth-from-last slot and
 * add/remove after it, while profile clicks put "user" in the slot just before the action.
 */
object SpheresEditMembersEvents2 {
    /** Impression of the view. */
    val impressionEvent: EventName =
        EventName.fromParts("spheres_edit_members", "suggested", "", "", "impression")

    /**
     * Events for the suggested members list.
     */
    object SuggestedMembersEvents {
        /** Results of the suggested users request. */
        val userResultsEvent: EventName =
            EventName.fromParts("spheres_edit_members", "suggested", "", "user", "results")

        /** Get initial request. */
        val initialLoadEvent: EventName =
            EventName.fromParts("spheres_edit_members", "suggested", "cursor", "", "get_initial")

        /** Get older results request. */
        val olderLoadEvent: EventName =
            EventName.fromParts("spheres_edit_members", "suggested", "cursor", "", "get_older")

        /** User profile clicked from the suggested results. */
        val profileClickEvent: EventName =
            EventName.fromParts("spheres_edit_members", "suggested", "", "user", "profile_click")

        /** Remove button clicked from an entry in the suggested results. */
        val removeClickEvent: EventName =
            EventName.fromParts("spheres_edit_members", "suggested", "user", "remove", "click")

        /** Add button clicked from an entry in the suggested results. */
        val addClickEvent: EventName =
            EventName.fromParts("spheres_edit_members", "suggested", "user", "add", "click")
    }

    /**
     * Events for searching members.
     */
    object SearchMembersEvents {
        /** Result of search call. */
        val resultsEvent: EventName =
            EventName.fromParts("spheres_edit_members", "search", "", "", "results")

        /** User profile clicked from viewing search results. */
        val profileClickEvent: EventName =
            EventName.fromParts("spheres_edit_members", "search", "", "user", "profile_click")

        /** Remove button clicked from an entry in search results. */
        val removeClickEvent: EventName =
            EventName.fromParts("spheres_edit_members", "search", "user", "remove", "click")

        /** Add button clicked from an entry in search results. */
        val addClickEvent: EventName =
            EventName.fromParts("spheres_edit_members", "search", "user", "add", "click")
    }
}

/*
 * Holds optional people, group and message result slices from direct-message search.
 */
package unnamed

internal data class DMModularSearchResponse(
    val people: Slice<DmPeopleModularSearchResponse>?,
    val groups: Slice<DmGroupModularSearchResponse>?,
    val messages: Slice<DmSearchResponse>?
)

/*
 * Enumerates three list sections: pinned lists, lists to follow, and your lists.
 */
package unnamed

enum class ListSectionType {
    PINNED_LISTS,
    LISTS_TO_FOLLOW,
    YOUR_LISTS
}

/*
 * Extension functions that map each list section type to an ordering rank, module keys, a title
 * resource and a layout style. LISTS_TO_FOLLOW has a rank and a style, but the key, per-list key
 * and title functions throw for it. Callers must therefore exclude that section before asking for
 * those values.
 */
package unnamed

/**
 * Ranks are pinned 1, yours 2, lists to follow 3.
 */
fun ListSectionType.getModuleOrder(): Int =
    when (this) {
        ListSectionType.YOUR_LISTS -> 2
        ListSectionType.PINNED_LISTS -> 1
        ListSectionType.LISTS_TO_FOLLOW -> 3
    }.exhaust

fun ListSectionType.getModuleKey(): String =
    when (this) {
        ListSectionType.YOUR_LISTS -> "ownedSubscribedListModule"
        ListSectionType.PINNED_LISTS -> "pinnedListModule"
        ListSectionType.LISTS_TO_FOLLOW -> throw Exception("Not supported")
    }.exhaust

/**
 * Example: YOUR_LISTS with listId 42 gives "ownedSubscribed-42", and PINNED_LISTS with the same id
 * gives "pinnedList-42".
 */
fun ListSectionType.getModuleKeyForList(listId: Long): String =
    when (this) {
        ListSectionType.YOUR_LISTS -> "ownedSubscribed-$listId"
        ListSectionType.PINNED_LISTS -> "pinnedList-$listId"
        ListSectionType.LISTS_TO_FOLLOW -> throw Exception("Not supported")
    }.exhaust

fun ListSectionType.getModuleNameRes(): Int =
    when (this) {
        ListSectionType.YOUR_LISTS -> ResourceIds2.yourListsTitle
        ListSectionType.PINNED_LISTS -> ResourceIds2.pinnedListsTitle
        ListSectionType.LISTS_TO_FOLLOW -> throw Exception("Not supported")
    }.exhaust

fun ListSectionType.getLayoutStyle(): String =
    when (this) {
        ListSectionType.YOUR_LISTS -> "Vertical"
        ListSectionType.PINNED_LISTS -> "Carousel"
        ListSectionType.LISTS_TO_FOLLOW -> "Vertical"
    }.exhaust

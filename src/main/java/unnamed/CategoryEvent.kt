/*
 * Events for choosing a sensitive media category: pressing one category, or a plain reset, cancel,
 * confirm or dismiss.
 */
package unnamed

sealed class CategoryEvent : EmptyMarker7 {
    data class CategoryPressed(val category: SensitiveMediaCategory) :
        CategoryEvent()

    object Reset : CategoryEvent()

    object Cancel : CategoryEvent()

    object Confirm : CategoryEvent()

    object Dismiss : CategoryEvent()
}

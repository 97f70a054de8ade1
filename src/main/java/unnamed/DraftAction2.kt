/*
 * Draft UI actions: click, long click and delete click each carry their draft, while dismissal
 * carries nothing.
 */
package unnamed

internal sealed class DraftAction2 : EmptyMarker7 {

    data class DraftClicked(val draft: Draft) : DraftAction2()

    data class DraftLongClicked(val draft: Draft) : DraftAction2()

    data class DeleteDraftClicked(val draft: Draft) : DraftAction2()

    object Dismissed : DraftAction2()
}

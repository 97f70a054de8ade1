/*
 * Supplies a dialog factory that builds a popup view from popup data and passes the release
 * completable on to the created view holder.
 */
package unnamed

import android.content.Context

interface PopupViewModuleProvider {

    fun createPopupViewFactory(
        releaseCompletable: CompletableAction
    ): DialogCreator<Context, ActionableItem, ViewProvider7> = DialogCreator { context, popupData ->
        createPopupView(releaseCompletable, context, popupData)
    }

    private fun createPopupView(
        releaseCompletable: CompletableAction,
        context: Context,
        popupData: ActionableItem
    ): ViewProvider7 {
        // Only humanization nudge data is supported, and any other data type throws
        // IllegalStateException when the factory is invoked.
        return when (popupData) {
            is HumanizationNudgePopupData -> PopupViewHolder(
                context,
                popupData,
                releaseCompletable
            )
            else -> throw IllegalStateException("Invalid data type passed into view module creation.")
        }
    }
}

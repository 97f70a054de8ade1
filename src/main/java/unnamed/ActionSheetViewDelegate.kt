/*
 * Adds no behavior of its own; it passes all four constructor arguments unchanged to
 * ActionSheetBaseDelegate.
 */
package unnamed

class ActionSheetViewDelegate(
    viewLifecycle: ViewLifecycle2,
    dialogNavigationDelegate: PlayerControls2,
    actionSheetViewOptions: ShareOptions,
    actionSheetViewHolder: TitleSubtitleViewHolder
) : ActionSheetBaseDelegate(viewLifecycle, dialogNavigationDelegate, actionSheetViewOptions, actionSheetViewHolder)

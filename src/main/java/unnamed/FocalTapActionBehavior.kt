package unnamed

/**
 * The widget of a TwitterListViewState.
 */
interface FocalTapActionBehavior

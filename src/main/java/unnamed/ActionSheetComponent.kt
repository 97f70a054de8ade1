package unnamed

/**
 * The repost action sheet's part of its retained graph (`RetweetActionSheetRetainedObjectGraph`); declares no members, as no caller reads one.
 */
interface ActionSheetComponent

/*
 * Declares a dialog controller with no members beyond ConversationLabelDialog, constructible only
 * within its module.
 */
package unnamed

class EmptyDialogController internal constructor() : ConversationLabelDialog()

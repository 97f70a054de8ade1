package unnamed

/**
 * One choice of who may reply to a conversation, as the conversation-control sheet lists them (`ConvoControlAction.ShowBottomSheet`); declares no members, as no caller reads one.
 */
interface ConvoControlItem

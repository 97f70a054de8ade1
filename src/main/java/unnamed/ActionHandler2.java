package unnamed;

/**
 * Carries out what is chosen in a post's action sheet ({@link TweetActionsController}): a plain
 * action, a server feedback option, an action with the share sheet's selection, a share to an
 * outside app, or a conversation to send the post to.
 */
public interface ActionHandler2 {

    void performSimpleAction(TweetActionType actionType, Tweet2 tweet, TimelineItem6 item);

    void performServerAction(NavigationItem.ItemDetails itemDetails, Tweet2 tweet, TimelineItem6 item);

    void performActionWithSelection(TweetActionType actionType, Tweet2 tweet, TimelineItem6 item, ShareSheetSelectionData selectionData);

    void shareExternal(ShareIntentProvider shareIntentFactory, String packageName, Tweet2 tweet, TimelineItem6 item, ShareSheetSelectionData selectionData);

    void openConversation(InboxItem2 inboxItem, String conversationId, Tweet2 tweet);
}

package unnamed;

/**
 * Told when a post's action sheet has done with the post: an action was carried out or the sheet
 * was cancelled (TweetActionsController).
 */
public interface ShareHelper {
    void onActionPerformed(Tweet2 tweet);
}

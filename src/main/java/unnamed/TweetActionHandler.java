package unnamed;

import android.content.Context;
import android.content.Intent;

import com.torvonex.AeroWitter;
import com.torvonex.AeroWitterSenkronizasyon;

/**
 * The program's {@link ActionHandler2}. The copy-link action follows the downloads screen's
 * switches, as its title does: with the download switch on it starts the download of the post's
 * media, else (copy switch on, or neither) it copies the post's link. Share offers the post's link
 * to other apps through the share chooser (SharedLink's share intent), and adding to or removing
 * from bookmark folders goes to the folder events (BookmarkActionHandler2). A share to an outside
 * app starts the intent that the share sheet's item makes. The other actions have no class here
 * that carries them out (README names them), so they do nothing.
 */
public class TweetActionHandler implements ActionHandler2 {

    private final Context context;
    private final BookmarkActionHandler2 folderActions;

    public TweetActionHandler(Context context) {
        this(context, null);
    }

    /** folderActions: where the folder action goes (no folder events where null). */
    public TweetActionHandler(Context context, BookmarkActionHandler2 folderActions) {
        this.context = context;
        this.folderActions = folderActions;
    }

    @Override
    public void performSimpleAction(TweetActionType actionType, Tweet2 tweet, TimelineItem6 item) {
        if (actionType == TweetActionType.CopyLinkToTweet || actionType == TweetActionType.PromotedCopyLinkTo) {
            copyLinkOrDownload(tweet);
        } else if (actionType == TweetActionType.Share || actionType == TweetActionType.PromotedShareVia) {
            // The share session's token names no part of the shared text (ShareContent.forTarget).
            Intent intent = new SharedLink(statusUrl(tweet)).createShareIntent(context.getResources(), "");
            AndroidUtils.startShareChooser(context, intent, R.string.share_via);
        } else if (actionType == TweetActionType.AddRemoveFromFolders && folderActions != null) {
            folderActions.handleAction(new BookmarkAction.AddRemoveFromFolder(tweet, null));
        }
    }

    @Override
    public void performServerAction(NavigationItem.ItemDetails itemDetails, Tweet2 tweet, TimelineItem6 item) {
    }

    @Override
    public void performActionWithSelection(TweetActionType actionType, Tweet2 tweet, TimelineItem6 item, ShareSheetSelectionData selectionData) {
        performSimpleAction(actionType, tweet, item);
    }

    @Override
    public void shareExternal(ShareIntentProvider shareIntentFactory, String packageName, Tweet2 tweet, TimelineItem6 item, ShareSheetSelectionData selectionData) {
        Intent intent = shareIntentFactory.create();
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void openConversation(InboxItem2 inboxItem, String conversationId, Tweet2 tweet) {
    }

    private void copyLinkOrDownload(Tweet2 tweet) {
        if (AeroWitter.AeroWitter_SADECEINDIR()) {
            new AeroWitterSenkronizasyon(context).execute((Object[]) new String[]{String.valueOf(tweet.getId())});
        } else {
            AndroidUtils.copyToClipboard2(context, statusUrl(tweet));
        }
    }

    private static String statusUrl(Tweet2 tweet) {
        return Tweet2.buildStatusUrl(tweet.getId(), tweet.getTitle());
    }
}

package unnamed;

import android.content.Context;
import android.content.Intent;

import com.torvonex.AeroWitter;
import com.torvonex.AeroWitterSenkronizasyon;

/**
 * The program's {@link ActionHandler2}. The copy-link action follows the downloads screen's
 * switches, as its title does: with the download switch on it starts the download of the post's
 * media, else (copy switch on, or neither) it copies the post's link. A share to an outside app
 * starts the intent that the share sheet's item makes. The other actions have no class here that
 * carries them out (README names them), so they do nothing.
 */
public class TweetActionHandler implements ActionHandler2 {

    private final Context context;

    public TweetActionHandler(Context context) {
        this.context = context;
    }

    @Override
    public void performSimpleAction(TweetActionType actionType, Tweet2 tweet, TimelineItem6 item) {
        if (actionType == TweetActionType.CopyLinkToTweet || actionType == TweetActionType.PromotedCopyLinkTo) {
            copyLinkOrDownload(tweet);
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
            AndroidUtils.copyToClipboard2(context, Tweet2.buildStatusUrl(tweet.getId(), tweet.getTitle()));
        }
    }
}

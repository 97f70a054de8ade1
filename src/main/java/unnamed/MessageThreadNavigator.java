/*
 * Routes taps on entities inside a message thread to other screens. A button opens tweet detail
 * through NudgeRouter with a fixed event name. A user id opens that profile, and an image opens
 * the media viewer. Links and hashtags open a search built by HashtagSearchArgsBuilder.
 */
package unnamed;

import android.app.Activity;

import com.twitter.util.user.UserIdentifier;

public class MessageThreadNavigator extends BaseNavigator {

    /**
     * The string form of this name is passed twice to openTweetDetail. Its two middle parts are
     * empty strings.
     */
    private static final EventName SCRIBE_DETAILS = EventName.create("messages", "thread", "", "", "open_link");

    public MessageThreadNavigator(Activity activity, Navigator<?> navigator, ScribeAssociation2 scribeAssociation, UserIdentifier identifier) {
        super(activity, navigator, scribeAssociation, identifier);
    }


    @Override
    public void onButtonClicked(ButtonEntity cardButton) {
        NudgeRouter.getInstance().openTweetDetail(activity, null, cardButton, owner, SCRIBE_DETAILS.toString(), SCRIBE_DETAILS.toString(), scribeAssociation, null);
    }

    @Override
    public void onUserClicked(final long userId) {
        // The raw id is wrapped as a UserIdentifier because ProfileLauncher takes that type. The
        // other launch arguments are left null.
        final UserIdentifier userIdentifier = UserIdentifier.fromId(userId);
        ProfileLauncher.start(activity, userIdentifier, null, null, null, null);
    }

    @Override
    public void onImageClicked(final ImageEntity cardImage) {
        navigator.navigateTo(new MediaViewerArgs.Builder()
                .setMediaUrl(cardImage.mediaUrl)
                .build());
    }

    @Override
    public void onLinkClicked(final LinkEntity cardLink) {
        navigator.navigateTo(HashtagSearchArgsBuilder.forLink(cardLink));
    }

    @Override
    public void onMentionClicked(MentionEntity cardMention) {

    }

    @Override
    public void onHashtagClicked(HashTag cardHashtag) {
        navigator.navigateTo(HashtagSearchArgsBuilder.forHashtag(cardHashtag));
    }
}

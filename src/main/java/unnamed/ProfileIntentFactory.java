/*
 * Builds status args and intents for profile screens and starts them. All args and intent methods
 * go through buildArgsBuilder. It sets the user id, association, event info, tag text, a nested
 * profile info and the position. It adds promoted tweet info when given and logs a promoted event
 * only when both promoted info and an event type are present. The open methods start the resulting
 * intent from the context; openStatus instead hands tweet args to a navigator.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.twitter.util.user.UserIdentifier;

/** Centralizes methods for creating and opening profile related intents */
public class ProfileIntentFactory {

    public static Intent createIntent(Context context, UserIdentifier userId, String tag,
                                      PromotedTweetInfo promotedTweetInfo, ScribeAssociation2 association,
                                      ClientEventInfo clientEventInfo, boolean fromProfileImageClick) {
        // Fixes position at -1 and maps the click flag to PROFILE_IMAGE_CLICK or null, so a
        // promoted event is logged only for image clicks on promoted content.
        return createIntent(context, userId, tag, promotedTweetInfo, association, -1, fromProfileImageClick ?
                CardEventType.PROFILE_IMAGE_CLICK : null, clientEventInfo);
    }

    private static StatusArgs.Builder buildArgsBuilder(UserIdentifier userId, String tag,
                                                       PromotedTweetInfo promotedTweetInfo,
                                                       ScribeAssociation2 association, int position,
                                                       CardEventType eventType,
                                                       ClientEventInfo clientEventInfo) {
        StatusArgs.Builder argsBuilder = new StatusArgs.Builder()
                .setUserId(userId.getId())
                .setAssociation(association)
                .setClientEventInfo(clientEventInfo)
                .setText(tag)
                .setUserInfo(new ProfileInfo.Builder()
                        .setClientEventInfo(clientEventInfo)
                        .setIdentifier(userId)
                        .build())
                .setPosition(position);
        // Without promoted info the event type is ignored. With promoted info but a null event
        // type, the info is attached but nothing is logged.
        if (promotedTweetInfo != null) {
            if (eventType != null) {
                // Logging happens while the builder is built, so createArgs logs too, even if no
                // intent is ever started.
                Analytics.log(PromotedEvent.builderFromTweet(eventType, promotedTweetInfo).build());
            }
            argsBuilder.setPromotedTweetInfo(promotedTweetInfo);
        }
        return argsBuilder;
    }

    public static StatusArgs createArgs(UserIdentifier userId, String tag,
                            PromotedTweetInfo promotedTweetInfo, ScribeAssociation2 association, int position,
                            CardEventType eventType, ClientEventInfo clientEventInfo) {
        return buildArgsBuilder(userId, tag, promotedTweetInfo, association, position, eventType, clientEventInfo).build();
    }

    public static Intent createIntent(Context context, UserIdentifier userId, String tag,
                                      PromotedTweetInfo promotedTweetInfo, ScribeAssociation2 association, int position,
                                      CardEventType eventType, ClientEventInfo clientEventInfo) {
        return buildArgsBuilder(userId, tag, promotedTweetInfo, association, position, eventType, clientEventInfo)
                .toIntent(context);
    }

    public static void openStatus(long id, Tweet2 tweet, ScribeAssociation2 association, Navigator<?> navigator) {
        StatusArgs args = StatusArgs.forTweet(id, tweet, association);
        navigator.navigate(args);
    }

    public static void openProfile(Context context, UserIdentifier userIdentifier) {
        // Tag, promoted info, association and event info are null here, so nothing is logged even
        // though the click flag is true.
        context.startActivity(createIntent(context, userIdentifier, null, null, null, null, true));
    }

    public static void openProfileFor(Context context, UserIdentifier userIdentifier, String tag,
                                      PromotedTweetInfo promotedTweetInfo, ScribeAssociation2 association,
                                      ClientEventInfo clientEventInfo) {
        context.startActivity(createIntent(context, userIdentifier, tag, promotedTweetInfo, association,
                clientEventInfo, true));
    }

    public static void openProfileWithClick(Context context, UserIdentifier userIdentifier, String tag,
                                      PromotedTweetInfo promotedTweetInfo, ScribeAssociation2 association,
                                      ClientEventInfo clientEventInfo, boolean fromProfileImageClick) {
        context.startActivity(createIntent(context, userIdentifier, tag, promotedTweetInfo, association,
                clientEventInfo, fromProfileImageClick));
    }

    public static void openSearchProfile(Context context, String tag) {
        // Uses the undefined user with the search tag as the text.
        context.startActivity(createIntent(context, UserIdentifier.UNDEFINED, tag, null, null,
                null, true));
    }
}

/*
 * Turns a notification payload carrying deeplink data into a notification that opens the deeplink
 * URL. createResult reads the deeplink and media URL from the payload and builds an intent through
 * the injected factory. It wraps that intent in a PendingIntent, attaches it and an icon style to
 * a NotificationBuilder, and returns a success outcome. onIntent does nothing.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.twitter.deeplink.api.UrlInterpreterActivityArgs;
import com.twitter.util.user.UserIdentifier;

import java.util.Collections;
import java.util.Random;

public class DeepLinkNavigator implements IntentHandler {
    private final Context context;
    private final ActivityArgsIntentFactory intentFactory;

    public DeepLinkNavigator(Context context, ActivityArgsIntentFactory intentFactory) {
        this.context = context;
        this.intentFactory = intentFactory;
    }

    /**
     * Intentionally empty: this handler takes no action when the intent arrives.
     */
    @Override
    public void onIntent(Bundle notificationExtras, UserIdentifier ownerId, Intent intent) {
    }

    @Override
    public NotificationResult.Outcome createResult(NotificationPayload chatScribeInfo, NotificationInfo notificationInfo) {
        // The DEEPLINK entry's value is cast to DeeplinkData, so that entry must be present and of
        // that type.
        DeeplinkData deeplinkData = (DeeplinkData) ObjectUtils.cast(
                chatScribeInfo.get(NotificationPayload.DEEPLINK).getValue());
        String mediaItemsUrl = chatScribeInfo.get(NotificationPayload.MEDIA_ITEMS_URL);
        String iconKey = deeplinkData.get(DeeplinkData.ICON_KEY);
        // When the deeplink gives no icon key, "deeplink_fallback" is used instead.
        StyleInfo styleInfo = new StyleInfo(Collections.emptyList(),
                iconKey == null ? "deeplink_fallback" : iconKey);
        String interpeterUrl = deeplinkData.get(DeeplinkData.URL);

        Intent deeplinkIntent = intentFactory.createIntent(context,
                new UrlInterpreterActivityArgs(Uri.parse(interpeterUrl)));
        // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_CANCEL_CURRENT alone.
        int intentFlags = Build.VERSION.SDK_INT >= 23 ?
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE :
                PendingIntent.FLAG_CANCEL_CURRENT;

        // A random request code usually makes this PendingIntent distinct from earlier ones, so
        // FLAG_CANCEL_CURRENT does not replace another notification's intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                (new Random()).nextInt(),
                deeplinkIntent,
                intentFlags
        );
        // The same StyleInfo is passed for both style arguments.
        NotificationBuilder notificationDetails =
                new NotificationBuilder(context, NotifActions.DEEPLINK_ACTION, notificationInfo)
                        .setContentIntent(pendingIntent)
                        .setStyle(styleInfo, styleInfo);

        return new NotificationResult.Outcome.Success(null, mediaItemsUrl, notificationDetails.build()).build();
    }
}

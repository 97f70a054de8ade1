/*
 * Builds the mute button for a direct-message notification and later handles its press by sending
 * a background mute request. buildAction puts the conversation id, notification info, scribe info
 * and undo extras into a service PendingIntent. applyMute reads the conversation id back from the
 * bundle under the same key, picks a mute duration from a feature switch and submits the request
 * through the shared HTTP controller.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.twitter.model.dm.ConversationId;
import com.twitter.model.notification.NotificationInfo;
import com.twitter.notification.actions.api.di.NotificationActionsSubgraph;
import com.twitter.util.di.app.AppGraph;
import com.twitter.util.user.UserIdentifier;

import java.util.Map;
import java.util.Random;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class MuteConversationActionFactory implements NotificationActionHandler {
    @NonNull
    public final Context context;

    @NonNull
    public final UserScopedProvider<ConversationMuteRequest.Factory> muteRequestFactoryProvider;

    @NonNull
    public final HttpRequestController httpRequestController;

    public MuteConversationActionFactory(@NonNull Context context, @NonNull UserScopedProvider<ConversationMuteRequest.Factory> muteRequestFactoryProvider, @NonNull HttpRequestController httpRequestController) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(muteRequestFactoryProvider, "muteRequestFactoryProvider");
        Intrinsics.checkNotNullParameter(httpRequestController, "httpRequestController");
        this.context = context;
        this.muteRequestFactoryProvider = muteRequestFactoryProvider;
        this.httpRequestController = httpRequestController;
    }

    @Override
    @NonNull
    public final NotificationActionButton buildAction(@NonNull NotificationInfo notificationInfo, @NonNull NotificationAction notificationAction) {
        Intrinsics.checkNotNullParameter(notificationInfo, "notificationInfo");
        Intrinsics.checkNotNullParameter(notificationAction, "notificationAction");
        Bundle extraArgs = new Bundle();
        ConversationId conversationId = notificationInfo.conversationId;
        // This key must match the one applyMute reads. A notification without a conversation
        // stores null, which makes applyMute fail its requireNotNull check.
        extraArgs.putString(
                "dm_converastion_id",
                conversationId != null ? conversationId.getId() : null);
        final ScribeInfo scribeInfo = new ScribeInfo(EmptyItemList.INSTANCE, "dm_mute");
        final Context context = this.context;
        String actionLabel = notificationAction.label;
        // A null label falls back to the localized mute string. An empty label is kept as it is.
        if (actionLabel == null) {
            String stringArg = context.getString(R.string.button_action_mute);
            Intrinsics.checkNotNullExpressionValue(stringArg, "context.getString(R.string.button_action_mute)");
            actionLabel = stringArg;
        }

        String intentAction = NotificationIntentActions.BUTTON_ACTION;
        Intent notificationIntent = ((NotificationActionsSubgraph) ObjectGraphs.getSubgraph(AppGraph.Companion,
                NotificationActionsSubgraph.class)).createActionIntent()
                .setAction(intentAction)
                .setData(Uri.withAppendedPath(TwitterUris.NOTIFICATIONS.uri, String.valueOf(notificationInfo.id)));

        UserIdentifier owner = notificationInfo.owner;

        // The owner's id lets the receiving side know which account the action is for.
        Intent tapIntent = notificationIntent.putExtra("sb_account_id", owner.getId());
        IntentSerialization.putSerializable(tapIntent, NotificationInfo.SERIALIZER, notificationInfo, "notification_info");

        // A random request code is used when unique notification intents are enabled for the user.
        FeatureSwitchValues settings = FeatureSwitches.forUser(owner);
        boolean useUniquePendingIntent = settings.getBoolean("android_create_unique_notification_intents", false);

        IntentSerialization.putSerializable(tapIntent, ScribeInfo.SERIALIZER, scribeInfo, "extra_scribe_info");
        // The same scribe info is stored under two keys, one for the foreground path and one for
        // the background path.
        IntentSerialization.putSerializable(tapIntent, ScribeInfo.SERIALIZER, scribeInfo, "extra_scribe_info_background");
        // Undo extras are added only for a non-empty label. The default label from resources gets
        // them too.
        if (Strings.isNotEmpty(actionLabel)) {
            tapIntent.putExtra("undo_allowed", true);
            tapIntent.putExtra("undo_icon", R.drawable.ic_vector_undo);
            tapIntent.putExtra("undo_text", actionLabel);
        }
        // Added last, so the conversation id extra is merged into the intent after the other
        // extras.
        tapIntent.putExtras(extraArgs);

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 a PendingIntent must declare its mutability, so FLAG_MUTABLE is
            // added there.
            flags |= PendingIntent.FLAG_MUTABLE;
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, intents that match on action and data share
        // one PendingIntent and get the newest extras. A random code usually gives each button its
        // own PendingIntent.
        PendingIntent buttonIntent =
                PendingIntent.getService(
                        context,
                        useUniquePendingIntent ? new Random().nextInt() : 0,
                        new Intent(tapIntent),
                        flags
                );
        Intrinsics.checkNotNullExpressionValue(buttonIntent, "NotificationIntentBuilde\u2026    .buildPendingIntent()");
        return new NotificationActionButton(R.drawable.ic_vector_undo, actionLabel, buttonIntent);
    }

    @Override
    public final void applyMute(@NonNull Context context, @NonNull UserIdentifier owner, @NonNull Bundle bundle, @Nullable Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(owner, "owner");
        String conversationId = bundle.getString("dm_converastion_id");
        // Fails when the bundle lacks the conversation id.
        Checks.requireNotNull(conversationId, ConversationIdMessageSupplier.INSTANCE);
        ConversationId conversationId2 = ConversationId.Companion.fromString(conversationId);
        Object obj = this.muteRequestFactoryProvider.get(owner);
        Intrinsics.checkNotNullExpressionValue(obj, "muteRequestFactoryProvider.get(owner)");
        ConversationMuteRequest.Factory muteRequestFactory = (ConversationMuteRequest.Factory) obj;
        int durationOption =
                FeatureSwitches.current().getInt(1, "dm_notification_mute_duration");

        // The switch value is looked up in MuteDuration.BY_VALUE, and a value with no mapping
        // falls back to OneHour.
        MuteDuration duration = (MuteDuration) ((Map) MuteDuration.BY_VALUE.getValue()).get(durationOption);
        if (duration == null) {
            duration = MuteDuration.OneHour;
        }

        ApiRequest muteRequest = muteRequestFactory.create(conversationId2, true, duration);
        // Marked as a background request before submission because it runs from a notification
        // action, not from a visible screen.
        muteRequest.setBackgroundRequest(true);
        this.httpRequestController.submit(muteRequest);
    }
}

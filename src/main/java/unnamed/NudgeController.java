/*
 * Decides whether to ask the server for a nudge about a reply and returns the outcome as a
 * SingleTask. A reply where the given user is not the current one, or where the tweet is the
 * user's own, ends at once with ValidityChecker.NONE. Otherwise feature switches choose whether to
 * submit a NudgeRequest; its response is mapped by NudgeResponseMapper, moved to a background
 * scheduler and handed to NudgeResultHandler together with this controller, the switch keys
 * consulted and the original inputs.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class NudgeController {

    @NonNull
    public final NudgeInteractor interactor;
    @NonNull
    public final PreemptiveNudgeAnalyticsHelper analyticsHelper;

    public NudgeController(
        @NonNull NudgeInteractor interactor,
        @NonNull PreemptiveNudgeAnalyticsHelper preemptiveNudgeAnalyticsHelper
    ) {
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(preemptiveNudgeAnalyticsHelper, "preemptiveNudgeAnalyticsHelper");
        this.interactor = interactor;
        this.analyticsHelper = preemptiveNudgeAnalyticsHelper;
    }

    @NonNull
    public SingleTask checkNudge(
        @NonNull final int type,
        @NonNull final UserIdentifier userIdentifier,
        @NonNull final Tweet replyToTweet
    ) {
        IntEnumChecks.checkNotNull(type, "type");
        Intrinsics.checkNotNullParameter(userIdentifier, "userIdentifier");
        Intrinsics.checkNotNullParameter(replyToTweet, "replyToTweet");
        // For example, current user 7 replying to a tweet owned by 7 gets NONE and no request is
        // sent.
        if (!UserIdentifier.Companion.getCurrent().equals(userIdentifier)
            || replyToTweet.getOwnerId() == userIdentifier.getId()) {
            return SingleTask.ofValue(ValidityChecker.NONE);
        }
        FeatureSwitchValues safePrefs = FeatureSwitches.getCurrent();
        Intrinsics.checkNotNullExpressionValue(safePrefs, "getCurrent()");
        ArrayList validationKeys = new ArrayList<>();
        // The force switch is read straight from the current switch values, defaults to off, and
        // can send the request even when the get-nudge switch is off.
        final boolean forcedNudgeEnabled = safePrefs.getBoolean(
            "nudges_android_util_force_nudge_enabled",
            false
        );
        // validationKeys gathers the names of the switches consulted, for the result handler.
        validationKeys.add("nudges_android_preemptive_get_nudge_enabled");
        final boolean preemptiveGetNudgeEnabled = FeatureSwitchReader.Companion.getBooleanDefault(
            FeatureSwitchReader.Companion,
            "nudges_android_preemptive_get_nudge_enabled",
            true,
            4
        );
        validationKeys.add("nudges_android_preemptive_show_nudge_enabled");
        FeatureSwitches.getCurrent().checkBoolean("nudges_android_preemptive_show_nudge_enabled", false);
        // Example: get-nudge switch off but force switch on still sends the request, with
        // forcedNudgeEnabled true inside it.
        if (preemptiveGetNudgeEnabled || forcedNudgeEnabled) {
            String tweetRestId = replyToTweet.getStringId();
            Intrinsics.checkNotNullExpressionValue(tweetRestId, "replyToTweet.stringId");
            // The tweet's conversation id is sent as a decimal string next to the tweet's own
            // string id.
            final String conversationTweetId = String.valueOf(replyToTweet.data.conversationId);

            return RequestControllers.get()
                .submit(
                    new NudgeRequest(
                        userIdentifier,
                        tweetRestId,
                        conversationTweetId,
                        forcedNudgeEnabled
                    )
                )
                .then(new FunctionWrapper(26, NudgeResponseMapper.instance))
                .runOn(SchedulerProvider.background())
                .then(
                    new CallbackWrapper(
                        5, new NudgeResultHandler(
                        this,
                        validationKeys,
                        preemptiveGetNudgeEnabled,
                        type,
                        userIdentifier,
                        replyToTweet
                    )
                )
                );
        }
        // With both switches off, no request is made.
        return SingleTask.ofValue(ValidityChecker.NONE);
    }
}

package com.twitter.aeromod.topics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ByteSerializer;
import unnamed.ContentViewArgs;
import unnamed.DvProvider;
import unnamed.ErrorReporter;
import unnamed.EventName;
import unnamed.FeatureSwitches;
import unnamed.IntentFactory;
import unnamed.Preconditions2;
import unnamed.StringUtilsKt;
import unnamed.TopicLandingRequest;

public class TopicsDeepLinks {
    /**
     * Resolve to the topic landing page
     */
    public static Intent deepLinkToInterestTopicLandingPage(Context context, Bundle path) {
        // The landing intent is resolved only when createUserIntent invokes the supplier.
        return IntentFactory.createUserIntent(context, () -> TopicsDeepLinks.resolveLandingIntent(context, path));
    }

    /**
     * Resolves which intent should be created for a topic landing page link.
     * <ol>
     *     <li>When the switch is turned off: falls back to the current activity's intent</li>
     *     <li>When the switch is turned on: the topic landing page if an id is given.
     * Otherwise falls back to the current activity's intent</li>
     * </ol>
     */
    private static Intent resolveLandingIntent(Context context, Bundle path) {
        if (!FeatureSwitches.get().getBoolean("topic_landing_page_enabled")) {
            // Context must be an Activity here and in the fallback below; any other Context fails
            // the cast.
            return ((Activity) context).getIntent();
        } else if (StringUtilsKt.isEmpty(Preconditions2.orEmptyString(path.getString("id")))) {
            ErrorReporter.report(new IllegalArgumentException("Missing id of the topic"));
            return ((Activity) context).getIntent();
        } else {
            return DvProvider.getDv().createIntent(context, buildTopicRequest(path));
        }
    }

    private static ContentViewArgs<?> buildTopicRequest(Bundle path) {
        // Already checked non-empty by resolveLandingIntent, the only caller.
        String topicId = Preconditions2.orEmptyString(path.getString("id"));
        // May be null when the link has no pt token.
        String paginationToken = path.getString("pt");
        EventName referenceEvents = buildReferenceEvent(path);

        return (ContentViewArgs) new TopicLandingRequest.TopicLandingRequestBuilder()
                .setTopicId(topicId)
                .setReferenceEvent(referenceEvents)
                .setPaginationToken(paginationToken)
                .build();
    }

    private static EventName buildReferenceEvent(Bundle path) {
        // When deserialization yields null, an empty EventName is used instead.
        return Preconditions2.defaultIfNull(
                (EventName) ByteSerializer.deserialize(path.getByteArray("ref_event_namespace"), EventName.serializer()),
                EventName.empty());
    }
}

/*
 * Wraps an ActivityRequest with a post id as a keyed payload, and its Factory builds one from a
 * generic Payload.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ActivityRequestPayload extends KeyedPayload<ActivityRequest> {
    public static final class Factory extends KeyedPayload.BaseFactory {
        @Override
        @NonNull
        public final KeyedPayload create(@NonNull String postId, @NonNull Payload payload) {
            // A payload of any other type throws ClassCastException here.
            ActivityRequest activityRequest = (ActivityRequest) payload;
            return new ActivityRequestPayload(postId, activityRequest);
        }
    }

    public ActivityRequestPayload(@NonNull String postId, @NonNull ActivityRequest payload) {
        super(postId, payload);
    }
}

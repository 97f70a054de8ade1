/*
 * Immutable value object for a feedback event in a conversation. The FeedbackEvent getters expose
 * its id, conversation, date and sender, and equals, hashCode and toString cover all eight fields.
 * Two events are equal only when every field matches, and null strings or a null score compare
 * equal to each other.
 */
package unnamed;

import com.twitter.model.dm.ConversationId;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitCsFeedbackEvent implements FeedbackEvent {
    public final long id;
    @NonNull
    public final ConversationId conversationId;
    public final long date;
    public final long senderId;
    public final boolean affectsSort;
    @Nullable
    public final String surveyFromUserId;
    @Nullable
    public final String feedbackType;
    @Nullable
    public final Integer score;

    /**
     * Only the annotations mark conversationId as non-null. The constructor performs no null
     * check, and the three trailing fields may be null.
     */
    public SubmitCsFeedbackEvent(long id, @NonNull ConversationId conversationId, long date, long senderId, boolean affectsSort, @Nullable String surveyFromUserId, @Nullable String feedbackType, @Nullable Integer score) {
        this.id = id;
        this.conversationId = conversationId;
        this.date = date;
        this.senderId = senderId;
        this.affectsSort = affectsSort;
        this.surveyFromUserId = surveyFromUserId;
        this.feedbackType = feedbackType;
        this.score = score;
    }

    @Override
    @NonNull
    public final ConversationId getConversationId() {
        return this.conversationId;
    }

    @Override
    public final long getDate() {
        return this.date;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        // Fields are compared in declaration order: primitives by value, objects through
        // Intrinsics.areEqual, which treats two nulls as equal. The first mismatch returns false.
        if (this == object) {
            return true;
        }
        if (!(object instanceof SubmitCsFeedbackEvent)) {
            return false;
        }
        SubmitCsFeedbackEvent other = (SubmitCsFeedbackEvent) object;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conversationId, other.conversationId)) {
            return false;
        }
        if (this.date != other.date) {
            return false;
        }
        if (this.senderId != other.senderId) {
            return false;
        }
        if (this.affectsSort != other.affectsSort) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surveyFromUserId, other.surveyFromUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feedbackType, other.feedbackType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.score, other.score)) {
            return false;
        }
        return true;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // hashCode reads the same eight fields as equals, so equal events hash the same, and a
        // field added to one must be added to the other. The running value is multiplied by 31
        // between fields, starting from the id's hash times 31.
        int result = Long.hashCode(this.id) * 31;
        result = HashUtils.combine(this.conversationId, result, 31);
        result = LongHashUtils.combine(this.date, result, 31);
        result = LongHashUtils.combine(this.senderId, result, 31);
        // The boolean contributes 1 or 0, and each nullable field contributes 0 when null.
        result = (result + (this.affectsSort ? 1 : 0)) * 31;
        result = (result + (this.surveyFromUserId == null ? 0 : this.surveyFromUserId.hashCode())) * 31;
        result = (result + (this.feedbackType == null ? 0 : this.feedbackType.hashCode())) * 31;
        // The last field is added without a further multiplication.
        return result + (this.score != null ? this.score.hashCode() : 0);
    }

    @Override
    public final long getSenderId() {
        return this.senderId;
    }

    @Override
    @NonNull
    public final String toString() {
        // Every field is listed in declaration order, and a null string or score prints as null.
        return new StringBuilder("SubmitCSFeedbackEvent(id=").append(this.id).append(", conversationId=").append(this.conversationId).append(", date=").append(this.date).append(", senderId=").append(this.senderId).append(", affectsSort=").append(this.affectsSort).append(", surveyFromUserId=").append(this.surveyFromUserId).append(", feedbackType=").append(this.feedbackType).append(", score=").append((Object) this.score).append(")").toString();
    }
}

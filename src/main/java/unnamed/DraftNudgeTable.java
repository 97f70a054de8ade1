/*
 * Reads draft rows from a database through a fixed column projection and exposes each cursor row
 * as a DraftNudges.Table.Row. The table hands the shared sortOrder to its CursorFactory parent,
 * and wrapCursor wraps each raw Cursor in a DraftNudgeCursor. That reader's getters take columns
 * by their position in the projection. Plain columns are read directly, while blob columns are
 * turned back into objects with ByteSerializer and a matching serializer.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class DraftNudgeTable extends CursorFactory<DraftNudges.Table.Row> implements DraftNudges.Table {
    private static final ModelQuery sortOrder = ModelQuery.DEFAULT;
    /**
     * The getters below read by position, so the entries here must keep their order: inserting,
     * removing or moving one shifts every later index and makes the getters read the wrong
     * columns.
     */
    private static final String[] projection = new String[] {
            "",
            "sending_state",
            "nudge_id",
            "analyzed_for_toxicity",
            "nudge_tracking_uuid",
            "did_previously_undo",
            "content",
            "in_r_status_id",
            "updated_at",
            "",
            "quoted_tweet_data",
            "media",
            "",
            "card_url",
            "poll",
            "reply_prefill_disabled",
            "semantic_core_ids",
            "tweet_preview_info",
            "engagement_metadata",
            "excluded_recipients",
            "self_thread_id",
            "self_thread_order",
            "self_thread_batch_mode",
            "draft_camera_info",
            "auto_draft",
            "conversation_control",
            "matched_article_url",
            "self_thread_entrypoint",
            "preemptive_nudge_id",
            "preemptive_nudge_type",
            "did_hide_reply_to_tweet",
            "editable_pending_fleet_map",
            "narrowcast_type",
            "collaborators",
            "case when self_thread_id then self_thread_id else _id end AS synthesized_self_thread_id"
    };

    /**
     * Created through injection; the only dependency it receives is the database, and every
     * instance uses the same default sort order.
     */
    @Inject
    public DraftNudgeTable(Database2 database2) {
        super(database2, sortOrder);
    }

    @Override
    public final Cursor2<DraftNudges.Table.Row> wrapCursor(final Object o) {
        // The same cursor is passed twice: once wrapped as a row reader, once raw, so the result
        // can expose typed rows and the underlying cursor together.
        return new CursorResult<>(new DraftNudgeCursor((Cursor)o), (Cursor)o);
    }

    @Override
    public final String[] getProjection() {
        return projection;
    }

    @Override
    protected final <T extends Delegate> T createDelegate() {
        // The unchecked cast lets the caller pick T; requireNonNull makes this call fail rather
        // than return null when the factory yields nothing for DraftNudges.
        return (T) ObjectUtils.requireNonNull(this.factory.create(DraftNudges.class));
    }

    /**
     * A live view over the cursor's current row: it keeps no copy, so its getters return values
     * for whichever row the cursor is on when they are called.
     */
    private static final class DraftNudgeCursor implements DraftNudges.Table.Row {
        private final Cursor cursor;

        private DraftNudgeCursor(Cursor cursor) {
            this.cursor = cursor;
        }

        @Override
        public String getNudgeId() {
            return this.cursor.getString(2);
        }

        @Override
        public boolean isAnalyzedForToxicity() {
            // The stored integer becomes a boolean only when it is exactly 1; 0, 2 or any other
            // value reads as false. The same rule holds for the other boolean getters.
            return this.cursor.getInt(3) == 1;
        }

        @Override
        public boolean didPreviouslyUndo() {
            return this.cursor.getInt(5) == 1;
        }

        @Override
        public String getNudgeTrackingUuid() {
            return this.cursor.getString(4);
        }

        @Override
        public long getSynthesizedSelfThreadId() {
            // Position 34 is the computed case column: in SQLite a self_thread_id of 0 or NULL is
            // false, so a row with self_thread_id 0 and _id 7 yields 7, and one with
            // self_thread_id 12 yields 12.
            return this.cursor.getLong(34);
        }

        @Override
        public String getConversationControl() {
            return this.cursor.getString(25);
        }

        @Override
        public Collaborators getCollaborators() {
            // Blob columns are turned back into objects by passing the stored bytes to
            // ByteSerializer together with the serializer for the expected type.
            return ByteSerializer.deserialize(this.cursor.getBlob(33), Collaborators.SERIALIZER);
        }

        @Override
        public String getCardUrl() {
            return this.cursor.getString(13);
        }

        @Override
        public List<Long> getExcludedRecipients() {
            // Position 19 is excluded_recipients, read back as a list of longs through the shared
            // long-list serializer.
            return ByteSerializer.deserialize(this.cursor.getBlob(19), TypeSerializers.longListSerializer());
        }

        @Override
        public boolean isReplyPrefillDisabled() {
            return this.cursor.getInt(15) == 1;
        }

        @Override
        public long getId() {
            return this.cursor.getLong(0);
        }

        @Override
        public TweetPreviewInfo getTweetPreviewInfo() {
            return ByteSerializer.deserialize(this.cursor.getBlob(17), TweetPreviewInfo.SERIALIZER);
        }

        @Override
        public Map<Uri, EditablePendingFleet> getEditablePendingFleetMap() {
            return ByteSerializer.deserialize(this.cursor.getBlob(31), TypeSerializers.uriMapSerializer());
        }

        @Override
        public AccountKey getDraftCameraInfo() {
            return ByteSerializer.deserialize(this.cursor.getBlob(23), AccountKey.SERIALIZER);
        }

        @Override
        public String getMatchedArticleUrl() {
            return this.cursor.getString(26);
        }

        @Override
        public SelfThreadEntrypoint getSelfThreadEntrypoint() {
            return ByteSerializer.deserialize(this.cursor.getBlob(27), SelfThreadEntrypoint.SERIALIZER);
        }

        @Override
        public boolean didHideReplyToTweet() {
            return this.cursor.getInt(30) == 1;
        }

        @Override
        public PromotedTweetInfo getQuotedTweetData() {
            return ByteSerializer.deserialize(this.cursor.getBlob(9), PromotedTweetInfo.SERIALIZER);
        }

        @Override
        public ResultList getPoll() {
            return ByteSerializer.deserialize(this.cursor.getBlob(14), ResultList.SERIALIZER);
        }

        @Override
        public MessageItem.NotificationMode getSelfThreadBatchMode() {
            // Batch mode must deserialize to a non-null value; checkNotNull makes a null result
            // fail here instead of reaching the caller.
            return Preconditions2.checkNotNull(ByteSerializer.deserialize(this.cursor.getBlob(22), TypeSerializers.notificationModeSerializer()));
        }

        @Override
        public long getInReplyToStatusId() {
            return this.cursor.getLong(7);
        }

        @Override
        public String getPreemptiveNudgeId() {
            return this.cursor.getString(28);
        }

        @Override
        public ReplyTweetData getReplyTweetData() {
            return ByteSerializer.deserialize(this.cursor.getBlob(12), ReplyTweetData.SERIALIZER);
        }

        @Override
        public TwitterUser getQuotedTweet() {
            // Position 10 holds quoted_tweet_data, whose bytes are read with the TwitterUser
            // serializer.
            return ByteSerializer.deserialize(this.cursor.getBlob(10), TwitterUser.SERIALIZER);
        }

        @Override
        public int getSelfThreadOrder() {
            // Position 21 is self_thread_order; it is read as a plain int with no conversion.
            return this.cursor.getInt(21);
        }

        @Override
        public String getContent() {
            return this.cursor.getString(6);
        }

        @Override
        public String getEngagementMetadata() {
            return this.cursor.getString(18);
        }

        @Override
        public List<DraftAttachment> getMedia() {
            return ByteSerializer.deserialize(this.cursor.getBlob(11), TypeSerializers.draftAttachmentListSerializer());
        }

        @Override
        public int getSendingState() {
            return this.cursor.getInt(1);
        }

        @Override
        public PreemptiveNudgeType getPreemptiveNudgeType() {
            // Like the batch mode getter, the preemptive nudge type has to deserialize to a
            // non-null value, or checkNotNull fails.
            return Preconditions2.checkNotNull(ByteSerializer.deserialize(this.cursor.getBlob(29), TypeSerializers.preemptiveNudgeTypeSerializer()));
        }

        @Override
        public NarrowcastType getNarrowcastType() {
            return ByteSerializer.deserialize(this.cursor.getBlob(32), NarrowcastType.SERIALIZER);
        }

        @Override
        public List<String> getSemanticCoreIds() {
            return ByteSerializer.deserialize(this.cursor.getBlob(16), TypeSerializers.stringListSerializer());
        }
    }
}

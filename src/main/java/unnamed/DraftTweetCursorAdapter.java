/*
 * Reads drafts from DraftTweetTable with one row per self thread. The base CursorFactory runs the
 * grouped query with the projection below, and wrapCursor pairs the raw cursor with a DraftRow
 * view of it. Every DraftRow getter reads one column by its fixed position in DRAFT_COLUMNS. Text
 * and number columns are returned directly, while blob columns are decoded with ByteSerializer and
 * a matching serializer on each call.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

import java.util.List;
import java.util.Map;

/**
 * {@link DraftTweetTable} 的读取器。
 */
public final class DraftTweetCursorAdapter extends CursorFactory<DraftTweetTable.Reader.Row>
  implements DraftTweetTable.Reader {
  /**
   * Groups rows by the computed synthesized_self_thread_id and orders the groups by their smallest
   * self_thread_order. Example: drafts with _id 5 and 6 that both have self_thread_id 9 become one
   * group with id 9 and count 2, while a draft whose self_thread_id is 0 or NULL forms its own
   * group under its _id.
   */
  private static final ModelQuery SELF_THREAD_QUERY =
    new ModelQuery.Builder().groupBy(
      "synthesized_self_thread_id",
      null
    ).orderBy("min_self_thread_order").build();

  /**
   * Positions here are the column indexes DraftRow reads: _id at 0 through collaborators at 33,
   * the synthesized id at 34 and the count at 35. Inserting, removing or reordering an entry
   * shifts those indexes and makes the getters read the wrong columns.
   */
  private static final String[] DRAFT_COLUMNS = new String[]{
    "_id", "sending_state", "nudge_id",
    "analyzed_for_toxicity", "nudge_tracking_uuid",
    "did_previously_undo", "content", "in_r_status_id",
    "updated_at", "pc", "quoted_tweet_data", "media",
    "geo_tag", "card_url", "poll", "reply_prefill_disabled",
    "semantic_core_ids", "tweet_preview_info", "engagement_metadata",
    "excluded_recipients", "self_thread_id", "self_thread_order",
    "self_thread_batch_mode", "draft_camera_info", "auto_draft",
    "conversation_control", "matched_article_url", "self_thread_entrypoint",
    "preemptive_nudge_id", "preemptive_nudge_type", "did_hide_reply_to_tweet",
    "editable_pending_fleet_map", "narrowcast_type",
    "collaborators",
    "case when self_thread_id then self_thread_id else _id end AS synthesized_self_thread_id",
    "count() AS self_thread_count",
    "min(self_thread_order) AS min_self_thread_order"
  };

  @InjectConstructor
  public DraftTweetCursorAdapter(Database2 database) {
    // Passes the grouped self thread query to the base CursorFactory together with the database.
    super(database, SELF_THREAD_QUERY);
  }

  @Override
  public final Cursor2<DraftTweetTable.Reader.Row> wrapCursor(
    Object result
  ) {
    // The row and the result wrap the same cursor and DraftRow copies nothing, so each getter
    // returns data for whatever position the cursor is on when it is called.
    return new CursorResult<>(
      new DraftRow((Cursor) result),
      (Cursor) result
    );
  }

  @Override
  public final String[] getProjection() {
    return DRAFT_COLUMNS;
  }

  @Override
  protected final <T extends Table>
  T resolveTable() {
    // The table is fetched from the database and cast unchecked to the type the caller asks for.
    return (T) ObjectUtils.cast(database.getTable(DraftTweetTable.class));
  }

  private final static class DraftRow implements DraftTweetTable.Reader.Row {
    private final Cursor cursor;

    private DraftRow(
      Cursor cursor
    ) {
      this.cursor = cursor;
    }

    @Override
    public long getSelfThreadCount() {
      // Index 35 is the count() column, the number of drafts grouped into this row.
      return cursor.getLong(35);
    }

    @Override
    public String getNudgeId() {
      return cursor.getString(2);
    }

    @Override
    public boolean isAnalyzedForToxicity() {
      // Only a stored 1 reads as true; any other integer reads as false.
      return cursor.getInt(3) == 1;
    }

    @Override
    public boolean didPreviouslyUndo() {
      return cursor.getInt(5) == 1;
    }

    @Override
    public String getNudgeTrackingUuid() {
      return cursor.getString(4);
    }

    @Override
    public long getSynthesizedSelfThreadId() {
      // Index 34 holds the self thread id, or the draft's own _id when it has none.
      return cursor.getLong(34);
    }

    @Override
    public String getConversationControl() {
      return cursor.getString(25);
    }

    @Override
    public Collaborators getCollaborators() {
      // Each call decodes the blob again; the row keeps no decoded copy.
      return
        ByteSerializer
          .deserialize(
            cursor.getBlob(33),
            Collaborators.SERIALIZER
          );
    }

    @Override
    public String getCardUrl() {
      return cursor.getString(13);
    }

    @Override
    public List<Long> getExcludedRecipients() {
      return
        ByteSerializer
          .deserialize(
            cursor.getBlob(19),
            Serializers.longListSerializer()
          );
    }

    @Override
    public boolean isReplyPrefillDisabled() {
      return cursor.getInt(15) == 1;
    }

    @Override
    public long getId() {
      return cursor.getLong(0);
    }

    @Override
    public TweetPreviewInfo getTweetPreviewInfo() {
      return
        ByteSerializer
          .deserialize(
            cursor.getBlob(17),
            TweetPreviewInfo.SERIALIZER
          );
    }

    @Override
    public Map<Uri, EditablePendingFleet> getEditablePendingFleetMap() {
      return
        ByteSerializer
          .deserialize(
            cursor.getBlob(31),
            Serializers.uriMapSerializer()
          );
    }

    @Override
    public AccountKey getDraftCameraInfo() {
      return
        ByteSerializer
          .deserialize(
            cursor.getBlob(23),
            AccountKey.SERIALIZER
          );
    }

    @Override
    public String getMatchedArticleUrl() {
      return cursor.getString(26);
    }

    @Override
    public SelfThreadEntrypoint getSelfThreadEntrypoint() {
      return
        ByteSerializer
          .deserialize(
            cursor.getBlob(27),
            SelfThreadEntrypoint.SERIALIZER
          );
    }

    @Override
    public boolean didHideReplyToTweet() {
      return cursor.getInt(30) == 1;
    }

    @Override
    public PromotedTweetInfo getPc() {
      return
        ByteSerializer
          .deserialize(
            cursor.getBlob(9),
            PromotedTweetInfo.SERIALIZER
          );
    }

    @Override
    public ResultList getPoll() {
      return
        ByteSerializer
          .deserialize(
            cursor.getBlob(14),
            ResultList.SERIALIZER
          );
    }

    @Override
    public DraftTweet.NotificationMode getSelfThreadBatchMode() {
      // Unlike the other blob getters except getPreemptiveNudgeType, this one passes the decoded
      // value through Preconditions2.checkNotNull instead of returning it as is.
      return
        Preconditions2
          .checkNotNull(
            ByteSerializer
              .deserialize(
                cursor.getBlob(22),
                Serializers.batchModeSerializer()
              )
          );
    }

    @Override
    public long getInReplyToStatusId() {
      return cursor.getLong(7);
    }

    @Override
    public String getPreemptiveNudgeId() {
      return cursor.getString(28);
    }

    @Override
    public PersistableDraft getGeoTag() {
      return
        ByteSerializer
          .deserialize(
            cursor.getBlob(12),
            PersistableDraft.SERIALIZER
          );
    }

    @Override
    public TwitterUser getQuotedTweetData() {
      return
        ByteSerializer
          .deserialize(
            cursor.getBlob(10),
            TwitterUser.SERIALIZER
          );
    }

    @Override
    public int getSelfThreadOrder() {
      // Reads the plain self_thread_order column at index 21, not min_self_thread_order at index
      // 36, which no getter reads.
      return cursor.getInt(21);
    }

    /**
     * 获取推文的文本信息。
     *
     * @return 文本信息
     */
    @Override
    public String getContent() {
      return cursor.getString(6);
    }

    @Override
    public String getEngagementMetadata() {
      return cursor.getString(18);
    }

    @Override
    public List<DraftAttachment> getMedia() {
      return
        ByteSerializer
          .deserialize(
            cursor.getBlob(11),
            Serializers.attachmentListSerializer()
          );
    }

    @Override
    public PreemptiveNudgeType getPreemptiveNudgeType() {
      return
        Preconditions2
          .checkNotNull(
            ByteSerializer
              .deserialize(
                cursor.getBlob(29),
                Serializers.nudgeTypeSerializer()
              )
          );
    }

    @Override
    public int getSendingState() {
      return cursor.getInt(1);
    }

    @Override
    public NarrowcastType getNarrowcastType() {
      return
        ByteSerializer
          .deserialize(
            cursor.getBlob(32),
            NarrowcastType.SERIALIZER
          );
    }

    @Override
    public List<String> getSemanticCoreIds() {
      return
        ByteSerializer
          .deserialize(
            cursor.getBlob(16),
            Serializers.stringListSerializer()
          );
    }
  }
}

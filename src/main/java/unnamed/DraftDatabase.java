/*
 * Stores a user's tweet drafts in a per-user SQLite database at schema version 52, and offers
 * queries, counts, upserts, field updates and deletions over the drafts table. Reads go through
 * the DraftsTable Detail or Reader tables, and writes go through DraftsTable.Writer. A draft's row
 * id travels in MessageItem.startTime in both directions. saveDraftBatch upserts a list inside one
 * schema transaction and chains every draft after the first onto a shared self-thread. The save*
 * methods queue each attachment's media task and then delete the draft's row. Several methods
 * assert a worker thread, and observeDraftIds runs its work on the background scheduler so that
 * those checks pass.
 */
package unnamed;

import android.content.Context;

import com.twitter.database.schema.DraftsSchema;
import com.twitter.util.user.UserIdentifier;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public class DraftDatabase extends SchemaDatabaseHelper<DraftsSchema> {
    public static final String ID_COLUMN = Columns.equalsArg("_id");
    public static final String SENDING_STATE_COLUMN = Columns.equalsArg("sending_state");
    public static final String NOT_SENDING_CLAUSE = "sending_state!=1 AND " + ID_COLUMN;
    public static final String DRAFT_CAMERA_INFO = Columns.isNull("draft_camera_info");
    /**
     * Read once from the owner's feature switches. When true, onSchemaReady purges empty
     * auto-drafts.
     */
    private final boolean autoDraftingEnabled;

    /**
     * Outcome of saveDraftBatch. draftIds are in the order the drafts were written, and
     * selfThreadId is the thread they were chained onto.
     */
    public static class SaveResult {
        public final List<Long> draftIds;
        public final long selfThreadId;

        public SaveResult(List<Long> list, long id) {
            this.draftIds = list;
            this.selfThreadId = id;
        }

        /**
         * Used for an empty batch: no ids and a thread id of 0.
         */
        static SaveResult empty() {
            return new SaveResult(CollectionUtils2.emptyList(), 0);
        }
    }

    public DraftDatabase(Context context, UserIdentifier owner, SqliteHelper.Factory dbFactory, Enabled execCtrl) {
        super(context, DraftsSchema.class, getDatabaseName2(owner), 52, dbFactory, owner, execCtrl);
        // The flag is assigned before checkSchema(), so onSchemaReady already sees it if schema
        // setup runs during that call.
        this.autoDraftingEnabled = FeatureSwitches.forUser(owner).getBoolean("android_auto_drafting_enabled");
        checkSchema();
    }

    public static DraftDatabase getInstance(UserIdentifier owner) {
        return DraftsSubgraph.get(owner).getDraftDatabase();
    }

    /**
     * The name is unique per account. For example, a user id of 123 gives "123-drafts.db".
     */
    public static String getDatabaseName2(UserIdentifier USER_ID) {
        return USER_ID.getId() + "-drafts.db";
    }

    public static io.reactivex.Observable<Set<Long>> observeDraftIds(UserIdentifier userIdentifier) {
        // subscribeOn moves emitDraftIds off the calling thread, which its worker-thread assertion
        // requires.
        return io.reactivex.Observable.create(emitter -> emitDraftIds(userIdentifier, emitter)).subscribeOn(AppSchedulers.background());
    }

    private static void emitDraftIds(UserIdentifier owner, CustomEmitter emitter) throws Exception {
        Assertions.checkWorkerThread();
        DraftDatabase draftDatabase = getInstance(owner);
        Set<Long> draftIds = draftDatabase.getAllDraftIds();
        // An empty id set completes the stream without emitting, so subscribers never receive an
        // empty set.
        if (!draftIds.isEmpty()) {
            emitter.onNext(draftIds);
        }
        emitter.onComplete();
    }

    public boolean saveDraft(long draftId, UriNotifier notifier, boolean showErrorToast) {
        Assertions.checkWorkerThread();
        return saveDrafts(CollectionUtils2.singletonList(draftId), notifier, showErrorToast);
    }

    /**
     * Returns true once any draft's row was deleted, and a later failure does not reset it. Ids
     * with no stored draft are skipped. The flag is passed to saveDraftRecord unchanged.
     */
    public boolean saveDrafts(List<Long> list, UriNotifier notifier, boolean flag) {
        boolean result = false;
        for (long draftId : list) {
            MessageItem messageItem = getDraftById(draftId);
            if (messageItem != null) {
                boolean drafts = saveDraftRecord(messageItem, flag);
                if (!drafts && !result) {
                    continue;
                }
                result = true;
            }
        }
        return result;
    }

    public boolean saveSelfThreadDrafts(long selfThreadId, UriNotifier notifier, boolean flag) {
        return saveThreadDrafts(selfThreadId, notifier, flag, CollectionUtils2.emptyList());
    }

    /**
     * With an empty ids list, this handles every draft whose synthesized_self_thread_id is
     * maxFlag. Otherwise it handles only the listed ids within that thread. The result is true if
     * any row was deleted.
     */
    public boolean saveThreadDrafts(long maxFlag, UriNotifier notifier, boolean flag, List<Long> ids) {
        boolean z = false;
        try {
            ItemList4<MessageItem> messageItems = ids.isEmpty() ? getSelfThreadDrafts(maxFlag) : getSelfThreadDraftsByIds(maxFlag, ids);
            if (messageItems != null) {
                try {
                    for (MessageItem item : messageItems) {
                        z |= saveDraftRecord(item, flag);
                    }
                } catch (Throwable th) {
                    try {
                        messageItems.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            }
            if (messageItems != null) {
                messageItems.close();
            }
        } catch (IOException e) {
        }
        return z;
    }

    /**
     * When flag is true, the item is released first. Each attachment with media of kind 2 has that
     * media's task submitted to the background executor. The row whose _id equals
     * messageItem.startTime is then deleted. The result is true only if exactly one row went.
     */
    private boolean saveDraftRecord(MessageItem messageItem, boolean flag) {
        if (flag) {
            messageItem.release();
        }
        for (DraftAttachment draftAttachment : messageItem.participants) {
            MediaItem3 mediaAttachment = draftAttachment.getMedia(2);
            if (mediaAttachment != null) {
                BackgroundExecutor.submit(mediaAttachment.toTask());
            }
        }
        return ModelWriter.from(getSchema()).delete(DraftsTable.Writer.class, ((ModelQuery.ModelQueryBuilder) new ModelQuery.ModelQueryBuilder().whereArgs(Columns.equalsArg("_id"), new String[]{String.valueOf(messageItem.startTime)})).build()) == 1;
    }

    /**
     * sendingStateValue selects the clause: 1 uses SENDING_STATE_COLUMN and 2 uses
     * "sending_state!=?", with both bound to 1. Any other value returns 0 without querying. A zero
     * excludeId or excludeSelfThreadId adds no exclusion. For example, (2, 5, 0, false) counts
     * rows matching "sending_state!=?" and "_id<>?" with args ["1", "5"].
     */
    public int countDrafts(int sendingStateValue, long excludeId, long excludeSelfThreadId, boolean keepDraftCameraInfo) {
        Assertions.checkWorkerThread();
        String sendingState;
        switch (sendingStateValue) {
            case 1:
                sendingState = SENDING_STATE_COLUMN;
                break;
            case 2:
                sendingState = "sending_state!=?";
                break;
            default:
                return 0;
        }
        CollectionUtils2 selections = CollectionUtils2.create();
        CollectionUtils2 selectionArgs = CollectionUtils2.create();
        selections.add(sendingState);
        selectionArgs.add(String.valueOf(1));
        if (excludeId != 0) {
            selections.add("_id<>?");
            selectionArgs.add(String.valueOf(excludeId));
        }
        if (excludeSelfThreadId != 0) {
            selections.add("self_thread_id<>?");
            selectionArgs.add(String.valueOf(excludeSelfThreadId));
        }
        // The camera-info clause takes no argument, so the selections and their args stay aligned.
        if (keepDraftCameraInfo) {
            selections.add(DRAFT_CAMERA_INFO);
        }
        return ((DraftsSchema) getSchema()).getTable(DraftsTable.Reader.class).count(Columns.and((String[]) ((List) selections.build()).toArray(new String[selections.size()])), ((List) selectionArgs.build()).toArray(new Object[selectionArgs.size()]));
    }

    public Set<Long> getAllDraftIds() {
        // Only rows whose sending_state equals 2 are collected.
        Cursor2 cursor = ((DraftsSchema) getSchema()).getTable(DraftsTable.Reader.class).query(((ModelQuery.ModelQueryBuilder) new ModelQuery.ModelQueryBuilder().whereValues(SENDING_STATE_COLUMN, new Object[]{2})).build());
        SetBuilder ids = SetBuilder.withCapacity(cursor.getCount());
        try {
            while (cursor.moveToNext()) {
                ids.add(((DraftsTable.Row) cursor.getRow()).getId());
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        return (Set) ids.build();
    }

    public ItemList4<MessageItem> getSelfThreadDrafts(long selfThreadId) {
        // The thread's drafts are returned in ascending self_thread_order.
        return queryDrafts(((ModelQuery.ModelQueryBuilder) ((ModelQuery.ModelQueryBuilder) new ModelQuery.ModelQueryBuilder().where(Columns.equalsValue("synthesized_self_thread_id", selfThreadId))).orderBy("self_thread_order ASC")).build());
    }

    public ItemList4<MessageItem> getSelfThreadDraftsByIds(long synthesizedId, List<Long> list) {
        return queryDrafts(((ModelQuery.ModelQueryBuilder) ((ModelQuery.ModelQueryBuilder) new ModelQuery.ModelQueryBuilder().where(Columns.and(Columns.equalsValue("synthesized_self_thread_id", synthesizedId), Columns.inValues("_id", Columns.joinValues(list))))).orderBy("self_thread_order ASC")).build());
    }

    public MessageItem getDraftById(long draftId) {
        ObservableStore store = ((DraftsSchema) getSchema()).getTable(DraftsTable.Detail.class);
        // Returns a single MessageItem read from the Detail table for the given _id.
        return ModelReader.from(getSchema()).readOne(store, ((ModelQuery.ModelQueryBuilder) new ModelQuery.ModelQueryBuilder().whereArgs(Columns.equalsArg("_id"), new String[]{String.valueOf(draftId)})).build(), MessageItem.class);
    }

    public ItemList4<MessageItem> queryDrafts(ModelQuery modelQuery) {
        ObservableStore store = ((DraftsSchema) getSchema()).getTable(DraftsTable.Detail.class);
        return ModelReader.from(getSchema()).readAll(store, modelQuery, MessageItem.class);
    }

    public ItemList4<MessageItem> getDraftsByIds(List<Long> list) {
        return queryDrafts(((ModelQuery.ModelQueryBuilder) new ModelQuery.ModelQueryBuilder().where(Columns.inList("_id", list))).build());
    }

    /**
     * Matches drafts with sending_state 3 that are tagged with the "undo_nudge" nudge id.
     */
    public ItemList4<MessageItem> getUndoNudgeDrafts() {
        return queryDrafts(((ModelQuery.ModelQueryBuilder) new ModelQuery.ModelQueryBuilder().where(Columns.and(Columns.equalsValue("sending_state", 3), Columns.equalsValue("nudge_id", "undo_nudge")))).build());
    }

    public long updateDraft(MessageItem messageItem, int state, UriNotifier notifier) {
        return updateDraftWithOptions(messageItem, state, notifier, false);
    }

    public long updateDraftWithOptions(MessageItem messageItem, int state, UriNotifier notifier, boolean quoteStripped) {
        // Passing -1 for both thread values makes upsertDraft leave self_thread_id and
        // self_thread_order unchanged.
        return upsertDraft(messageItem, state, -1, -1, quoteStripped);
    }

    @Override
    protected boolean shouldSkipUpgradeDelete() {
        return true;
    }

    /**
     * The returned copy carries the stored id in both its start and end time. It is -1 when
     * upsertDraft could not write.
     */
    public MessageItem updateDraftAndGet(MessageItem item, int DraftsType, UriNotifier notifier) {
        long id = updateDraft(item, DraftsType, notifier);
        return new MessageItem.Builder().copyFrom(item).setStartTime(id).setEndTime(id).build();
    }

    /**
     * The first draft keeps its own thread id and order. Draft i then gets order
     * first.selfThreadOrder + i. For example, if the first draft has thread 0 and order 0 and is
     * inserted as id 42, the second draft gets thread 42 and order 1, and the third gets thread 42
     * and order 2.
     */
    public SaveResult saveDraftBatch(List<MessageItem> drafts, int DraftsType, boolean setAsSelfThread, boolean quoteStripped, UriNotifier notifier) {
        SaveResult result;
        try (SchemaTransaction transaction = getSchema().beginTransaction()) {
            // An empty list still marks the transaction successful and returns SaveResult.empty().
            if (drafts.isEmpty()) {
                result = SaveResult.empty();
            } else {
                CollectionUtils2 list = CollectionUtils2.withCapacity(drafts.size());
                MessageItem first = drafts.get(0);
                long replyStatusId = upsertDraft(first, DraftsType, first.selfThreadId, first.selfThreadOrder, quoteStripped);
                list.add(replyStatusId);
                // The remaining drafts join the first draft's self-thread.
                long selfThreadId = first.selfThreadId > 0 ? first.selfThreadId : replyStatusId;
                // If the first upsert returned -1 and the draft had no thread, only that -1 is
                // recorded and the rest of the list is not written.
                if (selfThreadId > 0) {
                    for (int i = 1; i < drafts.size(); i++) {
                        list.add(upsertDraft(drafts.get(i), DraftsType, selfThreadId, first.selfThreadOrder + i, quoteStripped));
                    }
                }
                List<Long> draftIds = (List) list.build();
                if (setAsSelfThread) {
                    // Runs saveThreadDrafts on that thread, restricted to the ids just written,
                    // with flag false so no item is released.
                    saveThreadDrafts(selfThreadId, notifier, false, draftIds);
                }
                result = new SaveResult(draftIds, selfThreadId);
            }
            // Reached only when no exception was thrown. A failure closes the transaction without
            // marking it successful.
            transaction.markSuccessful();
        }
        return result;
    }

    /**
     * Reads the row with the given draft id and compares five fields: state, filter mode, reply
     * mode, poll and self-thread. Only the fields that differ are written. Returns false when no
     * row has the id.
     */
    public boolean updateDraftFields(DraftUpdate update) {
        boolean updated = false;
        SchemaSession session = getSchema();
        ObservableStore store = session.getTable(DraftsTable.Reader.class);
        MediaController writer = session.getWritable(DraftsTable.Writer.class).newWriter();
        Database database = getWritableDatabase();
        // The read and the write share one transaction. It is marked successful even when nothing
        // was written, and it is ended in the finally block.
        DbTransactions.begin(database);
        try {
            Cursor2 cursor = store.query(((ModelQuery.ModelQueryBuilder) new ModelQuery.ModelQueryBuilder().whereValues(ID_COLUMN, new Object[]{update.getDraftId()})).build());
            try {
                if (cursor.moveToFirst()) {
                    int modes = ((DraftsTable.Row) cursor.getRow()).getState();
                    String filterMode = ((DraftsTable.Row) cursor.getRow()).getFilterMode();
                    boolean replyMode = ((DraftsTable.Row) cursor.getRow()).isReplyMode();
                    String poll = ((DraftsTable.Row) cursor.getRow()).getPoll();
                    boolean selfThread = ((DraftsTable.Row) cursor.getRow()).isSelfThread();
                    boolean modesChanged = update.hasStateChanged(modes);
                    boolean filterModeChanged = update.hasFilterModeChanged(filterMode);
                    boolean replyModeChanged = update.hasReplyModeChanged(replyMode);
                    boolean pollChanged = update.hasPollChanged(poll);
                    boolean selfThreadChanged = update.hasSelfThreadChanged(selfThread);
                    // A stored row that already matches counts as updated.
                    updated = !filterModeChanged && !modesChanged && !replyModeChanged && !pollChanged && !selfThreadChanged;
                    if (!updated) {
                        if (modesChanged) {
                            ((DraftsTable.Writer.Setter) writer.reset).setState(update.getState());
                        }
                        if (filterModeChanged) {
                            ((DraftsTable.Writer.Setter) writer.reset).setFilterMode(update.getFilterMode());
                        }
                        if (replyModeChanged) {
                            ((DraftsTable.Writer.Setter) writer.reset).setReplyMode(update.isReplyMode());
                        }
                        if (pollChanged) {
                            ((DraftsTable.Writer.Setter) writer.reset).setPoll(update.getPoll());
                        }
                        if (selfThreadChanged) {
                            ((DraftsTable.Writer.Setter) writer.reset).setSelfThread(update.isSelfThread());
                        }
                        // The setters queued above are applied to the row with this id. The result
                        // is true if at least one row changed.
                        updated = writer.bindStrings("_id=?", String.valueOf(update.getDraftId())) > 0;
                    }
                }
            } finally {
                cursor.close();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return updated;
    }

    @Override
    public void onSchemaReady(Database database, SchemaSession session) {
        // The base setup runs first, so the schema is ready before the purge below.
        super.onSchemaReady(database, session);
        if (this.autoDraftingEnabled) {
            // The result is ignored. The call exists only to delete rows.
            hasIncompleteDrafts(session);
        }
    }

    @Override
    public void onUpgradeMigrate(Database database, SchemaEditor schemaEditor, int oldVersion, int newVersion) {
        // Migration from oldVersion to newVersion is delegated to DraftsSchemaMigrator, using the
        // script the registry creates for "drafts.db".
        new DraftsSchemaMigrator(schemaEditor, database).migrate(oldVersion, newVersion, (MigrationScript) MigrationRegistry.getFactory().create("drafts.db"));
    }

    /**
     * Deletes auto-drafts that carry no content and have self_thread_order 0, with pc, quoted
     * tweet, geo tag, media, card URL and poll all null. The three placeholders take the array
     * values in order. Returns true if at least one row was deleted.
     */
    boolean hasIncompleteDrafts(SchemaSession schemaSession) {
        Assertions.checkWorkerThread();
        return ModelWriter.from(schemaSession).delete(DraftsTable.Writer.class, ((ModelQuery.ModelQueryBuilder) new ModelQuery.ModelQueryBuilder().whereArgs(Columns.and(Columns.equalsArg("content"), Columns.equalsArg("self_thread_order"), Columns.equalsArg("auto_draft"), Columns.isNull("pc"), Columns.isNull("quoted_tweet_data"), Columns.isNull("geo_tag"), Columns.isNull("media"), Columns.isNull("card_url"), Columns.isNull("poll")), new String[]{"", "0", "1"})).build()) > 0;
    }

    /**
     * Returns -1 for a null item or when no writer can be created. State and quoteStripped are
     * always set. The thread id is set only when positive, and the order only when non-negative.
     */
    private long upsertDraft(MessageItem messageItem, int state, long selfThreadId, int selfThreadOrder, boolean quoteStripped) {
        if (messageItem != null) {
            MediaController writer = ModelWriter.from(getSchema()).createWriter(messageItem);
            if (writer != null) {
                ((DraftsTable.Writer.Setter) writer.reset).setState(state);
                ((DraftsTable.Writer.Setter) writer.reset).setQuoteStripped(quoteStripped);
                if (selfThreadId > 0) {
                    ((DraftsTable.Writer.Setter) writer.reset).setSelfThreadId(selfThreadId);
                }
                if (selfThreadOrder >= 0) {
                    ((DraftsTable.Writer.Setter) writer.reset).setSelfThreadOrder(selfThreadOrder);
                }
                long draftId = messageItem.startTime;
                // An existing draft, identified by a positive startTime, is updated in place. A
                // failed update is only reported, and the existing id is still returned.
                if (draftId > 0) {
                    if (writer.bindStrings("_id=?", String.valueOf(draftId)) <= 0) {
                        ErrorReporter3.report(new IllegalStateException("failed to update draft tweet"));
                    }
                    return draftId;
                }
                ((DraftsTable.Writer.Setter) writer.reset).setLastModified(messageItem.lastModified);
                return writer.getPosition();
            }
        }
        return -1;
    }
}

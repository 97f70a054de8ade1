/*
 * Turns a timeline response into processed results by sending each instruction to a handler chosen
 * by its type. If any handler asks for it, pending notifications are flushed, and the combined
 * result then goes to registered listeners. The constructor builds all handlers over one shared
 * notifier and database session. processResponse is the entry point: for tracked timeline types it
 * can return an empty result when a cached row already exists. Otherwise it deletes the timeline's
 * stored pin entries, drops all but the last ConversationInstruction and dispatches the rest in
 * order.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.twitter.util.user.UserIdentifier;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Processes data contained in a timeline response.
 */
public class TimelineProcessor {

    private final DatabaseHelper2 session;
    /**
     * CopyOnWriteArrayList lets listeners be added while notifyObservers is iterating without a
     * ConcurrentModificationException; each loop walks the snapshot taken when it began.
     */
    private final List<EventListener> observers;
    private final UriNotifier timelineStore;
    private final ReviewSaver pinHandler;
    private final TombstoneHandler tombstoneHandler;
    private final ModuleHandler moduleHandler;
    private final TimelineEntryInserter metadataHandler;
    private final BannerHandler bannerHandler;
    private final ExtractorFactory cursorHandler;
    private final UserHandler userHandler;
    private final TweetsHandler tweetHandler;
    private final ConversationHandler conversationHandler;
    private final PromptHandler promptHandler;
    private final QuoteHandler quoteHandler;
    /**
     * Builds one TimelineLogger per response from the timeline type and content type.
     */
    private final DialogCreator<Integer, String, TimelineLogger> loggerFactory;
    private final EdkFactory alertHandler;
    private final ClearEntriesHandler trimmer;

    public TimelineProcessor(Context context, UserIdentifier owner,
            UriNotifier notifier, DatabaseHelper2 session) {
        observers = new CopyOnWriteArrayList<>();

        this.session = session;
        timelineStore = notifier;
        // One ListsSchema over the session is shared by the cursor, user, module, pin and banner
        // handlers; the tweet, conversation, quote and metadata handlers take the session
        // directly, and the rest take nothing.
        ListsSchema schema = new ListsSchema(session);
        tweetHandler = new TweetsHandler(notifier, session);
        conversationHandler = new ConversationHandler(notifier, session);
        promptHandler = new PromptHandler();
        tombstoneHandler = new TombstoneHandler();
        quoteHandler = new QuoteHandler(notifier, session);
        cursorHandler = new ExtractorFactory(notifier, schema);
        userHandler = new UserHandler(notifier, schema);
        moduleHandler = new ModuleHandler(notifier, schema);
        metadataHandler = new TimelineEntryInserter(notifier, session);
        // The lambda captures context and owner, so processResponse can create a logger without
        // holding either itself.
        loggerFactory = ((timelineType, contentType) ->
                createTimelineLogger(context, owner, timelineType, contentType));
        pinHandler = new ReviewSaver(notifier, schema);
        bannerHandler = new BannerHandler(notifier, schema);
        alertHandler = new EdkFactory();
        trimmer = new ClearEntriesHandler();
    }

    /**
     * Returns a copy of the instructions in which only the last {@link ConversationInstruction}
     * is kept; earlier ones are dropped.
     */
    private List<ImmediateReaction2> dropSuperseded(List<ImmediateReaction2> instructions) {
        // Working on a copy leaves the caller's list untouched.
        List<ImmediateReaction2> superseded = CollectionUtils.newList();
        superseded.addAll(instructions);

        final List<ConversationInstruction> additions =
                MapChecks.ofType(instructions, ConversationInstruction.class);
        // The loop stops one short of the end, so the last ConversationInstruction survives. For
        // example, with eight instructions and conversations at positions 1, 4 and 6, the first
        // two are removed, and six entries remain with the one at 6 kept. With zero or one
        // conversation instruction, nothing is removed. remove(Object) drops the first element
        // equal to the one given.
        for (int i = 0; i < additions.size() - 1; i++) {
            superseded.remove(additions.get(i));
        }

        return superseded;
    }

    private boolean hasCachedTimeline(TimelineIdentifier identifier) {
        try {
            Assertions.checkWorkerThread();
            // Selects this timeline's rows whose timeline_data_type is 14.
            String selection = ContentValueBuilder.and(identifier.viewSelection(),
                    ContentValueBuilder.equalTo("timeline_data_type", 14));
            // limit 1 fetches at most one row; the ordering picks which row, but the result
            // depends only on whether an item is found.
            Cursor cursor = session.getReadableDatabase()
                    .query(QueryBuilder
                            .from("timeline_view")
                            .columns(CursorColumns.PROJECTION)
                            .where(selection, null)
                            .orderBy("status_groups_preview_draft_id DESC, timeline_sort_index DESC, timeline_container_sort_index ASC, timeline_updated_at DESC, _id ASC")
                            .limit("1")
                            .build()
                    );
            try {
                ItemList4<TimelineItem6> wrapper = new TimelineCursorList(cursor, TimelineParsers.create());
                try {
                    // The answer is whether the wrapper yields a non-null first item.
                    boolean result = TimelineItems.first(wrapper) != null;
                    wrapper.close();
                    return result;
                } catch (Throwable e) {
                    // On any failure the wrapper is still closed, and a failure while closing is
                    // attached as suppressed so the original exception is the one rethrown, the
                    // same shape try-with-resources produces.
                    try {
                        wrapper.close();
                    } catch (Throwable e2) {
                        e.addSuppressed(e2);
                    }
                    throw e;
                }
            } finally {
                // The cursor is closed separately, after the wrapper, and only if it is non-null.
                if (cursor != null) cursor.close();
            }
        } catch (IOException io) {
            // An IOException raised anywhere above counts as no cached data, so processResponse
            // goes on to process the response.
            return false;
        }
    }

    private TimelineLogger createTimelineLogger(Context context, UserIdentifier owner, Integer timelineType, String contentType) {
        return new TimelineLogger(context, owner.getId(), session, timelineType, contentType);
    }

    private InstructionResult processInstruction(
            ImmediateReaction2 instruction,
            GlobalObjects globalTweetObjects,
            TimelineState2 timeline,
            TimelineResponse.TopicBuilderFactory parser) {
        // The metadata map and extras come from the timeline state and are passed unchanged to
        // whichever handler is chosen.
        TimelineMetadataMap metadataMap = timeline.metadata;
        TimelineExtras parseExtras = timeline.extras;
        // The instanceof checks run in this order, and the first match wins, which matters for an
        // instruction that is more than one of these types.
        if (instruction instanceof Tweets) {
            final Tweets addOperation = (Tweets) ObjectUtils.cast(instruction);
            return tweetHandler.process(addOperation, globalTweetObjects, metadataMap, parser, parseExtras);
        } else if (instruction instanceof PromptInstruction) {
            final PromptInstruction addPromptInstruction = (PromptInstruction) ObjectUtils.cast(instruction);
            return promptHandler.process(addPromptInstruction, globalTweetObjects, metadataMap, parser, parseExtras);
        } else if (instruction instanceof TombstoneInstruction) {
            final TombstoneInstruction addTombstoneInstruction = (TombstoneInstruction) ObjectUtils.cast(instruction);
            return tombstoneHandler.process(addTombstoneInstruction, globalTweetObjects, metadataMap, parser, parseExtras);
        } else if (instruction instanceof ConversationInstruction) {
            final ConversationInstruction addConversationInstruction = (ConversationInstruction) ObjectUtils.cast(instruction);
            return conversationHandler.process(addConversationInstruction, globalTweetObjects, metadataMap, parser, parseExtras);
        } else if (instruction instanceof QuoteInstruction) {
            final QuoteInstruction quoteTweet = (QuoteInstruction) ObjectUtils.cast(instruction);
            return quoteHandler.process(quoteTweet, globalTweetObjects, metadataMap, parser, parseExtras);
        } else if (instruction instanceof CursorInstruction) {
            final CursorInstruction bottomCursor = (CursorInstruction) ObjectUtils.cast(instruction);
            return cursorHandler.process(bottomCursor, globalTweetObjects, metadataMap, parser, parseExtras);
        } else if (instruction instanceof UserInstruction) {
            final UserInstruction excludeInstruction = (UserInstruction) ObjectUtils.cast(instruction);
            return userHandler.process(excludeInstruction, globalTweetObjects, metadataMap, parser, parseExtras);
        } else if (instruction instanceof NameList) {
            final NameList updateModuleInstruction = (NameList) ObjectUtils.cast(instruction);
            return moduleHandler.process(updateModuleInstruction, globalTweetObjects, metadataMap, parser, parseExtras);
        } else if (instruction instanceof PinInstruction) {
            final PinInstruction instructionUpdate = (PinInstruction) ObjectUtils.cast(instruction);
            return pinHandler.process(instructionUpdate, globalTweetObjects, metadataMap, parser, parseExtras);
        } else if (instruction instanceof PositiveCountProvider) {
            final PositiveCountProvider addBanner = (PositiveCountProvider) ObjectUtils.cast(instruction);
            return bannerHandler.process(addBanner, globalTweetObjects, metadataMap, parser, parseExtras);
        } else if (instruction instanceof MetadataInstruction) {
            final MetadataInstruction addMetadataInstruction = (MetadataInstruction) ObjectUtils.cast(instruction);
            return metadataHandler.process(addMetadataInstruction, globalTweetObjects, metadataMap, parser, parseExtras);
        } else if (instruction instanceof AlertInstruction) {
            final AlertInstruction addServerAlertsInstruction = (AlertInstruction) ObjectUtils.cast(instruction);
            // The alert branch calls create on its factory; every other branch calls process, and
            // all branches pass the same five arguments.
            return alertHandler.create(addServerAlertsInstruction, globalTweetObjects, metadataMap, parser, parseExtras);
        } else if (instruction instanceof ClearEntriesInstruction) {
            final ClearEntriesInstruction clearEntriesInstruction = (ClearEntriesInstruction) ObjectUtils.cast(instruction);
            return trimmer.process(clearEntriesInstruction, globalTweetObjects, metadataMap, parser, parseExtras);
        } else {
            // An instruction of any other type throws out of processResponse before listeners are
            // notified; handlers that already ran have done their work.
            throw new IllegalStateException("Attempting to process an unrecognized TimelineInstruction");
        }
    }

    private void notifyObservers(EventBus2 processed) {
        // Listeners run synchronously on the caller's thread, in the order they were added.
        for (EventListener observer : observers) {
            observer.onProcessed(processed);
        }
    }

    public void addObserver(EventListener eventListener) {
        observers.add(eventListener);
    }

    /**
     * Processes a response & notifies any registered {@link EventListener}
     */
    public EventBus2 processResponse(TimelineResponse response,
                                                      TransferableItem dispatcherStartAction) {
        // The PerfTracker marks and the cache shortcut apply only to timeline types that
        // TweetTypeChecker reports as tracked.
        if (TweetTypeChecker.isTracked(response.request.timelineType)) {
            PerfTracker.get().mark(PerfTracker.Event.NETWORK_REQUEST_COMPLETED);
            PerfTracker.get().mark(PerfTracker.Event.PROCESS_RESPONSE_STARTED);
            // The cache is checked only when no dispatcher action was given and the request sets
            // checkCache. On a hit, an empty EventBus2 is returned at once: nothing is deleted,
            // logged, flushed or sent to listeners, and no completion mark is made.
            if (dispatcherStartAction == null && response.request.checkCache) {
                TimelineIdentifier identifier = new TimelineIdentifier.Builder()
                        .setType(response.request.timelineType)
                        .setId(response.request.timelineId)
                        .setTag(response.request.contentType)
                        .build();
                if (hasCachedTimeline(identifier)) {
                    return new EventBus2(ActionList.empty(), null);
                }
            }
        }
        TimelineLogger logger =
                loggerFactory.create(response.request.timelineType, response.request.contentType);

        // Rebuilt with the same three request fields used for the cache check, this time for every
        // timeline type.
        TimelineIdentifier identifier =
                new TimelineIdentifier.Builder().setType(response.request.timelineType).setId(response.request.timelineId).setTag(response.request.contentType).build();
        // Deletes this timeline's entries whose data_source is urt_pin_entries before any
        // instruction runs, so entries written by this response's handlers are not removed by this
        // delete.
        session.getWriters().get(TimelineUpdate2.class)
                .delete(ContentValueBuilder.and(identifier.entrySelection(),
                        ContentValueBuilder.equalTo("data_source", "urt_pin_entries")));

        boolean isFlush = false;
        // Superseded conversation instructions are removed before the result list is sized.
        List<ImmediateReaction2> timelineInstructions = dropSuperseded(response.timeline.instructions);
        ActionList processedItems = ActionList.withExpectedSize(timelineInstructions.size());
        for (ImmediateReaction2 instruction : timelineInstructions) {
            InstructionResult item = processInstruction(instruction,
                    response.globalObjects, response.timeline, response.request);
            processedItems.add(item);
            // The flag is OR-ed across all results, so one handler asking for a flush is enough.
            isFlush |= item.requiresFlush();
        }
        // Logged after all instructions are processed, with the dispatcher action, which may be
        // null here.
        logger.log(dispatcherStartAction, identifier);

        // The flush runs once for the whole response rather than once per instruction.
        if (isFlush) {
            timelineStore.flushNotifications();
        }

        EventBus2 processed =
                new EventBus2((List) processedItems.build(), response.timeline.extras);

        // Listeners see the result before the completion mark and before it is returned to the
        // caller.
        notifyObservers(processed);

        // The type is checked again, so the completion mark is made only when the start marks
        // above were.
        if (TweetTypeChecker.isTracked(response.request.timelineType)) {
            PerfTracker.get().mark(PerfTracker.Event.PROCESS_RESPONSE_COMPLETED);
        }
        return processed;
    }
}

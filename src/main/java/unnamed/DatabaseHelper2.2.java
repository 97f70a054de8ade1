/*
 * Writes a batch of parsed timeline entries into the "timeline" table and returns how many rows
 * were written. Entries that share an entity id are first collapsed to one. The preview rows
 * already stored for the same owner and type (and tag) are then read to collect preview ids to
 * delete and entities already present. Stale-row removal and deduplication run next, and
 * TimelineEntryProcessor turns the result into the final list. Each entry is written into one
 * shared ContentValues according to its concrete type and inserted directly or through a
 * type-specific writer; a module expands into header, item and footer rows. After the loop,
 * listeners are notified when anything was written and older rows can be deleted, while
 * SQLExceptions are reported instead of thrown.
 */
package unnamed;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

import com.twitter.database.schema.TwitterSchema;
import com.twitter.util.InvalidDataException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database helper for the twitter schema; this part writes timeline entries into the timeline table.
 */
public class DatabaseHelper2 extends SchemaDatabaseHelper<TwitterSchema> implements Lifecycle {

    /**
     * Holds the single social-context type value 13. A ModuleTimelineItem whose social context has
     * this type is reported and not written.
     */
    private static final Set<Integer> EXCLUDED_DATA_TYPES = SetFactory.of(13);
    /**
     * Passed with fetchScheduler into each TweetDeduplicator; this method uses neither field for
     * anything else.
     */
    private final ResultCache dbProvider;
    private final Scheduler fetchScheduler;

    /**
     * Save all the timeline entries
     *
     * @param target A target for timeline data
     * @param timelineEntries The timeline entries to insert.
     * @param errorReport Used for reporting errors
     * @param timelineIdentifier The Timeline Identifier of the items being saved
     * @param chunkType The chunk type for current response
     * @param database The database the entries are written to
     *
     * @return The count of rows written to the database
     */
    @SuppressWarnings("unchecked")
    private MergeCount saveTimelineEntries(Target2 target,
                                           List timelineEntries,
                                           ErrorReport errorReport,
                                           final TimelineIdentifier timelineIdentifier,
                                           int chunkType, Database database) {
        // Accumulates the written-row count and is the return value on every path. That includes
        // both early returns and the path after a caught SQLException, in which case it holds only
        // the rows counted before the failure.
        MergeCount tm = new MergeCount();
        try {
            // Read once so that every row of this batch stores the same timeline_chunk_id.
            long chunkId = target.chunkId;
            // An empty batch is recorded in the error report and returns a zero count without
            // touching the database.
            if (timelineEntries.isEmpty()) {
                errorReport.put("timelineEntities.empty", Boolean.TRUE);
                return tm;
            }

            final Map<String, EventBase> timelineEntriesMap = new LinkedHashMap<>(); // preserve item order
            final Map<String, EventBase> previewsPool = new LinkedHashMap<>(); // preserve item order

            // Collapses entries by entityId and keeps the one with the larger sortIndex. For
            // example, entries (id x, sort 5) then (id x, sort 9) leave the sort-9 entry, and a
            // later (id x, sort 9) does not replace it because ties keep the earlier entry. Every
            // entry puts its key, so the pool is never empty after this loop.
            for (Object timelineEntrie : timelineEntries) {
                EventBase timelineEntry = (EventBase) timelineEntrie;
                if (previewsPool.containsKey(timelineEntry.entityId)) {
                    EventBase timelineEntryFound = previewsPool.get(timelineEntry.entityId);
                    if (timelineEntry.sortIndex > timelineEntryFound.sortIndex) {
                        previewsPool.put(timelineEntry.entityId, timelineEntry);
                    }
                } else {
                    previewsPool.put(timelineEntry.entityId, timelineEntry);
                }
                // Only entries with a non-null preview id are indexed here. A later entry with the
                // same preview id overwrites the earlier one.
                String prevId = EventBase.getPreviewId(timelineEntry);
                if (prevId != null) {
                    timelineEntriesMap.put(prevId, timelineEntry);
                }
            }
            // Called with the raw, uncollapsed list before any database read.
            updateEntries(target, errorReport, timelineEntries);
            Set<Observer> timelineObservers = getUsers();

            // Wraps the current observers once; the same group is handed to both
            // removeStaleTimelineEntities and TimelineEntryProcessor.
            ObserverGroup dbUpdater = new ObserverGroup(this, target.ownerId, timelineIdentifier, new WrappedObservers(timelineObservers));

            // magicDeletes collects stored preview ids and preloadedEntities collects stored
            // entity ids. topicSummariesUpdate is filled by removeStaleTimelineEntities and read
            // later by PreviewFilter.
            final ActionList<String> magicDeletes = ActionList.create();
            final ActionList<String> preloadedEntities = ActionList.create();
            final ItemBinderMatchers<EventBase, Boolean> topicSummariesUpdate = ItemBinderMatchers.create();
            final String subQuery;
            final String[] args;
            // Without a timeline tag the query has no tag condition, so preview rows of every tag
            // for this owner and type match. The args array must keep the same order as the
            // placeholders.
            if (target.timelineTag == null) {
                subQuery = "owner_id=? AND type=? AND is_preview=1";
                args = new String[]{String.valueOf(target.ownerId), String.valueOf(target.type)};
            } else {
                subQuery = "owner_id=? AND type=? AND timeline_tag=? AND is_preview=1";
                args = new String[]{String.valueOf(target.ownerId), String.valueOf(target.type), target.timelineTag};
            }

            // The cursor is closed by try-with-resources even when reading fails.
            try (Cursor cursor = database.query(QueryBuilder.from("timeline")
                    .columns(PreviewColumns.PROJECTION)
                    .where(subQuery, args).build())) {
                while (cursor.moveToNext()) {
                    // Column indexes 0 and 1 rely on PreviewColumns.PROJECTION listing preview_id
                    // first and entity_id second.
                    String preview_id = cursor.getString(0);
                    String entity_id = cursor.getString(1);
                    preloadedEntities.add(entity_id);
                    // A stored row is queued for deletion when its entity_id column equals a key
                    // of timelineEntriesMap. Every stored row's entity id is recorded as preloaded
                    // regardless.
                    if (timelineEntriesMap.get(entity_id) != null) {
                        magicDeletes.add(preview_id);
                    }
                }
            }

            // Built from the collapsed pool and the stored entity ids. deduplicate() is only run
            // after stale removal, and its result is read after that.
            final TweetDeduplicator deduplicator = new TweetDeduplicator(target.type, dbProvider, fetchScheduler,
                    previewsPool.values()).withPreloaded(preloadedEntities.build());

            // Receives the pool, the queued preview deletes and the topic-summary collector.
            removeStaleTimelineEntities(target, errorReport, chunkType, database, previewsPool, dbUpdater, magicDeletes, topicSummariesUpdate, deduplicator);

            // The pool cannot be empty after the collapse loop, so this early return can only
            // follow removeStaleTimelineEntities having emptied it.
            if (previewsPool.isEmpty()) {
                errorReport.put("timelineEntitiesMap.empty", Boolean.TRUE);
                return tm;
            }

            // Computed once per batch, one above the newest stored value for this owner and type.
            // For example, a stored maximum of 1000 gives 1001 to every entry whose updatedAt is
            // -1.
            long entryUpdatedAt = getLatestUpdatedAt(target.ownerId, target.type) + 1;

            deduplicator.deduplicate();

            // The filter carries the topic summaries gathered during stale removal, so it must run
            // after that call.
            final List<?> deduplicatedPreviews = MapChecks.filter(deduplicator.getResult(), new PreviewFilter(target, topicSummariesUpdate));

            // The processor returns a wildcard list; the double cast through List<?> turns it into
            // List<EventBase> without a runtime check.
            @SuppressWarnings("RedundantCast")
            List<EventBase> timelineEntitiesToMerge = (List<EventBase>) (List<?>) (new TimelineEntryProcessor<>(this, target, errorReport, chunkType, deduplicatedPreviews, dbUpdater))
                .process()
                .getEntries();

            // A single ContentValues is reused for every row. It is cleared once per entry, so
            // within a module all item, header and footer rows share and overwrite the same keys.
            ContentValues contentValues = new ContentValues();
            errorReport.put("timelineEntitiesToMerge.size", timelineEntitiesToMerge.size());
            for (EventBase timelineEntry : timelineEntitiesToMerge) {
                contentValues.clear();

                // A createdAt of -1 takes the current time. Any other value leaves created_at out
                // of the values entirely, because clear() removed it.
                if(timelineEntry.createdAt == -1L) {
                    contentValues.put("created_at", Clock3.now());
                }

                // The common columns below are written for every entry before the type-specific
                // branch. Each branch then adds to or overwrites them.
                contentValues.put("owner_id", target.ownerId);
                contentValues.put("type", target.type);
                contentValues.put("is_read", 0);
                contentValues.put("is_preview", timelineEntry.isPreview ? 1 : 0);
                contentValues.put("preview_id", EventBase.getPreviewId(timelineEntry));
                contentValues.put("timeline_tag", target.timelineTag);

                contentValues.put("entity_id", timelineEntry.entityId);
                contentValues.put("entity_flattening_id", EventBase.getFlatteningId(timelineEntry));
                contentValues.put("entity_group_id", timelineEntry.groupId);
                contentValues.put("entity_type", timelineEntry.entityType);

                String str = "";
                FeedbackInfo feedback = timelineEntry.feedback;
                if (feedback != null) {
                    str = feedback.key;
                }
                contentValues.put("dismiss_feedback_key", str);

                byte[] bArr = null;
                // Both the dismiss key and display_context come from the same feedback object;
                // display_context stays null when there is no feedback.
                FeedbackInfo displayFeedback = timelineEntry.feedback;
                if (displayFeedback != null) {
                    bArr = serializeToBytes(displayFeedback.displayContext, StringWrapper2.SERIALIZER);
                }
                contentValues.put("display_context", bArr);

                // The stored prompt is the one resolved by findPromptTarget, not
                // timelineEntry.prompt as received.
                contentValues.put("prompt", ByteSerializer.serialize(findPromptTarget(target, timelineEntry, timelineEntry.prompt), DataFormat.SERIALIZER));
                contentValues.put("scribe_content", ByteSerializer.serialize(timelineEntry.scribeContent, ClientEventInfo.SERIALIZER));
                contentValues.put("timeline_chunk_id", chunkId);
                contentValues.put("expiry_time", timelineEntry.expiryTime);
                contentValues.put("data_source", timelineEntry.dataSource);
                contentValues.put("is_dispensable", timelineEntry.isDispensable ? 1 : 0);

                long sortIndex;
                // Reads as (neither client-sorted nor client-appended) or (sortIndex > 0). For a
                // client-sorted type, sortIndex 42 is kept, while sortIndex 0 or below asks
                // getSortIndex for a generated value.
                if (!ModuleTypes.isClientSorted(target.type) && !ModuleTypes.isClientAppended(target.type) || timelineEntry.sortIndex > 0) {
                    sortIndex = timelineEntry.sortIndex;
                } else {
                    sortIndex = getSortIndex(target.ownerId, target.type);
                }

                contentValues.put("sort_index", sortIndex);
                // An updatedAt of -1 falls back to the batch-wide value computed before
                // deduplication.
                long w = timelineEntry.updatedAt;
                if (-1L == w) {
                    w = entryUpdatedAt;
                }
                contentValues.put("updated_at", Long.valueOf(w));
                // The social proof and social context columns are set for every entry, including
                // types whose branch writes nothing.
                putSocialProofValues(contentValues, timelineEntry.contextData);
                putSocialContext(contentValues, EventBase.getSocialContext(timelineEntry));
                if (timelineEntry instanceof ModuleTimelineItem) {
                    // The prompt family starts at 1 and becomes 4194305 (4194304 plus 1) with a
                    // relevance prompt. Bit 0x80000 is OR-ed in when replaceUserGroupsIn returns
                    // true; with both conditions the value is 4718593.
                    int feedbackPromptFamily = 1;
                    if (hasRelevancePrompt(timelineEntry.prompt)) {
                        feedbackPromptFamily = 4194305;
                    }
                    ModuleTimelineItem entry = (ModuleTimelineItem) ObjectUtils.cast(timelineEntry);
                    final SocialContext proof = Lookup.socialContextOf(entry.contextData);
                    // A skipped entry adds nothing to the count. Its partly filled values are
                    // discarded by the next clear().
                    if (proof != null && (EXCLUDED_DATA_TYPES.contains(proof.type))) {
                        // Retweet social proof is reported and the entry is skipped
                        ErrorReporter3.reportError(new InvalidDataException("Retweet social proof is not server controlled for tweets"));
                        continue;
                    }

                    // The entry's ad fields are copied into locals and handed to populateAdValues
                    // together with the computed prompt family.
                    final PromotedContent promotedContent = entry.promotedContent;
                    final String percentVisibleMrc = entry.percentVisibleMrc;
                    final String metricUrls = entry.metricUrls;

                    if (replaceUserGroupsIn(target, entry)) {
                        feedbackPromptFamily |= 0x80000;
                    }
                    final List<SortedEntry> trackingSummary = entry.trackingSummary;
                    final ProductDraft adNetworkOpenUrl = entry.adNetworkOpenUrl;
                    final FloatValue2 decoration = entry.decoration;
                    final ClickTracking adNetworkClickUrl = entry.adNetworkClickUrl;
                    final ImpressionInfo adImpressionInfo = entry.adImpressionInfo;
                    final boolean useRealCpm = entry.useRealCpm;
                    final boolean hasTerminatingCpm = entry.hasTerminatingCpm;
                    final AttributionTracker adAttributionTracker = entry.adAttributionTracker;
                    final SocialContext socialContext = entry.socialContext;
                    final MediaDetails extendedEntity = entry.extendedEntity;
                    final MediaDetails autoplayVideoDetails = entry.autoplayVideoDetails;
                    final AppDetails androidAppDetails = entry.androidAppDetails;
                    final List<TweetActions.Action> givenActions = entry.givenActions;
                    final CardBuilder builder = entry.cardBuilder;
                    final Badge appliedBadge = entry.appliedBadge;
                    final Branding moduleBranding = entry.moduleBranding;
                    populateAdValues(target, entry, promotedContent, percentVisibleMrc, chunkType, feedbackPromptFamily,
                            contentValues, metricUrls, trackingSummary, adNetworkOpenUrl, decoration, adNetworkClickUrl,
                            adImpressionInfo, useRealCpm, hasTerminatingCpm, adAttributionTracker, socialContext, extendedEntity, autoplayVideoDetails, androidAppDetails,
                            givenActions, builder, appliedBadge, moduleBranding);

                    // Called after populateAdValues, so the prompts are built from values that
                    // already include the ad columns.
                    List<ScribeItems.Details> copyScribeItemDetails = buildFeedbackPrompts(timelineEntry, contentValues);

                    final StoredPage topicSummary = Lookup.topicSummaryOf(entry.contextData);
                    // With a topic summary, insertTopicEntry receives tm and updates the count
                    // itself. Otherwise only a successful insertTimelineEntry adds one.
                    if (topicSummary != null) {
                        insertTopicEntry(errorReport, database, tm, contentValues, timelineEntry, copyScribeItemDetails, topicSummary);
                    } else {
                        if (insertTimelineEntry(database, contentValues, timelineEntry, copyScribeItemDetails)) {
                            tm.add(1);
                        }
                    }
                } else if (timelineEntry instanceof StoryCarousel) {
                    // The BEGIN/END markers leave BEGIN in the report when an exception interrupts
                    // this branch, so a reported SQLException shows where writing stopped.
                    errorReport.put("saveRtbImageAdEntity", "BEGIN");

                    // Ad values come from the carousel's wrapped tweet with a fixed prompt family
                    // of 1. The row is inserted for the carousel entry itself, and no
                    // social-context skip check applies here.
                    final ModuleTimelineItem entry = ((StoryCarousel) timelineEntry).tweet;

                    final PromotedContent promotedContent = entry.promotedContent;
                    final String percentVisibleMrc = entry.percentVisibleMrc;
                    final String metricUrls = entry.metricUrls;
                    final List<SortedEntry> trackingSummary = entry.trackingSummary;
                    final ProductDraft adNetworkOpenUrl = entry.adNetworkOpenUrl;
                    final FloatValue2 decoration = entry.decoration;
                    final ClickTracking adNetworkClickUrl = entry.adNetworkClickUrl;
                    final ImpressionInfo adImpressionInfo = entry.adImpressionInfo;
                    final boolean useRealCpm = entry.useRealCpm;
                    final boolean hasTerminatingCpm = entry.hasTerminatingCpm;
                    final AttributionTracker adAttributionTracker = entry.adAttributionTracker;
                    final SocialContext socialContext = entry.socialContext;
                    final MediaDetails extendedEntity = entry.extendedEntity;
                    final MediaDetails autoplayVideoDetails = entry.autoplayVideoDetails;
                    final AppDetails androidAppDetails = entry.androidAppDetails;
                    final List<TweetActions.Action> givenActions = entry.givenActions;
                    final CardBuilder builder = entry.cardBuilder;
                    final Badge appliedBadge = entry.appliedBadge;
                    final Branding moduleBranding = entry.moduleBranding;

                    populateAdValues(target, entry, promotedContent, percentVisibleMrc, chunkType, 1,
                            contentValues, metricUrls, trackingSummary, adNetworkOpenUrl, decoration, adNetworkClickUrl,
                            adImpressionInfo, useRealCpm, hasTerminatingCpm, adAttributionTracker, socialContext, extendedEntity, autoplayVideoDetails, androidAppDetails,
                            givenActions, builder, appliedBadge, moduleBranding);

                    if (insertTimelineEntry(database, contentValues, timelineEntry, buildFeedbackPrompts(timelineEntry, contentValues))) {
                        tm.add(1);
                    }

                    errorReport.put("saveRtbImageAdEntity", "END");
                } else if (timelineEntry instanceof TimelinePrompt) {
                    TimelinePrompt timelinePrompt = ObjectUtils.cast(timelineEntry);
                    errorReport.put("saveURTTimelinePrompt", "BEGIN");
                    // The prompt's content columns are set before the feedback prompts are built
                    // from the same values.
                    putPromptValues(contentValues, timelinePrompt.content);
                    if (insertTimelineEntry(database, contentValues, timelineEntry, buildFeedbackPrompts(timelineEntry, contentValues))) {
                        tm.add(1);
                    }
                    errorReport.put("saveURTTimelinePrompt", "END");
                } else if (timelineEntry instanceof TimelineModule) {
                    errorReport.put("saveUrtVerticalModule", "BEGIN");
                    TimelineModule module = ObjectUtils.cast(timelineEntry);
                    Class<?> entityClass;
                    // Orientation selects both the row flag and the only item class the module
                    // keeps. Orientation 0 gives flag 16 with vertical items, 1 gives 8 with
                    // carousel items and 2 gives 16777216 with grid items.
                    final int entryContainerType = module.orientation;
                    int typeFlags;
                    switch (entryContainerType) {
                        case 0:
                            typeFlags = 16;
                            entityClass = EventBase.VerticalItem.class;
                            break;
                        case 1:
                            typeFlags = 8;
                            entityClass = EventBase.CarouselItem.class;
                            break;
                        case 2:
                            typeFlags = 16777216;
                            entityClass = EventBase.GridItem.class;
                            break;
                        default:
                            // Only SQLException is caught below, so this exception leaves the
                            // method and abandons the rest of the batch.
                            throw new UnsupportedOperationException("The timeline only supports modules with a vertical, carousel, or vertical grid orientation");
                    }

                    // moduleFlags gains 0x100 for marked modules and 0x800000 when a module topic
                    // entry applies. typeFlags keeps only the orientation bit for
                    // insertTopicEntryForModule.
                    int moduleFlags = typeFlags;
                    if (target.markModules) {
                        moduleFlags |= 0x100;
                    }

                    // Items of any other class are dropped. For example, a vertical module holding
                    // two vertical items and one carousel item keeps two.
                    List<?> toBeInsertedTimelineEntities = MapChecks.filterByType(module.items, entityClass);
                    if (insertTopicEntryForModule(target.type, module, typeFlags, toBeInsertedTimelineEntities)) {
                        moduleFlags |= 0x800000;
                    }

                    if (!toBeInsertedTimelineEntities.isEmpty()) {
                        ModuleDetails.Builder builder = new ModuleDetails.Builder()
                                .setConversationRef(module.conversationRef)
                                .setScribeContent(module.scribeContent)
                                .setHeaderInfo(module.headerInfo)
                                .setFooterInfo(module.footerInfo)
                                .setModuleDisplay(module.moduleDisplay)
                                .setEntityId(module.entityId)
                                .setMaxItems(Integer.MAX_VALUE);

                        // The module's scribe content is serialized once and reused by the
                        // conversation row and the footer row.
                        byte[] details = serializeToBytes(module.scribeContent, ClientEventInfo.SERIALIZER);
                        byte[] sourceMetadata = null;
                        // A module with a conversation reference first gets a row of its own. Its
                        // scribe items are set on the builder before build(), so that serialized
                        // metadata includes them.
                        if (module.conversationRef != null) {
                            putDispensableMinSort(null, details, moduleFlags, contentValues, module.sortInfo);
                            List<ScribeItems.Details> promptsModule;
                            promptsModule = buildFeedbackPrompts(timelineEntry, contentValues);
                            builder.setScribeItems(promptsModule);
                            sourceMetadata = ByteSerializer.serialize(builder.build(), ModuleDetails.SERIALIZER);
                            contentValues.put("module_metadata", sourceMetadata);
                            if (insertTimelineEntry(database, contentValues, module, promptsModule)) {
                                tm.add(1);
                            }
                        }
                        // Without a conversation reference the metadata is built here, without
                        // scribe items. Either way every item row stores the same bytes.
                        if (sourceMetadata == null) {
                            sourceMetadata = ByteSerializer.serialize(builder.build(), ModuleDetails.SERIALIZER);
                        }

                        final boolean shouldHorizontallyPromoted = TimelineModule.Promotions.isPromoted(module);
                        final Set<Integer> promotedTopPositions = TimelineModule.Promotions.promotedPositions(module);
                        final boolean validTimelineTag = TimelineModule.Promotions.usesCompactHeader(module);

                        // flags restarts from moduleFlags for each item, so position bits from one
                        // item never reach the next.
                        for (int i = 0; i < toBeInsertedTimelineEntities.size(); i++) {
                            int flags = moduleFlags;
                            EventBase.ModuleItem entryToBeInsert = (EventBase.ModuleItem) toBeInsertedTimelineEntities.get(i);

                            final boolean promotedTopEntity = promotedTopPositions.contains(i);

                            // A promoted position with a non-null header gets an extra header row
                            // just before the item. tweet_display_size is removed so that row does
                            // not carry a value left by an earlier item.
                            if (shouldHorizontallyPromoted && promotedTopEntity) {
                                ModuleHeader header = TimelineModule.Promotions.headerAt(module, i);
                                if (header != null) {
                                    putModuleHeader(serializeToBytes(header, ModuleHeader.SERIALIZER), null, contentValues, validTimelineTag);
                                    contentValues.remove("tweet_display_size");
                                    if (TableWriter.insert(database, "timeline", contentValues) > 0) {
                                        tm.add(1);
                                    }
                                }
                            }

                            // buildFlags receives first, last, promoted, compact-header and
                            // next-promoted. With three items promoted at {0, 2}, item 0 is first
                            // and promoted, item 1 has a promoted next item, and item 2 is last
                            // and promoted.
                            if (shouldHorizontallyPromoted) {
                                final boolean hasNextTopEntity = promotedTopPositions.contains(i + 1);
                                flags |= buildFlags(i == 0, i == toBeInsertedTimelineEntities.size() - 1, promotedTopEntity, validTimelineTag, hasNextTopEntity);
                            }

                            if (entryToBeInsert instanceof EventBase) {
                                // The module's flattening id takes precedence; the item's own id
                                // is the fallback when the module has none.
                                String entityFlatteningId = EventBase.getFlatteningId(module);
                                if (entityFlatteningId == null) {
                                    entityFlatteningId = EventBase.getFlatteningId((EventBase) ObjectUtils.cast(entryToBeInsert));
                                }
                                contentValues.put("entity_flattening_id", entityFlatteningId);
                                contentValues.put("module_metadata", sourceMetadata);
                                /*
                                 * Timeline entries that belong to modules use the data source
                                 * of the module instead of what was set for the individual entities.
                                 */
                                contentValues.put("data_source", timelineEntry.dataSource);
                                contentValues.put("container_sort_index", 0);
                                EventBase valueObject = ObjectUtils.cast(entryToBeInsert);
                                /*
                                 * Unless the feature switch is on, a horizontally promoted module
                                 * shows the social context only on its first row.
                                 */
                                populateValues(target, contentValues, flags, valueObject,
                                        FeatureSwitches.get()
                                                .isEnabled("tweet_detail_social_proof_show_on_all_timeline_entities") ?
                                                valueObject.contextData :
                                                shouldHorizontallyPromoted ?
                                                        (i == 0 ? valueObject.contextData : null) :
                                                        valueObject.contextData);
                                List<ScribeItems.Details> copyConversationScribeItems;
                                copyConversationScribeItems = buildFeedbackPrompts(valueObject, contentValues);
                                final StoredPage topicSummary = Lookup.topicSummaryOf(valueObject.contextData);
                                // Only paged carousel items add reactive trigger columns before
                                // the insert.
                                if (valueObject instanceof PagedCarouselEntry) {
                                    PagedCarouselEntry carouselEntry = ObjectUtils.cast(valueObject);
                                    putReactiveTriggers(target, contentValues, carouselEntry);
                                }
                                // Topic items are written through insertTopicEntry. All other
                                // items insert a row for timelineEntry and then add whatever count
                                // insertMediaEntry returns, which can be zero.
                                if (valueObject instanceof ModuleTimelineItem && topicSummary != null) {
                                    insertTopicEntry(errorReport, database, tm, contentValues, valueObject, copyConversationScribeItems, topicSummary);
                                } else {
                                    if (insertTimelineEntry(database, contentValues, timelineEntry, copyConversationScribeItems)) {
                                        tm.add(1);
                                    }
                                    tm.add(insertMediaEntry(target, chunkType, database, contentValues, flags, entryToBeInsert));
                                }
                            }
                        }
                        // The footer row is written after all items, with moduleFlags (no per-item
                        // position bits) and the module's entity id.
                        ModuleFooter footer = module.footer;
                        if (footer != null) {
                            putModuleFooter(serializeToBytes(footer, ModuleFooter.SERIALIZER), details, contentValues, moduleFlags);
                            contentValues.put("entity_id", module.entityId);
                            contentValues.put("display_type", module.footer.displayType);
                            if (TableWriter.insert(database, "timeline", contentValues) > 0) {
                                tm.add(1);
                            }
                        }
                        // This leaves the module's flattening id in the shared values; the next
                        // entry's clear() discards it.
                        contentValues.put("entity_flattening_id", EventBase.getFlatteningId(module));
                    } else {
                        // An empty filtered list writes no module, item or footer row, not even
                        // the conversation row.
                        Logger7.log("DatabaseHelper",
                                "TimelineModuleEntry is empty. Are you sure that your TimelineEntities implement " + entityClass.getSimpleName() + "?");
                    }
                    errorReport.put("saveUrtVerticalModule", "END");
                } else if (timelineEntry instanceof SubscriptionEntry) {
                    // Subscription triggers are set first, then the writer inserts and updates tm
                    // itself, like the other writer classes below.
                    putSubscriptionTriggers((SubscriptionEntry) timelineEntry, target, contentValues);
                    new SubscriptionEntryWriter(chunkType, database, tm, contentValues, timelineEntry).write();
                } else if (timelineEntry instanceof PagedEntry) {
                    new PagedEntryWriter(database, tm, contentValues, timelineEntry).write();
                } else if (timelineEntry instanceof EntityMark) {
                    new EntityMarkWriter(database, tm, contentValues, timelineEntry).write();
                } else if (timelineEntry instanceof ParticipantList) {
                    new ParticipantListWriter(database, tm, contentValues, timelineEntry).write();
                } else if (timelineEntry instanceof BannerEntry) {
                    new BannerEntryWriter(database, tm, contentValues, timelineEntry).write();
                } else if (timelineEntry instanceof DataEntry) {
                    new TimelineDataWriter(this, chunkType, database, tm, contentValues, timelineEntry).write();
                } else if (timelineEntry instanceof RecordEntry) {
                    new TimelineRecordWriter(database, tm, contentValues, timelineEntry).write();
                } else if (timelineEntry instanceof FeedEntry) {
                    new FeedEntryWriter(this, chunkType, database, tm, contentValues, timelineEntry).write();
                } else if (timelineEntry instanceof LabelEntry) {
                    new LabelEntryWriter(database, tm, contentValues, timelineEntry).write();
                } else if (timelineEntry instanceof ChipEntry) {
                    putChipValues(contentValues, (ChipEntry) timelineEntry);
                    // Simple types share one pattern: fill the type's columns, insert, and count
                    // one row only when the returned row id is positive.
                    if (TableWriter.insert(database, "timeline", contentValues) > 0) {
                        tm.add(1);
                    }
                } else if (timelineEntry instanceof GapEntry) {
                    putGapValues(contentValues, (GapEntry) timelineEntry);
                    if (TableWriter.insert(database, "timeline", contentValues) > 0) {
                        tm.add(1);
                    }
                } else if (timelineEntry instanceof CursorEntry) {
                    putCursorValues(contentValues, (CursorEntry) timelineEntry);
                    if (TableWriter.insert(database, "timeline", contentValues) > 0) {
                        tm.add(1);
                    }
                } else if (timelineEntry instanceof InlineMessageEntry) {
                    putInlineMessageValues(contentValues, (InlineMessageEntry) timelineEntry);
                    if (TableWriter.insert(database, "timeline", contentValues) > 0) {
                        tm.add(1);
                    }
                } else if (timelineEntry instanceof CardEntry) {
                    new CardEntryWriter(database, tm, contentValues, timelineEntry).write();
                } else if (timelineEntry instanceof RelatedGroupEntry) {
                    putRelatedGroupValues(contentValues, (RelatedGroupEntry) timelineEntry);
                    if (TableWriter.insert(database, "timeline", contentValues) > 0) {
                        tm.add(1);
                    }
                } else if (timelineEntry instanceof MediaEntry) {
                    MediaEntry mediaEntry = (MediaEntry) ObjectUtils.cast(timelineEntry);
                    // The family is 1024, or 525312 (1024 plus 0x80000) when replaceUserGroupsIn
                    // changes the media tweet. putMediaData returns its own row count.
                    final boolean updatedPolicy = replaceUserGroupsIn(target, mediaEntry.tweet);
                    final int promptFamily = updatedPolicy
                            ? 525312
                            : 1024;
                    final int insertedRows = putMediaData(target, contentValues, mediaEntry, chunkType, promptFamily);
                    tm.add(insertedRows);
                } else if (timelineEntry instanceof TrendEntry) {
                    putTrendValues(contentValues, (TrendEntry) timelineEntry);
                    if (TableWriter.insert(database, "timeline", contentValues) > 0) {
                        tm.add(1);
                    }
                } else if (timelineEntry instanceof KeywordEntry) {
                    putKeywordValues(contentValues, (KeywordEntry) timelineEntry);
                    if (TableWriter.insert(database, "timeline", contentValues) > 0) {
                        tm.add(1);
                    }
                } else if (timelineEntry instanceof ModuleListEntry) {
                    // Here the relevance bit is 4194304 alone, without the base 1 used for
                    // ModuleTimelineItem.
                    int feedbackPromotionBit = hasRelevancePrompt(timelineEntry.prompt) ? 4194304 : 0;
                    int insertedRows = insertModuleItems(target, chunkType, database, contentValues, (ModuleListEntry) timelineEntry, feedbackPromotionBit);
                    tm.add(insertedRows);
                } else if (timelineEntry instanceof OfferEntry) {
                    putOfferValues(contentValues, (OfferEntry) timelineEntry);
                    if (TableWriter.insert(database, "timeline", contentValues) > 0) {
                        tm.add(1);
                    }
                } else if (timelineEntry instanceof ExtendedEntry) {
                    ExtendedEntry extendedEntry = (ExtendedEntry) ObjectUtils.cast(timelineEntry);
                    putExtendedData(contentValues, extendedEntry);
                    if (TableWriter.insert(database, "timeline", contentValues) > 0) {
                        tm.add(1);
                    }
                } else if (timelineEntry instanceof HighlightEntry) {
                    HighlightEntry highlightEntry = (HighlightEntry) ObjectUtils.cast(timelineEntry);
                    putHighlightValues(contentValues, highlightEntry);
                    if (TableWriter.insert(database, "timeline", contentValues) > 0) {
                        tm.add(1);
                    }
                } else if (timelineEntry instanceof ProfileEntry) {
                    ProfileEntry profileEntry = (ProfileEntry) timelineEntry;
                    putProfileValues(contentValues, profileEntry);
                    if (insertTimelineEntry(database, contentValues, timelineEntry, buildFeedbackPrompts(timelineEntry, contentValues))) {
                        tm.add(1);
                    }
                } else if (timelineEntry instanceof SeparatorEntry) {
                    SeparatorEntry separatorEntry = (SeparatorEntry) ObjectUtils.cast(timelineEntry);
                    putSeparatorValues(contentValues, separatorEntry);
                    if (TableWriter.insert(database, "timeline", contentValues) > 0) {
                        tm.add(1);
                    }
                } else if (timelineEntry instanceof AnnouncementEntry) {
                    AnnouncementEntry announcementEntry = (AnnouncementEntry) ObjectUtils.cast(timelineEntry);
                    putAnnouncementValues(contentValues, announcementEntry);
                    if (TableWriter.insert(database, "timeline", contentValues) > 0) {
                        tm.add(1);
                    }
                } else if (timelineEntry instanceof NoticeEntry) {
                    NoticeEntry noticeEntry = (NoticeEntry) ObjectUtils.cast(timelineEntry);
                    // The notice is rebuilt with the resolved prompt before its columns are
                    // written; the received entry is left unchanged.
                    DataFormat lv = findPromptTarget(target, noticeEntry, noticeEntry.promptSource);
                    putNoticeValues(contentValues, noticeEntry.toBuilder().setPrompt(lv).build());
                    if (TableWriter.insert(database, "timeline", contentValues) > 0) {
                        tm.add(1);
                    }
                }
            }
            // Listeners are only notified when at least one row was written and a change key
            // exists. An entry matching no branch above writes nothing and counts nothing.
            if (tm.total() > 0 && target.changeKey != null) {
                ChangeNotifier.notifyChange(target.changeKey, timelineIdentifier);
            }
            errorReport.put("deleteOlder", target.deleteOlder);
            // Older rows are deleted only after all inserts, with a selection chosen by the target
            // type. The deleteOlder flag is recorded whether or not it is set.
            if (target.deleteOlder) {
                errorReport.put("deleteTimelineEntities", "BEGIN");
                deleteTimelineRowsForQuery(database, timelineIdentifier, TimelineDeleteQueries.selection(target.type),
                        TimelineDeleteQueries.selectionArgs(target.type));
                errorReport.put("deleteTimelineEntities", "END");
            }
        } catch (final SQLException sqlException) {
            // The error is attached to the same report that holds the BEGIN/END markers, and the
            // partial count is still returned.
            ErrorReporter3.report(errorReport.withError(sqlException));
        }

        return tm;

    }

}

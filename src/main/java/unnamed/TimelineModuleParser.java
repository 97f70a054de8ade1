/*
 * Walks a timeline Cursor once and turns its rows into ImageConfig items, filling one builder per
 * output position. Each builder is emitted only once the next row has been read, because its
 * divider, visibility and group-end flags depend on that successor. Rows sharing a timeline item
 * key and sort key are collapsed by advanceToGroupEnd, which moves the cursor to the group's last
 * row. Along the way it records item id positions, tree-entry key positions and the largest
 * timestamp, skips qualifying engagement nudge rows, and splits rows into segments at promoted
 * tweets so ads can be chosen for removal. Everything comes back in a ParseResult, including the
 * keys of removed ads and nudges.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;

import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TimelineModuleParser {

    /**
     * True for entity type 2 or for a display type that isVerticalConvoModule accepts;
     * needsDividerAfter uses it to force a divider after such an item when a new group starts.
     */
    private static boolean isSpacedItem(int entityType, String displayType) {
        return (entityType == 2)
                || ((ConvoModules.ConvoModuleChecks) null).isVerticalConvoModule(displayType);
    }

    /**
     * Entity type 31 always qualifies; entity type 15 qualifies only with the "Vertical" display
     * type and data type 27. In needsDividerAfter either row of the pair matching is enough.
     */
    private static boolean isBottomDividerType(int entityType, int dataType, String displayType) {
        return (entityType == 31)
                || ((entityType == 15) && "Vertical".equals(displayType)
                    && (dataType == 27));
    }

    /**
     * Same shape as isBottomDividerType but for entity type 1, or type 15 "Vertical" rows of data
     * type 1; needsDividerAfter skips this check for timeline item type 14.
     */
    private static boolean isTopDividerType(int entityType, int dataType, String displayType) {
        return (entityType == 1) ||
                ((entityType == 15) && "Vertical".equals(displayType)
                        && (dataType == 1));
    }

    /**
     * details is only deserialized for entity type 15, so other rows pass null and get false.
     */
    private static boolean isVerticalWithContextLine(int entityType, ModuleDetails details) {
        return (entityType == 15)
                && (details != null)
                && "VerticalWithContextLine".equals(details.displayType);
    }

    /**
     * Precondition: the cursor sits on the first row of a group. It moves forward while rows keep
     * the same key and sort key, then steps back one row so the cursor rests on the group's last
     * row; margin left and margin top record the first and last positions. Example: a group on
     * positions 4 to 6 stops when moveToNext reaches 7 or runs off the end, moves back to 6, and
     * returns 6.
     */
    public static int advanceToGroupEnd(String id, String sortId, Cursor cursor, ImageConfig.Builder builder) {
        builder.setDark(true);
        builder.setMarginLeft(cursor.getPosition());

        while (cursor.moveToNext()) {
            final String rowId = cursor.getString(CursorColumns.TIMELINE_ITEM_KEY);
            final String rowGroup = cursor.getString(CursorColumns.SORT_KEY);

            if (!(id.equals(rowId) && sortId.equals(rowGroup)))
                break;
        }
        // Needed on both exits: after a mismatch the cursor is one row past the group, and after
        // moveToNext fails it is past the end.
        cursor.moveToPrevious();

        final int pos = cursor.getPosition();
        builder.setMarginTop(pos);

        return pos;
    }

    /**
     * Returns ParseResult.EMPTY for a null cursor or an empty one. A positive limit caps the
     * output at limit items; zero or less means no cap.
     */
    public static ParseResult parseTimeline(final Cursor cursor, final int limit, final RowCallback rowCallback) {
        if (cursor == null)
                return ParseResult.EMPTY;

        final int rowCount = cursor.getCount();
        // Sized by row count, an upper bound, since grouped rows share one slot and skipped nudge
        // rows take none.
        final ActionList<ImageConfig>             cards      = ActionList.withExpectedSize(rowCount);
        final List<ImageConfig.Builder>           builders   = CollectionUtils.newList(rowCount);
        final LongIntMap<Integer>                 positions  = new LongIntMap<Integer>(rowCount);
        // Insertion order keeps keyPositions in row order.
        final Map<String, Integer>                keyPosition = new LinkedHashMap<String, Integer>();
        Set<AdToDelete> adsToDelete = SetBuilder.empty();
        // Entity keys of nudge rows that were skipped or later withdrawn; merged into adjustedKeys
        // at the end.
        final Set<String>                         nudged     = new HashSet<String>();

        // Stays -1 when no row has a timestamp other than -1; returned as maxSortKey.
        long ts = -1L;
        if (cursor.moveToFirst()) {
            // currentTimelineItemPos is the output slot for this row. rowHeight advances once per
            // row read, including skipped and grouped rows, so it equals the cursor position of
            // each row as it is read. dividerRun counts spacing-type rows since the group started,
            // and minSpacing is the latest ad spacing value.
            int             currentTimelineItemPos  = 0
                          , rowHeight   = 0
                          , dividerRun  = 0
                          , minSpacing  = 0;

            // Builder of the previous emitted row, held back until this row settles its divider
            // flags; null before the first row and after the limit break.
            ImageConfig.Builder currentBuilder = null;

            int             previousEntityType      = 0
                          , previousDataType        = 0
                          , previousSubType         = 0;
            String          previousEntityKey       = null
                          , previousDisplayType     = null
                          , previousTimelineItemKey = null;

            // Closed segments, each ending at a promoted tweet; previousAds holds the rows of the
            // segment still open.
            final List<AdSpacingCalculator> previousSpacingAds  = new ArrayList<>();
            ActionList<TimelineItemProxy>  previousAds      = ActionList.create();

            TreeEntry       t      = null;
            Badge           previousBadge  = null;

            // Null when the engagement nudge flag is off; checkNextBadge can only be set while
            // that flag is on.
            EngagementNudgeTracker nudgeTracker = NudgeFlags.isEngagementNudgeEnabled() ? GraphRegistry.getInstance().getGraph(ChoiceSelectionGraph.class).getEngagementNudgeTracker() : null;
            int timelineItemType = 0;
            boolean hasNudge = false;
            // Set when the badge of the following row decides whether the nudge is removed.
            boolean checkNextBadge = false;
            do {
                final ImageConfig.Builder b;
                // A new builder is created only when this slot has none; a skipped nudge row
                // leaves the position unchanged, so the next row reuses and overwrites the same
                // builder.
                if (currentTimelineItemPos >= builders.size()) {
                    b = new ImageConfig.Builder();
                    builders.add(currentTimelineItemPos, b);
                } else {
                    b = builders.get(currentTimelineItemPos);
                }

                timelineItemType = cursor.getInt(CursorColumns.TIMELINE_ITEM_TYPE);
                final long timestamp = cursor.getLong(CursorColumns.TIMESTAMP);
                final long timelineItemId = cursor.getLong(CursorColumns.TIMELINE_ITEM_ID);
                final String timelineItemKey = cursor.getString(CursorColumns.TIMELINE_ITEM_KEY);
                final String sortKey = cursor.getString(CursorColumns.SORT_KEY);
                int entityType = cursor.getInt(CursorColumns.ENTITY_TYPE);

                ClientEventInfo clientEventInfo = null;
                Badge badge = null;

                // With tracking off, both values stay null, so neither the nudge check nor the
                // badge check below can match.
                if (NudgeFlags.isTrackingEnabled()) {
                    byte[] clientEventBlob = cursor.getBlob(CursorColumns.CLIENT_EVENT_INFO);
                    clientEventInfo = ByteSerializer.deserialize(clientEventBlob, ClientEventInfo.SERIALIZER);

                    byte[] blob = cursor.getBlob(CursorColumns.BADGE);
                    badge = ByteSerializer.deserialize(blob, Badge.SERIALIZER);
                }

                final int dataType                  = cursor.getInt(CursorColumns.DATA_TYPE);
                final int subType                 = cursor.getInt(CursorColumns.SUB_TYPE);

                // Module details exist only for entity type 15; displayType follows them and is
                // null for all other rows.
                final ModuleDetails details = (entityType == 15) ?
                        ByteSerializer.deserialize(cursor.getBlob(CursorColumns.MODULE_DETAILS), ModuleDetails.SERIALIZER) : null;
                final String displayType = (details != null) ? details.displayType : null;
                final String entityKey       = cursor.getString(CursorColumns.ENTITY_KEY);

                b.setUrl(timelineItemKey);
                b.setLabel(entityKey);
                b.setWidth(dataType);
                b.setDuration(timelineItemId);
                b.setEnabled(cursor.getInt(CursorColumns.ENABLED) == 1);

                // additional flags
                final int extendedFlags = cursor.getInt(CursorColumns.EXTENDED_FLAGS);

                // ads calculations
                if (TweetTypeChecker.supportsAdSpacing(timelineItemType)) {
                    // Reread on every ad-spacing row; the last value read also gates the removal
                    // pass after the loop.
                    minSpacing = FeatureSwitches.get().getInt("ads_spacing_client_fallback_minimum_spacing", 0);
                    // Returns the open segment with this row appended, or a fresh empty segment
                    // when this row is promoted.
                    previousAds = addSpacingItem(
                            previousSpacingAds, previousAds, minSpacing,
                            cursor, timelineItemKey, dataType, entityKey);
                }

                // -1 marks a missing timestamp and is left out of the maximum.
                if (timestamp != -1L) {
                    ts = Math.max(timestamp, ts);
                }

                // The tree entry is parsed only for vertical conversation module displays. A
                // SQLException while reading it is reported with the row's identifiers and treated
                // as no tree entry.
                try {
                    if (((ConvoModules.ConvoModuleChecks) null).isVerticalConvoModule(displayType)) {
                        t = ByteSerializer.deserialize(cursor.getBlob(CursorColumns.TREE_ENTRY), TreeEntry.SERIALIZER);
                    } else {
                        t = null;
                    }
                } catch (SQLException e) {
                    ErrorReporter.report(new ErrorReport(e)
                            .put("moduleDisplayType", displayType == null ? "" : displayType)
                            .put("isVerticalConvoModule", ((ConvoModules.ConvoModuleChecks) null).isVerticalConvoModule(displayType))
                            .put("entityType", entityType)
                            .put("timelineItemId", timelineItemId)
                            .put("currentTimelineItemPos", currentTimelineItemPos)
                            .put("dataType", dataType));
                    t = null;
                }

                // Set one row earlier by a nudge that stayed in the output. If this row's badge
                // has kind 1, that nudge row's key is recorded, the tracker is told it was removed
                // and hasNudge is cleared; either way the check covers only one row.
                if (checkNextBadge && NudgeFlags.isTrackingEnabled()) {
                    if (badge != null && badge.kind == 1) {
                        nudged.add(previousEntityKey);
                        nudgeTracker.markNudgeRemoved();
                        hasNudge = false;
                    }

                    checkNextBadge = false;
                }

                // A row counts as the inline engagement nudge when its client event name matches
                // that prompt and the nudge flag is on.
                if (clientEventInfo != null && clientEventInfo.name != null && clientEventInfo.name.equals("onboarding_engagement-nudge-inline-prompt") && NudgeFlags.isEngagementNudgeEnabled()) {
                    boolean hasActiveBadge = previousBadge != null && previousBadge.kind == 1;
                    // With tracking off the nudge always counts as shown; with it on, the
                    // tracker's time check or a kind-1 badge on the previous row decides.
                    boolean showEngagementNudge = !NudgeFlags.isTrackingEnabled() ? true :
                            ((nudgeTracker != null && nudgeTracker.shouldShowNudge(timestamp)) || hasActiveBadge);
                    if (showEngagementNudge) {
                        nudged.add(entityKey);
                        if (nudgeTracker != null) {
                            nudgeTracker.markNudgeRemoved();
                        }

                        // The nudge row itself is not added to the result.
                        rowHeight += 1;
                        // continue jumps straight to moveToNext, so currentBuilder, the
                        // previous-row fields and the position stay as they were and the next row
                        // is compared with the row before the nudge.
                        continue;
                    } else {
                        // A nudge that is not shown stays in the output; with tracking on, the
                        // next row's badge decides whether it is withdrawn.
                        if (NudgeFlags.isTrackingEnabled()) {
                            hasNudge = true;
                            checkNextBadge = true;
                        }
                    }
                }

                // The row at position limit gets no style and no key position; only root tree
                // entries are recorded in keyPosition.
                if (t != null && (limit <= 0 || currentTimelineItemPos != limit)) {
                    if (!t.hasParent()) {
                        keyPosition.put(entityKey, currentTimelineItemPos);
                    }

                    b.setStyle(new FilterConfig.Builder()
                            .setName(entityKey)
                            .setEnabled(entityType == 28)
                            .setHandler(t)
                            .build());
                }

                // Read on every row; either switch being on enables the expiry and flags read for
                // data type 1 rows.
                final boolean isAudioAvatarDiscoveryEnabled = FeatureSwitches.get().getBoolean("android_audio_avatar_discovery_api_enabled", false)
                        || FeatureSwitches.get().getBoolean("android_fleets_avatar_ring_discovery_api_enabled", false);

                // Data type 1 rows also take a timestamp, and with the switches on an expiry and
                // flags, from fixed column indexes rather than CursorColumns names.
                if (dataType == 1) {
                    final long timestampTweetId = cursor.getLong(1);
                    b.setTimestamp(timestampTweetId);
                    if (isAudioAvatarDiscoveryEnabled) {
                        b.setExpiry(cursor.getLong(5));
                        b.setFlags(cursor.getInt(31));
                    }
                }

                // timeline positions
                if (timelineItemId > 0L)
                    positions.put(timelineItemId, currentTimelineItemPos);

                // grouping
                final boolean divider = shouldInsertDivider(currentTimelineItemPos,
                        new ModuleDescriptor().withEntityKey(timelineItemKey).withEntityType(entityType)
                                .withDisplayType(displayType).withDataType(dataType).withSubType(subType),
                        new ModuleDescriptor().withEntityKey(previousTimelineItemKey).withEntityType(previousEntityType)
                                .withDisplayType(previousDisplayType).withDataType(previousDataType).withSubType(previousSubType));
                // shouldInsertDivider is false at position 0. A true result marks this row
                // animated and, below, hides the divider after the previous row.
                if (divider) b.setAnimated(true);
                // A change of timeline item key closes the previous group: its builder is marked
                // circular and the divider run restarts at 0.
                final boolean newGroup = !timelineItemKey.equals(previousTimelineItemKey);
                if (newGroup) {
                    if (currentBuilder != null) {
                        currentBuilder.setCircular(true);
                    }

                    dividerRun = 0;
                }
                // Radius counts spacing-type rows seen earlier in the same group. Example: data
                // types 1, 1, 2, 1 in one group get radius 0, 1, 2, 2.
                b.setRadius(dividerRun);
                if (isSpacingType(dataType))
                    ++dividerRun;

                // Flags of the previous row are set here because they depend on this row.
                if (currentBuilder != null) {
                    boolean hasBottomSpacing = needsDividerAfter(
                            timelineItemType,
                            divider,
                            previousEntityType,
                            entityType,
                            previousDataType,
                            dataType,
                            newGroup,
                            previousDisplayType,
                            displayType,
                            t,
                            extendedFlags);

                    // setDividerHidden takes the inverse of the needsDividerAfter result.
                    currentBuilder.setDividerHidden(!hasBottomSpacing);

                    boolean isVerticalContextLine =
                            isVerticalWithContextLine(entityType, details);
                    // The previous row becomes visible when this row is a
                    // "VerticalWithContextLine" module and neither row has data type 2.
                    if (isVerticalContextLine &&
                            dataType != 2 &&
                            previousDataType != 2) {
                        currentBuilder.setVisible(true);
                    }
                }

                // Height is taken before any group skip, so it records the cursor position of the
                // group's first row.
                b.setHeight(rowHeight);
                // For a row with a sort key, the cursor jumps to the group's last row and
                // rowHeight becomes that position; the ++rowHeight below turns it into the next
                // row's position.
                if (TextChecks.isNotEmpty(sortKey))
                    rowHeight = advanceToGroupEnd(timelineItemKey, sortKey, cursor, b);

                // The previous row is built only now, after its flags are final; rowCallback sees
                // the cursor where this row left it, not at the built row.
                if (currentBuilder != null) {
                    final ImageConfig image = currentBuilder.build();
                    cards.add(image);
                    if (rowCallback != null)
                        rowCallback.onRow(cursor, image);
                }

                ++currentTimelineItemPos;

                // Rows of entity type 13 do not become the previous row.
                if (entityType != 13) {
                    previousDisplayType = displayType;
                    previousTimelineItemKey = timelineItemKey;
                    previousDataType = dataType;
                    previousEntityKey = entityKey;
                    previousBadge = badge;
                    previousSubType    = subType;
                    previousEntityType = entityType;
                }

                // Example with limit 3: the row at position 3 emits row 2, then the count reaches
                // 4 and its own builder is dropped, giving three items. Its id is still recorded
                // in positions.
                if (limit > 0 && currentTimelineItemPos > limit) {
                    currentBuilder = null;
                    break;
                }
                ++rowHeight;
                currentBuilder = b;
            } while (cursor.moveToNext());

            // Ad removal runs only when the last spacing value was positive and the last row's
            // item type supports spacing. The open segment is closed without a promoted ad.
            if (minSpacing > 0 && TweetTypeChecker.supportsAdSpacing(timelineItemType)) {
                if (!previousAds.isEmpty()) {
                    previousSpacingAds.add(new AdSpacingCalculator(previousAds.build(), null, minSpacing));
                }

                // The first segment is dropped before collecting the ads to remove.
                if (!previousSpacingAds.isEmpty()) {
                    previousSpacingAds.remove(0);

                    adsToDelete = new SegmentKeyCollector(previousSpacingAds).collectKeys();
                }

                AdRemovalEventLogger eventLoggerWithTarget = new AdRemovalEventLogger(AbstractLogHandler.get());
                // Logged whenever this block runs, even when no ads were chosen.
                eventLoggerWithTarget.logMinimumSpacingAdRemoval(adsToDelete, timelineItemType, UserIdentifier.getCurrent());
            }

            // If the cursor is left before its first row, EMPTY is returned and any ad or nudge
            // keys are discarded.
            if (cursor.getPosition() == -1)
                return ParseResult.EMPTY;

            // The last emitted row has no successor, so it closes its group here, and its divider
            // is hidden only when the last tree entry read has a parent.
            if (currentBuilder != null) {
                currentBuilder.setCircular(true);

                if (isCollapsed(t)) {
                    currentBuilder.setDividerHidden(true);
                } else {
                    currentBuilder.setDividerHidden(false);
                }

                final ImageConfig image = currentBuilder.build();
                cards.add(image);
                if (rowCallback != null)
                    rowCallback.onRow(cursor, image);
            }

            // A nudge still in the output logs a shown event unless the tracker reports one sent
            // within its window, and is marked sent either way.
            if (hasNudge && nudgeTracker != null) {
                if (!nudgeTracker.isWithinWindow("time_engagement_nudge_sent")) {
                    AdRemovalEventLogger eventLoggerWithTarget = new AdRemovalEventLogger(
                            AbstractLogHandler.get());
                    eventLoggerWithTarget.logEngagementNudgeShown(UserIdentifier.getCurrent());
                }
                nudgeTracker.markNudgeSent();
            }
        }

        // Entity ids of ads chosen for removal are combined with nudged entity keys; duplicates
        // collapse in the set.
        final SetBuilder adjustedKeys = SetBuilder.withExpectedSize(adsToDelete.size() + nudged.size());
        for (final AdToDelete adToDelete : adsToDelete) {
            adjustedKeys.add(adToDelete.getEntityId());
        }
        adjustedKeys.addAll(nudged);


        return new ParseResult(cards.build(), positions, keyPosition, ts, (Set<String>) adjustedKeys.build());
    }

    /**
     * Builds a {@code List<TimelineItemProxy>} only containing a single subset separated by promoted tweets.
     *
     * @param spacingAds   The list of AdSpacing List of segments.
     * @param previousAds  Items collected since the last promoted tweet.
     * @param minimumSpace Minimum Spacing amount.
     * @param cursor       Cursor to the current position in the timeline.
     * @param id           The timeline item key.
     * @param dataType     The row's data type.
     * @param entityKey    The row's entity key.
     */
    private static ActionList<TimelineItemProxy> addSpacingItem(
            final List<AdSpacingCalculator> spacingAds,
            final ActionList<TimelineItemProxy> previousAds,
            final int minimumSpace,
            final Cursor cursor,
            final String id,
            final int dataType,
            final String entityKey) {

        // Spacing only applies to a positive minimumSpace.
        if (minimumSpace > 0) {
            // The item id is read from a fixed column index of the current row.
            final long timelineItemId = cursor.getLong(1);
            final byte[] promotedTweetInfoBlob = cursor.getBlob(CursorColumns.PROMOTED_TWEET_INFO);
            final PromotedTweetInfo pti = ByteSerializer.deserialize(promotedTweetInfoBlob, PromotedTweetInfo.SERIALIZER);
            // A row is promoted when its info blob deserializes to a non-empty value. It then
            // closes the open segment with its own AdToDelete and starts a new empty one, without
            // being added to any segment's items.
            final boolean isPromoted = pti != null && !pti.isEmpty();
            final boolean isTwitterTweet = dataType == 1;

            if (isPromoted) {
                spacingAds.add(new AdSpacingCalculator(previousAds.build(), new AdToDelete(entityKey, timelineItemId, pti.id), minimumSpace));

                return ActionList.create();
            }

            // Non-promoted rows join the open segment, flagged by whether their data type is 1.
            previousAds.add(new TimelineItemProxy(id, isTwitterTweet));
        }
        return previousAds;
    }

    /**
     * True only for a tree entry that has a parent; null gives false.
     */
    private static boolean isCollapsed(TreeEntry treeEntry) {
        return treeEntry != null && treeEntry.hasParent();
    }

    /**
     * Whether or not a divider element should be inserted between the two items.
     */
    private static boolean shouldInsertDivider(final int        pos
            , final ModuleDescriptor current
            , final ModuleDescriptor previous) {
        // Position 0 never gets a divider; there the previous descriptor holds only the initial
        // null and zero values.
        return (pos != 0) && isDifferentGroup(current, previous);
    }

    /**
     * Determines if a description is eligible for dividers.
     */
    private static boolean isDividerEligible(final ModuleDescriptor desc) {
        // Types 10, 12, 23, 26 and 30 are always eligible; types 15 and 1 depend on subtype bits,
        // and 15 also on display type; every other type is not eligible.
        switch (desc.getEntityType()) {
            case 10:  // fall-through
            case 12: {
                return true;
            }
            case 15: {
                // Vertical conversation modules need subtype bit 15 or data type 13; other type-15
                // modules need bit 4, 3 or 24.
                if (((ConvoModules.ConvoModuleChecks) null).isVerticalConvoModule(desc.getDisplayType())) {
                    return ViewFlags.hasBit15(desc.getSubType()) ||
                            ModuleDescriptor.dataTypeOf(desc) == 13;
                } else {
                    return ViewFlags.hasBit4(desc.getSubType())
                            || ViewFlags.hasBit3(desc.getSubType())
                            || ViewFlags.hasBit24(desc.getSubType());
                }
            }
            case 1: {
                return ViewFlags.hasBit15(desc.getSubType()) || ViewFlags.hasBit18(desc.getSubType());
            }
            case 23:
            case 26:  // fall-through
            case 30: {
                return true;
            }
            default:
                return false;
        }
    }

    private static boolean isDifferentGroup(ModuleDescriptor current, ModuleDescriptor previous) {
        // Rows with equal entity keys are never treated as different groups.
        if (ObjectUtils.areEqual(current.getEntityKey(), previous.getEntityKey()))
            return false;

        // When both rows have subtype bit 15 and the previous row also has bit 19, no boundary is
        // placed between them.
        if (ViewFlags.hasBit15(ModuleDescriptor.subTypeOf(current)) && ViewFlags.hasBit15(ModuleDescriptor
                .subTypeOf(previous))) {
            if (ViewFlags.hasBit19(ModuleDescriptor.subTypeOf(previous)))
                return false;
        }

        // Bit 22 on the previous row's subtype forces a boundary; otherwise one eligible row of
        // the pair is enough.
        if (ViewFlags.hasBit22(previous.getSubType())) {
            return true;
        } else {
            return isDividerEligible(current) || isDividerEligible(previous);
        }
    }

    /**
     * Whether a row of this data type counts toward the divider run.
     */
    private static boolean isSpacingType(int dataType) {
        // Data types 0, 2, 14 and 18 do not advance dividerRun; every other value does.
        return (dataType != 14)
                && (dataType != 0)
                && (dataType != 2)
                && (dataType != 18);
    }

    /**
     * Determines whether a divider/line spacer should be drawn after the previous row.
     *
     * @param entryType    the timeline item type
     * @param divider       whether or not the current item has divider above it.
     * @param previousType  the entity type of the previous row.
     * @param currentType   the current Entity type.
     * @param previousData  the previous Data Type
     * @param currentData   the current data type
     * @param newGroup      whether the current row starts a new group.
     * @param previousDisplayType  The display type of the visually preceding item.
     * @param currentDisplay  The display type of the current item.
     * @param entry         the current row's tree entry, if any.
     * @param extendedFlags the current row's extended flags (not used).
     */
    static boolean needsDividerAfter(
            int entryType,
            boolean divider,
            int previousType,
            int currentType,
            int previousData,
            int currentData,
            boolean newGroup,
            String previousDisplayType,
            String currentDisplay,
            TreeEntry entry,
            int extendedFlags) {
        // Checks run in order and the first match wins: a divider above the current row suppresses
        // one after the previous row, a new group whose entry has a parent gets none, and a new
        // group after a spaced item gets one. Example: previous entity type 2, a new group, no
        // divider and a parentless entry returns true at the third check.
        if (divider) return false;
        if (newGroup && isCollapsed(entry)) return false;
        if (newGroup && isSpacedItem(previousType, previousDisplayType)) return true;

        // The switch affects only data type 13 rows and data type 1 rows that follow data type 2.
        boolean removeModuleDivider = FeatureSwitches.get().isEnabled("af_ui_vdl_m2_remove_timeline_module_dividers_enabled");

        // A data type 13 row inside its group that is itself a spaced item forces a divider;
        // otherwise the switch can suppress it, and without the switch the checks below decide.
        if (currentData == 13) {
            if (!newGroup && isSpacedItem(currentType, currentDisplay))
                return true;
            else if (removeModuleDivider)
                return false;
        }

        if (previousData == 2
                && currentData == 1
                && removeModuleDivider) {
            return false;
        }
        // Top divider types are skipped for timeline item type 14, but bottom divider types still
        // apply.
        if (entryType != 14 && (isTopDividerType(previousType, previousData, previousDisplayType) ||
                isTopDividerType(currentType, currentData, currentDisplay))) return true;
        return isBottomDividerType(previousType, previousData, previousDisplayType) ||
                isBottomDividerType(currentType, currentData, currentDisplay);
    }

    /**
     * Called once per emitted ImageConfig, in output order.
     */
    public interface RowCallback {
        public void onRow(Cursor c, ImageConfig image);
    }

    public static class ParseResult {
        /**
         * maxSortKey is -1, the same value a parse yields when no row has a timestamp.
         */
        public static final ParseResult EMPTY = new ParseResult(ActionList.empty(), new LongIntMap<Integer>(), ItemBinderMatchers.emptyMap(), -1L, SetBuilder.empty());

        public final List<ImageConfig>     items;
        /**
         * Maps each positive timeline item id to its output position.
         */
        public final LongIntMap<Integer>   positions;
        /**
         * Entity keys of root tree entries mapped to their output position, in row order.
         */
        public final Map<String, Integer>  keyPositions;
        /**
         * The largest row timestamp other than -1, or -1.
         */
        public final long                  maxSortKey;
        /**
         * Entity ids of ads chosen for removal plus entity keys of nudge rows.
         */
        public final Set<String>           adjustedKeys;

        public ParseResult(
                List<ImageConfig> i,
                LongIntMap<Integer> p,
                Map<String, Integer> k,
                long s,
                Set<String> keys) {
            items        = i;
            positions    = p;
            keyPositions = k;
            maxSortKey   = s;
            adjustedKeys = keys;
        }
    }

    /**
     * Mutable snapshot of one row's divider-relevant values, built fresh for each row through the
     * chained with-setters.
     */
    private static class ModuleDescriptor {
        private String entityKey;
        private int entityType;
        private String displayType;
        private int dataType;
        private int subType;

        static int dataTypeOf(ModuleDescriptor d) {
            return d.dataType;
        }

        static int subTypeOf(ModuleDescriptor d) {
            return d.subType;
        }

        public String getEntityKey() {
            return entityKey;
        }

        public int getEntityType() {
            return entityType;
        }

        public String getDisplayType() {
            return displayType;
        }

        public int getSubType() {
            return subType;
        }

        public ModuleDescriptor withEntityKey(String entityKey) {
            this.entityKey = entityKey;
            return this;
        }

        public ModuleDescriptor withEntityType(int entityType) {
            this.entityType = entityType;
            return this;
        }

        public ModuleDescriptor withDisplayType(String displayType) {
            this.displayType = displayType;
            return this;
        }

        public ModuleDescriptor withDataType(int dataType) {
            this.dataType = dataType;
            return this;
        }

        public ModuleDescriptor withSubType(int subType) {
            this.subType = subType;
            return this;
        }
    }
}

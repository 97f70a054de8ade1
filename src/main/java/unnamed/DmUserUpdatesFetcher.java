/*
 * Fetches direct-message user updates with an authenticated POST and stores what comes back.
 * buildRequest assembles the endpoint with fixed flags plus settings-driven filters. It adds the
 * saved cursor only when the conversation cache is under its entry limit and both cached icon
 * values exist. handleResponse then routes the parsed event by type, writes conversations and icon
 * sizes for type 7, records a changed cursor, and flushes notifications when anything was written.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

/**
 * Fetches DM user updates from /1.1/dm/user_updates.json.
 */
public class DmUserUpdatesFetcher extends BaseDmFetcher<ScheduledEvent> {

    private final Context context;
    /**
     * Cursor from the previous fetch; handleResponse compares it with the response label to detect
     * a change, and buildRequest may send it to resume.
     */
    private final String cursor;
    private final DatabaseHelper2 databaseHelper;
    private final ItemActionListener2 listener;
    private final DmCacheDatabase cacheDatabase;
    private final UserSettings userSettings;
    /**
     * Read once in the constructor, so later changes to the switch do not reach this fetcher's
     * requests.
     */
    private final boolean nsfwFilteringEnabled;

    /**
     * Set by handleResponse when conversations were written or the cursor changed; nothing here
     * sets it back to false once it is true.
     */
    boolean dirty = false;

    public DmUserUpdatesFetcher(Context context,
                                UserIdentifier owner, String cursor,
                                DatabaseHelper2 dbHelper,
                                DmDatabaseWriter dbWriter,
                                ItemActionListener2 listener,
                                DmCacheDatabase cacheDatabase,
                                UserSettings userSettings,
                                Enableable2 nsfwFilteringSwitch) {
        super(owner, dbWriter);
        this.context = context;
        this.cursor = cursor;
        this.databaseHelper = dbHelper;
        this.listener = listener;
        this.cacheDatabase = cacheDatabase;
        this.userSettings = userSettings;
        this.nsfwFilteringEnabled = nsfwFilteringSwitch.isEnabled();
    }

    @Override
    protected GraphQlEndpointConfig<ScheduledEvent, EntityList> createParser()
    {
        return new JsonItemParser();
    }

    @Override
    protected void handleResponse(ApiResponse<ScheduledEvent, EntityList> response)
    {
        ScheduledEvent event = response.result;
        // A null result writes nothing and flushes no notifications.
        if (event != null) {
            UriNotifier notifier = createNotifier(context);
            final long userId = getUser().getId();

            // Only types 1 and 7 do type-specific work; any other type goes straight on to the
            // cursor check below.
            switch (event.getType()) {
                case 1:
                    sendUpdate(event, notifier);
                    break;
                case 7:
                    databaseWriter.writeConversations(event, notifier);

                    // The left and right icons pass through checkNotNull, while the footer icon
                    // may be absent and is then skipped.
                    Icon2 userAvatar1 = Preconditions2.checkNotNull(event.getLeftIcon());
                    Icon2 userAvatar2 = Preconditions2.checkNotNull(event.getRightIcon());
                    Icon2 inbox = event.getFooterIcon();

                    // Stores each icon's encoded width and height under the first-argument values
                    // 19, 20 and, when present, 21; buildRequest reads 19 and 20 back, and needs
                    // both to be non-empty before it resumes from a cursor.
                    databaseHelper.updateTimelineCursor(19, 0, userId, 0,
                            IconEncoder.encode(userAvatar1.getWidth(), userAvatar1.getHeight()));
                    databaseHelper.updateTimelineCursor(20, 0, userId, 0,
                            IconEncoder.encode(userAvatar2.getWidth(), userAvatar2.getHeight()));

                    if (inbox != null) {
                        databaseHelper.updateTimelineCursor(21, 0, userId, 0,
                                IconEncoder.encode(inbox.getWidth(), inbox.getHeight()));
                    }

                    dirty = true;
                    break;
            }

            // A null label goes through orEmptyString before the comparison; a differing value is
            // saved under key 12 and the event is applied to the cache database.
            String newCursor = Preconditions2.orEmptyString(event.label);
            if (!cursor.equals(newCursor)) {
                dirty = true;
                databaseHelper.updateTimelineCursor(12, 0, userId, 0, newCursor);
                cacheDatabase.applyFetchResponse(event);
            }

            // Notifications are flushed once at the end rather than after each write.
            if (dirty) {
                notifier.flushNotifications();
            }
        }
    }

    @Override
    protected HttpEndpointBuilder buildRequest()
    {
        // All query flags are fixed except filter_low_quality, taken from user settings, and the
        // NSFW value captured at construction.
        HttpEndpointBuilder builder = new HttpEndpointBuilder()
                .path("/1.1/dm/user_updates.json")
                .toGraphQlBuilder()
                .booleanParam("dm_users", true)
                .booleanParam("include_groups", true)
                .booleanParam("include_inbox_timelines", true)
                .booleanParam("filter_low_quality", userSettings.shouldFilterLowQuality())
                .booleanParam("nsfw_filtering_enabled", nsfwFilteringEnabled)
                .stringParam("include_quality", QualityFilter.ALL.getValue())
                .booleanParam("supports_reactions", true)
                .post()
                .authenticated()
                .build();

        // Past the cache entry limit the inbox is reset instead of resumed from the cursor
        final boolean needsMediaIcons = databaseWriter.getConversationEntryCount()
                >= DmFeatureFlags.getAndroidDmInboxCacheMaxEntryLimit();
        // Example: with a limit of 500 and 500 stored entries the comparison is true, so only the
        // reset event is logged and no cursor parameter is added.
        if (needsMediaIcons) {
            Analytics.log(new ClientEventLog(getUser())
                    .setEventName("messages:inbox:::reset_inbox"));
        } else {
            final long userId = getUser().getId();
            final String cachedAvatar1 = databaseHelper.getCursor4(19, 0, userId);
            final String cachedAvatar2 = databaseHelper.getCursor4(20, 0, userId);
            // Both icon values written by handleResponse for type 7 must be non-empty; otherwise
            // the cursor is left off even when one is stored.
            final boolean rebuildMediaCaches = StringUtilsKt.isNotEmpty(cachedAvatar1)
                    && StringUtilsKt.isNotEmpty(cachedAvatar2);

            if (StringUtilsKt.isNotEmpty(cursor) && rebuildMediaCaches) {
                builder.stringParam("cursor", cursor);
            }
        }

        return builder;
    }

    /**
     * Always reports more data, whatever the response contained.
     */
    @Override
    boolean hasMore()
    {
        return true;
    }

    /**
     * Forwards the event and notifier to the listener with both boolean flags set to true.
     */
    void sendUpdate(ScheduledEvent event, UriNotifier notifier)
    {
        listener.onAction(event, notifier, true, true);
    }
}

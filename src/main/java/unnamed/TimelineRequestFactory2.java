/*
 * Turns a TimelineRequestSpec into a concrete timeline request. create asks createRequestForType
 * for a request chosen by the timeline's integer type, applies the spec's config to it, and throws
 * when no request exists. createRequestForType first reads inputs that most branches share: page
 * size, owner id, refresh flag, per-user database, bucket type and auto-play mode. It then
 * switches on the type, and most branches pass the cursor provider from resolveBucket. The
 * typeahead tracker provider is consulted only for types 14 and 61, and subclasses may override
 * createRequestForType to change which types are supported.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.util.Map;
import javax.inject.Provider;

public class TimelineRequestFactory2 implements Converter<TimelineRequestSpec, Request3<?, ?>> {
    private final Context context;
    /**
     * Read through the Provider at build time, so a tracker is obtained only when a type 14 or 61
     * request is built.
     */
    private final Provider<TypeaheadTracker> ominiboxControllerTypeaheadProvider;

    public TimelineRequestFactory2(Context context, Provider<TypeaheadTracker> provider) {
        this.context = context;
        this.ominiboxControllerTypeaheadProvider = provider;
    }

    /**
     * Buckets 2, 3 and 4 each map to their own cursor field on the spec, and any other bucket
     * value falls back to DefaultCursorProvider.INSTANCE. For example, bucketType 3 returns
     * spec.cursor3 as it is, even when that field is null.
     */
    public static CursorProvider resolveBucket(TimelineRequestSpec spec) {
        int bucketType = spec.bucketType;
        if (bucketType == 2) {
            return spec.cursor2;
        }
        if (bucketType == 3) {
            return spec.cursor3;
        }
        return bucketType == 4 ? spec.cursor4 : DefaultCursorProvider.INSTANCE;
    }

    @Override
    public final Request3<?, ?> create(TimelineRequestSpec spec) {
        Request3<?, ?> request = createRequestForType(spec);
        // Config is applied only to a non-null request, so a type with no request reaches the
        // exception below rather than a NullPointerException.
        if (request != null) {
            request.applyConfig(spec.config);
            return request;
        } else {
            // Reached for unlisted types, for the types listed under default, and for type 26 with
            // neither a parent nor extra data.
            throw new RuntimeException("No request found for this timeline type: " + spec.timeline.type);
        }
    }

    protected Request3<?, ?> createRequestForType(TimelineRequestSpec spec) {
        CursorParams cursorParams;
        TimelineIdentifier timelineIdentifier = spec.timeline;
        int pageSize = spec.pageSize;
        // The owner from the timeline identifier is kept apart from spec.user, which is the
        // account passed to every request and used to open the database.
        UserIdentifier ownerIdentifier = UserIdentifier.fromId(timelineIdentifier.ownerId);
        boolean shouldRefresh = spec.shouldRefresh;
        UserIdentifier userIdentifier = spec.user;
        // Opened before the switch, so the lookup happens even for types that end up returning
        // null.
        DatabaseHelper2 database = DatabaseHelper2.forUser(userIdentifier);
        int bucketType = spec.bucketType;
        // Computed on every call, so the preference check and its possible error report run even
        // for types that ignore the mode.
        int autoPlayMode = getAutoPlayMode();
        switch (timelineIdentifier.type) {
            case 1:
                // Type 1 takes no bucket or cursor provider, and uses only spec.params and the
                // page size.
                return new PagedParamsTimelineRequest(this.context, userIdentifier, spec.params, pageSize);
            case 2:
                // A client event is logged only when the combined network forecast is POOR, and
                // the request below is built the same way in both cases.
                if (NetworkForecastSubscription.getInstance().getCombinedLastItem() == NetworkQuality.POOR) {
                    EventReporter.log(new ClientEventLog(userIdentifier).setEventNamespace("profile", "super_follow_tweets", "stream", null, "poor_network"));
                }
                // The literal 2 repeats the timeline type; types 27 and 28 build the same request
                // class with their own type value and event namespace.
                return new ProfileTimelineRequest(this.context, userIdentifier, ownerIdentifier, bucketType, resolveBucket(spec), 2, shouldRefresh, database).setPageSize(pageSize).setAutoPlayMode(autoPlayMode);
            case 3:
            case 4:
            case 6:
            case 11:
            case 12:
            case 13:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 24:
            case 25:
            case 31:
            case 32:
            case 33:
            case 34:
            case 36:
            default:
                // Every type listed under this default branch yields null, which create turns into
                // an exception.
                return null;
            case 5:
                return new UserAboutTimelineFetcher(this.context, userIdentifier, ownerIdentifier, bucketType, resolveBucket(spec), database).setPageSize(pageSize).setAutoPlayMode(autoPlayMode);
            case 7:
            case 8:
            case 9:
                // Types 7, 8 and 9 share one request class, told apart by the type passed in, and
                // no page size or auto-play mode is set.
                return new TypedTimelineRequest(this.context, userIdentifier, timelineIdentifier.type, bucketType, resolveBucket(spec), database);
            case 10:
                return new ListTimelineFetcher(this.context, userIdentifier, ownerIdentifier, bucketType, resolveBucket(spec), Preconditions2.checkNotNull(timelineIdentifier.id), database, spec.params);
            case 14:
            case 61:
                // Params for these typeahead-referred timelines: referrer is added only when
                // tracker entry 1 exists, and controller_data only when entry 0 also exists and
                // has params. For example, entry 1 present with entry 0 missing gives params
                // holding only referrer.
                ItemBinderMatchers paramsBuilder = ItemBinderMatchers.create();
                TypeaheadTracker tracker = this.ominiboxControllerTypeaheadProvider.get();
                TypeaheadEntry referrerEntry = tracker.getEntry(1);
                if (referrerEntry != null) {
                    paramsBuilder.put("referrer", referrerEntry.referrer);
                    TypeaheadEntry controllerEntry = tracker.getEntry(0);
                    if (!(controllerEntry == null || (cursorParams = controllerEntry.params) == null)) {
                        paramsBuilder.put("controller_data", cursorParams.controllerData);
                    }
                }
                // Type 61 differs from 14 only by this alternate flag passed to the builder.
                boolean isAlternate = timelineIdentifier.type == 61;
                Context referrerContext = this.context;
                int type = timelineIdentifier.type;
                Long timelineId = Long.valueOf(Preconditions2.checkNotNull(timelineIdentifier.id));
                RequestParams requestParams = new RequestParams((Map<String, String>) paramsBuilder.getResult());
                ReferrerTimelineRequest.Builder builder = new ReferrerTimelineRequest.Builder(referrerContext, userIdentifier, ownerIdentifier, type, timelineId, bucketType, resolveBucket(spec), database, requestParams);
                return (Request3<?, ?>) builder.setAlternate(isAlternate).setOptions(spec.builderOptions).build();
            case 15:
                return new OwnerTimelineRequest(this.context, userIdentifier, ownerIdentifier, bucketType, resolveBucket(spec), database).setPageSize(pageSize);
            case 21:
                // The search query is read from the q param; String.valueOf turns a missing value
                // into the text "null".
                return QueryTimelineRequest.create(this.context, userIdentifier, bucketType, resolveBucket(spec), timelineIdentifier.id, spec.params, String.valueOf(spec.params.get("q")), database, false);
            case 22:
                return new KeyedTimelineRequest(this.context, userIdentifier, bucketType, resolveBucket(spec), spec.params, timelineIdentifier.id, database);
            case 23:
                return new ForYouTimelineRequest(this.context, userIdentifier, bucketType, resolveBucket(spec), spec.params, database);
            case 26:
                // A parent spec has its timeline params merged with this spec's params. Without a
                // parent, extra data alone selects TimelineVariant, and with neither no request is
                // built.
                if (spec.parent != null) {
                    // The expected size is the plain sum of both maps, for example 3 own params
                    // and 2 parent params give 5, even when keys overlap.
                    int size = spec.params.toMap().size() + spec.parent.request.timeline.getParams().size();
                    // This spec's params are put first and the parent timeline's params after
                    // them.
                    RequestParams mergedParams = new RequestParams((Map<String, String>) ItemBinderMatchers.withExpectedSize(size).putAll(spec.params.toMap()).putAll(spec.parent.request.timeline.getParams()).build());
                    // isNewStyle selects the class that also receives spec.extra.
                    if (spec.isNewStyle) {
                        return new ParentTimelineRequestWithExtra(this.context, userIdentifier, bucketType, resolveBucket(spec), timelineIdentifier.id, mergedParams, spec.parent, database, spec.extra);
                    }
                    return new ParentTimelineRequest(this.context, userIdentifier, bucketType, resolveBucket(spec), timelineIdentifier.id, mergedParams, spec.parent, database);
                } else if (spec.extra != null) {
                    return new TimelineVariant(this.context, userIdentifier, bucketType, resolveBucket(spec), timelineIdentifier.id, spec.params, database, spec.extra);
                } else {
                    return null;
                }
            case 27:
                if (NetworkForecastSubscription.getInstance().getCombinedLastItem() == NetworkQuality.POOR) {
                    EventReporter.log(new ClientEventLog(userIdentifier).setEventNamespace("profile", "tweets_and_replies", "stream", null, "poor_network"));
                }
                return new ProfileTimelineRequest(this.context, userIdentifier, ownerIdentifier, bucketType, resolveBucket(spec), 27, shouldRefresh, database).setPageSize(pageSize).setAutoPlayMode(autoPlayMode);
            case 28:
                if (NetworkForecastSubscription.getInstance().getCombinedLastItem() == NetworkQuality.POOR) {
                    EventReporter.log(new ClientEventLog(userIdentifier).setEventNamespace("profile", "tweets", "stream", null, "poor_network"));
                }
                return new ProfileTimelineRequest(this.context, userIdentifier, ownerIdentifier, bucketType, resolveBucket(spec), 28, shouldRefresh, database).setPageSize(pageSize).setAutoPlayMode(autoPlayMode);
            case 29:
                // The page size is fixed at 20 here, and spec.pageSize is not used.
                return new FixedSizeTimelineRequest(this.context, userIdentifier, ownerIdentifier, bucketType, resolveBucket(spec), database).setPageSize(20);
            case 30:
                return new IdParamsTimelineRequest(this.context, userIdentifier, bucketType, resolveBucket(spec), timelineIdentifier.id, spec.params, database);
            case 35:
                // Conversation params are built from the timeline id as conversation_id instead of
                // being taken from spec.params.
                RequestParams conversationParams = new RequestParams((Map<String, String>) ItemBinderMatchers.create().put("conversation_id", timelineIdentifier.id).build());
                Context conversationContext = this.context;
                return new ConversationTimelineRequest(conversationContext, userIdentifier, ownerIdentifier, bucketType, resolveBucket(spec), conversationParams, Preconditions2.orEmptyString(timelineIdentifier.id), database);
            case 37:
                return new ExtraParamsTimelineRequest(this.context, userIdentifier, bucketType, resolveBucket(spec), timelineIdentifier.id, spec.params, database, spec.extra);
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 48:
            case 49:
            case 52:
            case 56:
                // All these types go through UrtRequestFactory, which receives the type to choose
                // between them.
                return UrtRequestFactory.create(this.context, userIdentifier, ownerIdentifier, timelineIdentifier.type, bucketType, resolveBucket(spec), timelineIdentifier.id, spec.params, database);
            case 45:
                return new KeyedParamsTimelineRequest(this.context, userIdentifier, bucketType, resolveBucket(spec), spec.params, timelineIdentifier.id, database);
            case 46:
                RequestParams topicParams = spec.params;
                // Topic requests need arg_topic_id in spec.params, while arg_data_lookup_id is
                // optional. For example, params holding only arg_topic_id give a request whose
                // lookup params are RequestParams.EMPTY.
                String topicId = Preconditions2.checkNotNull(topicParams.get("arg_topic_id"));
                String lookupId = topicParams.get("arg_data_lookup_id");
                RequestParams lookupParams;
                if (lookupId == null) {
                    lookupParams = RequestParams.EMPTY;
                } else {
                    lookupParams = new RequestParams(ItemBinderMatchers.of("data_lookup_id", lookupId));
                }
                return new TopicTimelineRequest(this.context, userIdentifier, bucketType, resolveBucket(spec), topicId, timelineIdentifier.id, database, lookupParams);
            case 47:
                return new OwnerIdTimelineRequest(this.context, userIdentifier, ownerIdentifier, bucketType, resolveBucket(spec), timelineIdentifier.id, spec.params, database);
            case 50:
                return new OwnerIdParamsTimelineRequest(this.context, userIdentifier, ownerIdentifier, bucketType, resolveBucket(spec), timelineIdentifier.id, spec.params, database);
            case 53:
                return new BookmarkCollectionTimelineRequest(this.context, userIdentifier, bucketType, resolveBucket(spec), timelineIdentifier.id, spec.params, database);
            case 54:
                return new CommunityDiscoveryTimelineRequest(this.context, userIdentifier, bucketType, resolveBucket(spec), timelineIdentifier.id, spec.params, database);
            case 55:
                return new CommunitiesTimelineRequest(this.context, userIdentifier, bucketType, resolveBucket(spec), timelineIdentifier.id, spec.params, database);
            case 57:
                return new CommunityRelatedTimelineRequest(this.context, userIdentifier, bucketType, resolveBucket(spec), timelineIdentifier.id, spec.params, database);
            case 58:
                return new CommunityMembersTimelineRequest(this.context, userIdentifier, bucketType, resolveBucket(spec), timelineIdentifier.id, spec.params, database);
            case 59:
                return new CommunityMembersTimelineRequest2(this.context, userIdentifier, bucketType, resolveBucket(spec), timelineIdentifier.id, spec.params, database);
            case 60:
                return new CommunityTimelineRequest(this.context, userIdentifier, bucketType, resolveBucket(spec), timelineIdentifier.id, spec.params, database);
            case 62:
                return new CommunityRankedTimelineRequest(this.context, userIdentifier, bucketType, resolveBucket(spec), timelineIdentifier.id, spec.params, database);
        }
    }

    // 0 when the preferences are not available yet, 2 when auto-play is enabled, 1 otherwise.
    protected static int getAutoPlayMode() {
        AutoPlayPreferences preferences = AutoPlayPreferences.Companion.get();
        if (preferences == null) {
            // A missing preferences instance is reported through ErrorReporter, not thrown, so
            // callers still receive a mode.
            ErrorReporter.report(new ErrorReport(new IllegalStateException("AutoPlayPreferences#getAutoPlayEnabled called before showToolbar")));
            return 0;
        } else if (preferences.isAutoPlayEnabled()) {
            return 2;
        } else {
            return 1;
        }
    }
}

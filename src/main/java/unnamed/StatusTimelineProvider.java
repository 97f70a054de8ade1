/*
 * Builds analytics ScribeItems for timeline tweets, adding promoted details and, when the latest
 * video session is promoted, the video UUID and broadcast state. The event info request is built
 * once from the constructor ids. A subscription to the session source keeps currentSession up to
 * date until activeLifecycle completes, and create reads that field on each call.
 */
package unnamed;

import android.content.Context;
import io.reactivex.disposables.CompositeDisposable;

public class StatusTimelineProvider implements ViewFactory2 {

    private final KeyValueStore2 cache;
    private final RemindMeEventInfo request;
    private VideoInfo currentSession;

    StatusTimelineProvider(String hostEventId, String timelineId, String itemId, String timelineSourceId,
                                  String sourceType, VideoSessionSource videoEligibilityService,
                                  KeyValueStore2 cache,
                                  CompletableAction activeLifecycle) {
        this.request = new RemindMeEventInfo.Builder()
                .setHostEventId(hostEventId)
                .setTimelineId(timelineId)
                .setTimelineSourceId(timelineSourceId)
                .setTimelineSourceType(sourceType)
                .setTargetEventId(itemId)
                .build();
        this.cache = cache;

        // The CompositeDisposable's dispose runs when activeLifecycle completes, ending the
        // session subscription.
        activeLifecycle.onCompleteRun(new CompositeDisposable(
                videoEligibilityService.observeSession()
                        .subscribe(this::onSession)
        )::dispose);
    }

    public StatusTimelineProvider(String hostEventId, String timelineId, String itemId, String timelineSourceId,
                                  String sourceType, VideoSessionSource
                                          videoEligibilityService, CompletableAction activeLifecycle) {
        // The public constructor takes the broadcast cache from CompanionAccessor5; the
        // package-private one accepts any cache.
        this(hostEventId, timelineId, itemId, timelineSourceId, sourceType, videoEligibilityService,
                CompanionAccessor5.getCompanion().getBroadcastCache(), activeLifecycle);
    }

    private static boolean isPromoted(VideoInfo videoInfo) {
        // instanceof is false for null, so having no session counts as not promoted.
        return videoInfo instanceof PromotedVideoInfo;
    }

    private void onSession(NullableOptional<VideoInfo> sessionOption) {
        currentSession = sessionOption.isPresent() ? sessionOption.get() : null;
    }

    @Override
    public ScribeItem create(Context context, Tweet2 item, ScribeAssociation2 scribeAssociation,
                             String entryId) {
        ScribeDetails.Builder supplements = new ScribeDetails.Builder();

        CardData3 tweet = item.getPromotedContent();
        RemindMeEventInfo remindMeInfo = ScribeHelpers.createEventInfo(tweet, request);

        // Promoted info needs promoted content plus at least one of the three flags; with no
        // promoted content it is skipped.
        if (tweet != null && (tweet.isPromotedCard() || item.isSponsored() || item.isAmplified())) {
            supplements.setPromotedInfo(ScribeHelpers.createPromotedInfo(tweet));
        }

        if (isPromoted(currentSession)) {
            String videoUuid = currentSession.getUuid();
            supplements.setVideoUuid(videoUuid);

            Broadcast broadcast = cache.getBroadcast(videoUuid);
            // A cache miss leaves only the UUID set. Example: a cached broadcast that is not
            // running and has a URL gives ended true and hasUrl true.
            if (broadcast != null) {
                supplements.setEnded(!broadcast.isRunning());
                supplements.setHasUrl(broadcast.hasUrl());
            }
        }

        return ScribeItemFactory.create(context, remindMeInfo, supplements.build(), item, entryId);
    }

}

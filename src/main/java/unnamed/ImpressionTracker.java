package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * This module tracks impressions for the social context data that is displayed for a list of
 * {@link Tweet} objects. A Tweet's impression is tracked if it has valid social context with an ID
 * that hasn't recently been tracked, and it satisfies an {@code impressionVisibilityThreshold}.
 */
public class ImpressionTracker implements ListViewController.ScrollListener {
    /**
     * Shared by all instances: social context ids already logged, kept in insertion order. When a
     * put brings the size to 31, the eldest entry is dropped, so at most 30 ids are kept.
     */
    private static final Map<String, String> recentlyShown = new LinkedHashMap<String, String>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            return size() >= 31;
        }
    };

    private final SocialContextLogger impressionLogger;
    private final Handler handler;
    /**
     * Tweet ids found trackable in the latest scroll pass; cleared at the start of each pass.
     */
    private final Set<Long> visibleIds;
    @SuppressLint("UseSparseArrays")
    private final Map<Long, Runnable> pendingRunnables;
    private final float visibilityThreshold;
    private final Rect visibleRect;

    private final long delayMillis;

    public ImpressionTracker(float ratioVisible, double delaySeconds) {
        this(SocialContextLogger.getInstance(), new Handler(Looper.getMainLooper()), ratioVisible, delaySeconds);
    }

    /**
     * @param delaySeconds Delay time in seconds that any individual item must be visible before it
     * is tracked as an impression. When set to 0 or a negative value, a default of 10 milliseconds
     * is used.
     * @param ratioVisible A value between 0 and 1 that represents the ratio of a views height that
     * must be visible in order to be considered a valid impression. Other values fall back to 0.5.
     * @param handler Handler that is used to schedule logging events in {@link #schedule(long,
     * Runnable)}
     * @param impressionLogger Logger that is used to log social context impressions.
     */
    ImpressionTracker(SocialContextLogger impressionLogger, Handler handler, float ratioVisible, double delaySeconds) {
        this.pendingRunnables = new HashMap<>();
        this.visibleIds = new HashSet<>();
        this.visibleRect = new Rect();
        this.impressionLogger = impressionLogger;
        this.handler = handler;
        // For example, 1.5 seconds gives 1500 ms. Zero, negative values and NaN give 10 ms.
        this.delayMillis = delaySeconds > 0 ? (long) (delaySeconds * 1000) : 10;
        // NaN fails both range comparisons, so it also falls back to 0.5.
        this.visibilityThreshold = isValidThreshold(ratioVisible) ? ratioVisible : 0.5f;
    }

    private void removeStaleCallbacks() {
        // In a pass, each id added to visibleIds is also pending. So equal sizes mean there are no
        // stale tasks and the scan can be skipped.
        if (visibleIds.size() != pendingRunnables.size()) {
            // Remove callbacks which are no longer visible on a timeline
            Set<Long> removedFeedbackIds = new HashSet<>();
            for (Long key : pendingRunnables.keySet()){
                if (!visibleIds.contains(key)) {
                    removedFeedbackIds.add(key);
                }
            }
            for (Long staleId: removedFeedbackIds) {
                cancel(staleId);
            }
        }
    }

    public static ImpressionTracker create(float ratioVisible, double delaySeconds) {
        return new ImpressionTracker(ratioVisible, delaySeconds);
    }

    private static boolean isValidThreshold(float ratioVisible) {
        return ratioVisible >= 0.0f && ratioVisible <= 1.0f;
    }

    /**
     * Runs on the handler after the delay. Recording the id keeps this social context from being
     * scheduled again while it stays among the recent ids.
     */
    private void trackImpression(final Tweet tweet) {
        impressionLogger.logImpression(tweet.socialContext);
        String socialContextId = tweet.socialContext.id;
        recentlyShown.put(socialContextId, socialContextId);
        cancel(tweet.getTweetId());
    }

    @Override
    public void onScrollStateChanged(int newState) {
        ScrollListenerDefaults.dispatchPageChanged(this, newState);
    }

    @Override
    public void onViewHidden(ListViewController listView) {
        ScrollListenerDefaults.dispatchViewHidden(this, listView);
    }

    @Override
    public void onViewDetached(ListViewController listView) {
        ScrollListenerDefaults.dispatchViewAttached(this, listView);
    }

    /**
     * Cancels all pending logging tasks.
     */
    public void cancelAll() {
        // Keys are copied because cancel removes entries from the map.
        Set<Long> pending = new HashSet<>(pendingRunnables.keySet());
        for (Long key : pending) {
            cancel(key);
        }
        pendingRunnables.clear();
    }

    void schedule(long id, Runnable runnable) {
        // Callers check containsKey first. A second call for an id would replace the map entry
        // while the earlier post stays queued.
        pendingRunnables.put(id, runnable);
        handler.postDelayed(runnable, delayMillis);
    }

    void cancel(long id) {
        // Unknown or already finished ids are ignored.
        Runnable event = pendingRunnables.remove(id);
        if (event != null) {
            handler.removeCallbacks(event);
        }
    }

    @Override
    public void onDataChanged(ListViewController listView) {
        ScrollListenerDefaults.dispatchViewDisplayed(this, listView);
    }

    @Override
    public void onLayoutComplete(ListViewController listView) {
        ScrollListenerDefaults.dispatchViewRecycled(this, listView);
    }

    @Override
    public void onPositionChanged(ListViewController listView) {
        ScrollListenerDefaults.dispatchViewDetached(this, listView);
    }

    @Override
    public void onScrolled(ListViewController listView, int firstVisibleItem, int visibleItemCount, int totalItemCount, boolean userScrolling) {
        visibleIds.clear();
        // Bounded by both counts so getChildAt stays within the attached children.
        int maxCount = Math.min(visibleItemCount, listView.getView().getChildCount());
        for (int listPosition = 0; listPosition < maxCount; listPosition++) {
            View child = listView.getView().getChildAt(listPosition);
            if (child.getTag(ViewTagIds.tweet) != null) {
                Tweet tweet = (Tweet) child.getTag(ViewTagIds.tweet);
                if (tweet != null) {
                    if (tweet.hasSocialContextInfo() && tweet.socialContext != null && tweet.hasSocialContext()) {
                        boolean canBeTracked = false;
                        boolean visible = child.getGlobalVisibleRect(visibleRect);
                        float visibilityRatio = 0.0f;
                        if (visible) {
                            // For example, 150 px shown of a 200 px view gives 0.75.
                            visibilityRatio = (float) visibleRect.height() / child.getHeight();
                            if (visibilityRatio >= visibilityThreshold) {
                                canBeTracked = true;
                            }
                            // Below-threshold items lose any pending task. Ids already in
                            // recentlyShown are kept out of visibleIds, so removeStaleCallbacks
                            // cancels their tasks.
                            if (canBeTracked && !recentlyShown.containsKey(tweet.socialContext.id)) {
                                visibleIds.add(tweet.getTweetId());
                                if (!pendingRunnables.containsKey(tweet.getTweetId())) {
                                    schedule(tweet.getTweetId(), () -> trackImpression(tweet));
                                }
                            } else if(!canBeTracked) {
                                cancel(tweet.getTweetId());
                            }
                            // View logging depends only on the ratio, not on the threshold or
                            // recentlyShown.
                            if (SocialContextLogger.shouldLogView(visibilityRatio) && tweet.socialContext != null) {
                                impressionLogger.logView(tweet.socialContext);
                            }
                        }
                    }
                }
            }
        }
        // Cancels tasks for items no longer visible, so only items seen for the whole delay are
        // logged.
        removeStaleCallbacks();
    }

    @Override
    public void onItemSelected(ListViewController listView, int position) {
        ScrollListenerDefaults.dispatchItemChanged(this, listView, position);
    }
}

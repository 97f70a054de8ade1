/*
 * Fills a LiveEventViewModel from a LiveEventItem and sets its click listener to post an
 * OpenLiveEvent on the event bus.
 */
package unnamed;

import android.view.View;

import com.twitter.model.liveevent.LiveEventConfiguration;

public class LiveEventPresenter {
    private final LiveEventViewModel liveEventPresenter;
    private final EventBus eventBus;

    public LiveEventPresenter(LiveEventViewModel presenter, EventBus twitterEventBus) {
        this.liveEventPresenter = presenter;
        this.eventBus = twitterEventBus;
    }

    private void postOpenLiveEvent(LiveEventConfiguration liveEventConfiguration,
                                   View view) {
        eventBus.post(new OpenLiveEvent(liveEventConfiguration));
    }

    void bindLiveEvent(LiveEventItem item) {
        // Title and subtitle pass through Preconditions2.orEmptyString before reaching the view
        // model.
        String title = Preconditions2.orEmptyString(item.getTitle());
        String subtitle = Preconditions2.orEmptyString(item.getSubtitle());
        liveEventPresenter.setEventId(item.getEventId());
        liveEventPresenter.setTitle(title);
        liveEventPresenter.setSubtitle(subtitle);

        // The configuration is built once per bind from the item's tweet and captured by the
        // listener, so a click posts the event for the item bound last.
        LiveEventConfiguration config = new LiveEventConfiguration.Builder(item.getTweet())
                .build();
        liveEventPresenter.setClickListener(v -> {
            postOpenLiveEvent(config, v);
        });
    }
}

/*
 * Binds a broadcast card view. bind builds the broadcast from the timeline item and fills the
 * header and click handler at once. It then subscribes to the repository, and each present update
 * refills the header, timestamp and status. Subscriptions live in one CompositeDisposable that
 * unbind clears, so each bind should be paired with an unbind before the holder is reused. Clicks
 * dispatch an open event and report the click to the scribe reporter.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import io.reactivex.disposables.CompositeDisposable;

public class BroadcastCardViewHolder extends BaseCardViewHolder {

    /**
     * Holds every repository subscription made by bind; clear() disposes them but keeps the
     * container usable for the next bind.
     */
    private final CompositeDisposable disposables;
    private final Navigator<?> eventDispatcher;
    private final Resources resources;
    private final PromptView cardView;
    private final CardScribeLogger logger;
    private final TimelineItemScribeReporter actionHandler;
    private final int activeColor;
    private final int inactiveColor;
    private final BroadcastRepository timelineRepository;

    public BroadcastCardViewHolder(final Resources resources,
                                   final BroadcastRepository timelineRepository,
                                   final Navigator<?> eventDispatcher,
                                   final PromptView cardView,
                                   TimelineItemScribeReporter actionHandler) {
        super(cardView.getView());
        this.disposables =new CompositeDisposable();
        this.resources = resources;
        this.timelineRepository = timelineRepository;
        this.eventDispatcher = eventDispatcher;
        this.actionHandler = actionHandler;
        this.cardView = cardView;
        this.logger = new CardScribeLogger(actionHandler.getScribeSource(), "BroadcastCard");
        // The active color comes from a theme attribute, while the inactive one is a fixed
        // resource color.
        this.activeColor = ThemeColors.resolve(cardView.getView().getContext(), ThemeAttrs.activeTextColor);
        this.inactiveColor = resources.getColor(ColorIds.inactiveTextColor);
    }

    private void bindStatus(final Broadcast broadcast) {
        // There are three cases. A running broadcast shows the running label in the active color
        // with style 1. An upcoming broadcast with a positive start time shows a relative time.
        // Anything else, including an upcoming broadcast without a start time, shows the default
        // label. Both inactive cases use style 0.
        if (broadcast.isRunning()) {
            cardView.setStatusText(resources.getString(IntersectionsStrings.broadcast_running));
            cardView.setStatusColor(activeColor);
            cardView.setStatusStyle(1);
        } else if (broadcast.isUpcoming() && broadcast.getStartTimeMillis() > 0) {
            cardView.setStatusText(TimeFormatter.formatRelativeSince(resources, broadcast.getStartTimeMillis()));
            cardView.setStatusColor(inactiveColor);
            cardView.setStatusStyle(0);
        } else {
            cardView.setStatusText(resources.getString(CommonStrings.broadcast_default_status));
            cardView.setStatusColor(inactiveColor);
            cardView.setStatusStyle(0);
        }
    }

    private void bindHeader(final Broadcast broadcast) {
        cardView.setTitle(broadcast.getTitle());
        cardView.setSubtitle(broadcast.getSubtitle());
        cardView.setAvatar(new AvatarType(Preconditions2.orEmptyString(broadcast.getImageUrl()), ImageSize.ZERO));
        cardView.setIcon(BroadcastIcons.cardIcon, null);
    }

    private void bindClick(final Broadcast broadcast, final BroadcastItem broadcastItem) {
        cardView.setOnClickListener(v -> this.onCardClicked(broadcast, broadcastItem, v));
    }

    private void bindTimestamp(final Broadcast broadcast) {
        // Running broadcasts show their last update time and others their scheduled start; a null
        // value becomes 0, which hides the timestamp instead of formatting it.
        final long timeMillis = Preconditions2.defaultIfNull(broadcast.isRunning()
                ? broadcast.getLastUpdatedTime()
                : broadcast.getScheduledStart(), 0L);

        if (timeMillis > 0) {
            final String formattedTime = CompactTimeFormatter
                    .formatCompact(resources, timeMillis, true);
            cardView.setTimestampText(resources.getString(BroadcastStrings.broadcast_time_format, formattedTime));
        } else {
            cardView.hideTimestamp();
        }
    }

    /**
     * The header is bound again here so that title, subtitle and avatar follow repository updates,
     * not only the initial card data.
     */
    private void bindContent(final Broadcast broadcast) throws Exception {
        bindHeader(broadcast);
        bindTimestamp(broadcast);
        bindStatus(broadcast);
    }

    private void onCardClicked(final Broadcast broadcast, final BroadcastItem broadcastItem, View v) {
        eventDispatcher.dispatch(new OpenBroadcastEvent(broadcast.getId(), logger.getScribeContext(), false));
        actionHandler.reportClick(broadcastItem);
    }

    public void bind(final BroadcastItem broadcastItem) {
        final BroadcastData broadcastData =
                BroadcastDataBuilders.newBuilder(broadcastItem.cardData, broadcastItem.getTimelineItem()).build();
        final Broadcast broadcast =
                new BroadcastInfo(broadcastItem.cardData.getBroadcastId(), broadcastData, logger).toBroadcast();
        bindHeader(broadcast);
        bindClick(broadcast, broadcastItem);

        // Empty optionals are dropped, so a missing broadcast leaves the last bound content in
        // place.
        disposables.add(timelineRepository.observe(broadcast.getId())
                .filter(NullableOptional::isPresent)
                .map(NullableOptional::get)
                .subscribe(this::bindContent));
    }

    public void unbind() {
        disposables.clear();
    }
}

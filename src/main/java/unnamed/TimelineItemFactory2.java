package unnamed;

import android.app.Activity;

import com.twitter.util.user.UserIdentifier;

import java.util.Map;
import java.util.Set;

/**
 * Creates card timeline items.
 */
public class TimelineItemFactory2 {
    private final Activity activity;
    private final CardConfigSource dataSource;
    private final Map<String, CardPresenterFactory> factories;
    private final Set<UnifiedCardRule> rules;
    private final UnifiedCardBinder publisher;
    private final CardPresenterCache viewCache;
    private final ScribeAssociation scribeContext;

    public TimelineItemFactory2(Activity activity, CardConfigSource dataSource, Map<String, CardPresenterFactory> factories, Set<UnifiedCardRule> rules,
                                UnifiedCardBinder publisher, CardPresenterCache viewCache, ScribeAssociation scribeContext) {
        // Requires the activity to also be an ActivityGraphHost.
        Assertions.check(activity instanceof ActivityGraphHost);
        this.activity = activity;
        this.dataSource = dataSource;
        this.factories = factories;
        this.rules = rules;
        this.publisher = publisher;
        this.viewCache = viewCache;
        this.scribeContext = scribeContext;
    }

    /**
     * Gets a presenter for the provided card data. If there is a view cache, a cached presenter for the
     * card's view model is reused; otherwise a new presenter is created by the factory.
     */
    private CardPresenter bindPresenter(String cardName, DisplayMode displayMode, CardData3 cardData, CardTimelineItem item) {
        // findFactory returns null when the card has no config or no registered factory, so this
        // path expects both to exist.
        CardPresenterFactory factory = HandlerHelper.checkNotNull(findFactory(cardName, displayMode));
        // Only factories that ask for it receive the item, and they get it before the view model
        // or presenter is built.
        if (factory.needsItem()) {
            factory.setItem(item);
        }
        // A view model is built only when a cache exists. Without a cache, every call creates a
        // new presenter and binds no view model.
        CardViewModel viewModel = viewCache == null ? null : factory.createViewModel(displayMode, cardData.getCardData());
        CardPresenter presenter = viewModel != null ? viewCache.get(viewModel) : null;
        // Reached on a cache miss, or when there is no cache or no view model.
        if (presenter == null) {
            presenter = factory.createPresenter(activity, displayMode, cardData, scribeContext);
        }
        // Both cached and newly created presenters get the current view model bound.
        if (viewModel != null) {
            presenter.bindViewModel(viewModel);
        }
        return presenter;
    }

    /**
     * @return a card presenter factory for this card, may be null.
     */
    private CardPresenterFactory findFactory(String cardName, DisplayMode mode) {
        CardConfig config = dataSource.getConfig(cardName, mode);
        return config != null ? factories.get(config.factoryKey) : null;
    }

    /**
     * Creates a card timeline item with the provided abstract item, if the card data is supported.
     *
     * @param item the abstract item
     * @param mode the display mode for the item
     * @return an {@link ItemBinder}, or null if the item is not supported
     */
    public ItemBinder createItem(CardTimelineItem item, DisplayMode mode) {
        CardData3 cardData = item.getCard();
        // An item without card data is never supported.
        if (cardData == null) {
            return null;
        }

        // Unified card rules are tried first, in set iteration order. The first match wins and
        // skips the enabled check and the presenter path below.
        for (UnifiedCardRule rule : rules) {
            if (rule.matches(item)) {
                return publisher.bindCard(new UnifiedCardBindData.Builder()
                        .setUnifiedCard(rule.getUnifiedCard(item))
                        .setPromotedContent(item.getPromotedContent())
                        .setScribeItemsProvider(item.getScribeItemsProvider())
                        .setTweet(CardTimelineItem.getTweet(item))
                        .setDisplayMode(mode)
                        .build());
            }
        }

        String cardName = cardData.getName();
        long eventId = item.getEventId();
        // Only the presenter path is gated by the card's enabled flag.
        if (!dataSource.isEnabled(cardName, mode)) {
            return null;
        }
        final CardDebugInfo debugInfo = item.getDebugInfo();
        if (debugInfo != null) {
            CardDebugReporter.forUser(UserIdentifier.getCurrent()).report(eventId, debugInfo, null, false);
        }

        // Debug info is reported for the current user before the presenter is bound.
        CardPresenter presenter = bindPresenter(cardName, mode, cardData, item);
        return new CardItemBinder(presenter, new CardItemInfo(item), viewCache);
    }

    /**
     * @return true if this factory can create a card for the provided item.
     */
    public boolean canHandle(CardTimelineItem abstractTimelineItem, DisplayMode mode) {
        CardData3 cardData = abstractTimelineItem.getCard();
        if (cardData == null) {
            return false;
        }

        String cardName = cardData.getName();
        CardData cardPayload = cardData.getCardData();
        CardPresenterFactory factory = findFactory(cardName, mode);
        // Unified card rules are not consulted here. The result is true only when the card is
        // enabled, a factory exists and that factory accepts the payload.
        return dataSource.isEnabled(cardName, mode)
                && factory != null
                && factory.canCreate(mode, cardPayload);
    }
}

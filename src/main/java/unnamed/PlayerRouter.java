/*
 * Chooses the controller for a player card: a player_url on a Vine host goes to the external
 * router, an inline behaviour gets an InlinePlayerController, and anything else gets a legacy
 * CardPlayerController. LauncherFactory holds the shared player config, navigator and event bus
 * used to build the two in-app controllers. canHandle claims only inline cards and Vine URLs.
 */
package unnamed;

import android.app.Activity;

public class PlayerRouter extends CardViewControllerFactory {
    private final LauncherFactory launcherFactory;
    private final ExternalPlayerRouter externalRouter;
    private final Navigator<?> viewBinder;

    public PlayerRouter(LauncherFactory launcherFactory,
                        ExternalPlayerRouter externalRouter,
                        Navigator<?> viewBinder) {
        this.launcherFactory = launcherFactory;
        this.externalRouter = externalRouter;
        this.viewBinder = viewBinder;
    }

    @Override
    public CardViewController route(Activity activity, Behaviour displayMode, CardData3 state, ScribeAssociation2 scribeItem) {
        String mediaUrl = ValueParser.parseValue("player_url", state.getCardData());
        // The Vine check runs before the inline check, so an inline card with a Vine URL still
        // goes to the external router.
        if (VineUtils.isVineHost(mediaUrl)) {
            return externalRouter.createController(activity, displayMode, state, scribeItem);
        }
        if (displayMode instanceof Behaviour.Inline) {
            // The inline controller is given this router's viewBinder navigator, not the factory's
            // registry.
            return launcherFactory.createFragment(
                    activity, displayMode, scribeItem, viewBinder);
        }
        return launcherFactory.createLegacyView(activity, displayMode, scribeItem);
    }

    @Override
    public boolean canHandle(Behaviour context, CardData state) {
        String mediaUrl = ValueParser.parseValue("player_url", state);
        // A card that is not inline is claimed only when its player_url is on a Vine host.
        return (context instanceof Behaviour.Inline)
                || VineUtils.isVineHost(mediaUrl);
    }

    public static class LauncherFactory {
        private final CardPlayerConfig config;
        private final Navigator<?> registry;
        private final CardEventBus eventBus;

        public LauncherFactory(CardPlayerConfig config,
                        Navigator<?> registry,
                        CardEventBus eventBus) {
            this.config = config;
            this.registry = registry;
            this.eventBus = eventBus;
        }

        public InlinePlayerController createFragment(Activity parent,
                                     Behaviour displayMode,
                                     ScribeAssociation2 association,
                                     Navigator<?> navigator) {
            // Each call creates its own CardScribeReporter bound to the parent activity and
            // association.
            return new InlinePlayerController(
                    parent,
                    displayMode, new CardScribeReporter(parent, association), association,
                    config,
                    navigator);
        }

        public CardPlayerController createLegacyView(Activity parent,
                                          Behaviour displayMode,
                                          ScribeAssociation2 association) {
            // CardLayouts picks the layout from the behaviour, and the factory's registry and
            // event bus are passed along.
            return CardPlayerController.create(
                    parent,
                    displayMode, CardLayouts.forBehaviour(parent, displayMode),
                    new CardScribeReporter(parent, association),
                    association,
                    config,
                    registry,
                    eventBus);
        }

    }
}

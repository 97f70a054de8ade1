/*
 * Picks how a card is created. Card data with broadcast media gets the media provider from a
 * broadcast object graph built for the display mode, and anything else goes to the wrapped
 * CardFactory. canHandle accepts whatever either path accepts.
 */
package unnamed;

import android.app.Activity;

import com.twitter.card.broadcast.di.BroadcastCardObjectGraph;

public class BroadcastCardLauncher extends CardLauncher {

    private final CardFactory factory;
    private final BroadcastCardObjectGraph.Builder objectGraphBuilder;

    public BroadcastCardLauncher(CardFactory factory,
            BroadcastCardObjectGraph.Builder objectGraphBuilder) {
        this.factory = factory;
        this.objectGraphBuilder = objectGraphBuilder;
    }

    @Override
    public CardHost createCard(Activity activity, DisplayMode displayMode,
            CardData3 bindingHost, ScribeAssociation scribeAssociation) {
        if (CardUtils.hasBroadcastMedia(bindingHost.getCardData())) {
            // On the broadcast path only the display mode reaches the object graph; the activity,
            // binding host and scribe association are not passed on.
            return objectGraphBuilder
                    .setDisplayMode(displayMode)
                    .build()
                    .getMediaProvider();

        }

        return factory.createCard(activity, displayMode, bindingHost, scribeAssociation);
    }

    @Override
    public boolean canHandle(DisplayMode displayMode, CardData cardData) {
        return CardUtils.hasBroadcastMedia(cardData) || factory.canHandle(displayMode, cardData);
    }

}

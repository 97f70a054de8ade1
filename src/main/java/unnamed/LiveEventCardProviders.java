/*
 * Static entry points that obtain the live event card's parts from the factory methods of the card
 * object graph's Bindings. Each method makes a new Bindings proxy through ProxyFactory and passes
 * it first, with the caller's arguments unchanged; nothing is cached or shared between calls. The
 * parts fit together by type. The binding from provideCardBinding is one of provideCardView's
 * inputs, and a processor such as provideCardListener's fits the set that provideCardActions
 * combines.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.twitter.aeromod.liveevent.card.di.LiveEventCardObjectGraph;
import com.twitter.model.liveevent.LiveEventConfiguration;

import java.util.Set;

public final class LiveEventCardProviders {

    public static LiveEventCardHost provideCardHost() {
        return LiveEventCardObjectGraph.Bindings.Factory.provideCardHost(ProxyFactory.createProxy(LiveEventCardObjectGraph.Bindings.class));
    }

    /**
     * Produces the card's AutoPlayPresenter from the host view, model, binding, player controller,
     * reporter, delegate and options, each passed through as given.
     */
    public static AutoPlayPresenter provideCardView(
        View cardHostView, LiveEventCardModel cardModel, LiveEventCardBinding cardBinding, LiveEventPlayerController playerController, LiveEventCardReporter reporter, LiveEventCardDelegate delegate, LiveEventCardOptions options) {
        AutoPlayPresenter autoplayPresenter = LiveEventCardObjectGraph.Bindings.Factory.provideCardView(ProxyFactory.createProxy(LiveEventCardObjectGraph.Bindings.class), cardHostView, cardModel, cardBinding, playerController, reporter, delegate, options);
        return autoplayPresenter;
    }

    public static LiveEventCardBinding provideCardBinding(View cardView, LiveEventCardViewHolder viewHolder) {
        LiveEventCardBinding cardBinding = LiveEventCardObjectGraph.Bindings.Factory.provideCardBinding(ProxyFactory.createProxy(LiveEventCardObjectGraph.Bindings.class), cardView, viewHolder);
        return cardBinding;
    }

    /**
     * Despite its name, this returns a LiveEventReminderLogger, produced by the factory from the
     * live event configuration.
     */
    public static LiveEventReminderLogger provideCardConfiguration(LiveEventConfiguration liveEventConfiguration) {
        LiveEventReminderLogger reminderLogger = LiveEventCardObjectGraph.Bindings.Factory.provideCardConfiguration(ProxyFactory.createProxy(LiveEventCardObjectGraph.Bindings.class), liveEventConfiguration);
        return reminderLogger;
    }

    /**
     * Merges the given processors into one CompositeCardEventProcessor; the wildcard accepts a set
     * of any CardEventProcessor subtype.
     */
    public static CompositeCardEventProcessor provideCardActions(Set<? extends CardEventProcessor> actionProcessors) {
        CompositeCardEventProcessor compositeProcessor = LiveEventCardObjectGraph.Bindings.Factory.provideCardActions(ProxyFactory.createProxy(LiveEventCardObjectGraph.Bindings.class), actionProcessors);
        return compositeProcessor;
    }

    public static CardEventProcessor provideCardListener(CardListenerHelper cardListenerHelper) {
        CardEventProcessor processor = LiveEventCardObjectGraph.Bindings.Factory.provideCardListener(ProxyFactory.createProxy(LiveEventCardObjectGraph.Bindings.class), cardListenerHelper);
        return processor;
    }

    /**
     * Returns a DialogCreator typed on card host, parcelable item and card event, made from the
     * given behaviour.
     */
    public static DialogCreator<LiveEventCardHost, ParcelableItem, LiveEventCardEvent> provideCardViewModel(Behaviour behaviour) {
        DialogCreator<LiveEventCardHost, ParcelableItem, LiveEventCardEvent> dialogCreator = LiveEventCardObjectGraph.Bindings.Factory.provideCardViewModel(ProxyFactory.createProxy(LiveEventCardObjectGraph.Bindings.class), behaviour);
        return dialogCreator;
    }

    /**
     * Builds the card view for an activity from the listener helper and behaviour;
     * provideActivityView below needs only the activity.
     */
    public static View provideActivityCardView(
        Activity activity, CardListenerHelper cardListenerHelper, Behaviour behaviour) {
        View cardView = LiveEventCardObjectGraph.Bindings.Factory.provideActivityCardView(ProxyFactory.createProxy(LiveEventCardObjectGraph.Bindings.class), activity, cardListenerHelper, behaviour);
        return cardView;
    }

    public static View provideActivityView(Activity activity) {
        View activityView = LiveEventCardObjectGraph.Bindings.Factory.provideActivityView(ProxyFactory.createProxy(LiveEventCardObjectGraph.Bindings.class), activity);
        return activityView;
    }
}

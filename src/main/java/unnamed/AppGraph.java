package unnamed;

import android.content.Context;

import de.greenrobot.event.EventBus;

/**
 * The app graph's part that the screens take app-wide services from. Callers look it up in
 * {@link ServiceLocator8} on every access.
 */
public interface AppGraph {
    /** The app's event bus. */
    EventBus getEventBus();

    /**
     * The subgraph's module: one event bus for the app, on which the automatic translation settings'
     * languages row's event ({@link CommonAppBase}) opens the excluded languages.
     */
    interface EventBusModule {
        default EventBus provideEventBus(Context context) {
            EventBus eventBus = new EventBus();
            eventBus.register(new AutoTranslationSettingsNavigator(context));
            return eventBus;
        }
    }

    static AppGraph get() {
        return ServiceLocator8.get().getSubgraph(AppGraph.class);
    }
}

package unnamed;

import dagger.internal.Factory;

/**
 * Provides a {@link ViewBinder} specific to the view that needs to be created.
 */
public final class ItemBinderProvider implements Factory<ViewBinder<?,?>> {

    public static ViewBinder<?,?> provide(
            TopicTimelineAdapter pinnedEntry, ShowMoreBinderFactory binderFactory) {
        // Builds the binder in ViewModule from the adapter and the show-more factory.
        return ViewModule.createBinder(pinnedEntry, binderFactory);
    }
}

package unnamed;

import dagger.internal.Preconditions;

public final class ViewBinderProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provideViewBinder(InterestTopicCarousel.Factory factory) {
        // Wraps the carousel component from the factory, checked by Preconditions.checkNotNull.
        return Preconditions.checkNotNull(TopicCarouselModule2.createCarouselComponent(factory));
    }
}

package unnamed;

public final class ViewBinderProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provideViewBinder(InterestTopicCarousel.Factory factory) {
        // Wraps the carousel component from the factory, checked by ProviderUtils3.requireNonNull.
        return ProviderUtils3.requireNonNull(TopicCarouselModule2.createCarouselComponent(factory));
    }
}

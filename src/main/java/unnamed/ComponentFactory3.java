package unnamed;

public final class ComponentFactory3 {
    /**
     * Reads the feature component from ApplicationGraph.get() on every call, with no caching here.
     */
    public static FeatureComponent createComponent() {
        FeatureComponent component = ApplicationGraph.get().getFeatureComponent();
        return component;
    }
}

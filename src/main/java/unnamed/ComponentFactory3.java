package unnamed;

public final class ComponentFactory3 {
    /**
     * Reads the feature component from ServiceLocator8.get() on every call, with no caching here.
     */
    public static FeatureComponent createComponent() {
        FeatureComponent component = ServiceLocator8.get().getSubgraph(FeatureComponent.class);
        return component;
    }
}

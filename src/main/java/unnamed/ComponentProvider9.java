package unnamed;

public final class ComponentProvider9 {
   public static FeatureComponent getComponent() {
      // Looks up the FeatureComponent subgraph from the app graph on each call.
      return ServiceLocator8.get().getSubgraph(FeatureComponent.class);
   }
}

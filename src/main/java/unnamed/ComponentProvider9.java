package unnamed;

public final class ComponentProvider9 {
   public static FeatureComponent getComponent() {
      // Looks up the FeatureComponent subcomponent from the app components on each call.
      return AppComponents.get().getSubcomponent(FeatureComponent.class);
   }
}

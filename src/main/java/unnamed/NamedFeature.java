/*
 * Feature whose name is its own fully qualified class name and whose isEnabled returns false
 * whatever value it was given.
 */
package unnamed;

public class NamedFeature extends FeatureBase {
   public NamedFeature(int value) {
      super(value);
   }

   @Override
   public String getName() {
      return NamedFeature.class.getName();
   }

   @Override
   public boolean isEnabled() {
      return false;
   }
}

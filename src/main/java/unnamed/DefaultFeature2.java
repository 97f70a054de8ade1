/*
 * Feature that is always enabled, never internal or restricted, and names itself by its class
 * name; the bitmask goes to BaseFeature.
 */
package unnamed;

final class DefaultFeature2 extends BaseFeature {
   DefaultFeature2 (int bitmask) {
      super(bitmask);
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   public String getName() {
      return DefaultFeature2.class.getName();
   }

   @Override
   public boolean isInternal() {
      return false;
   }

   @Override
   public boolean isRestricted() {
      return false;
   }
}

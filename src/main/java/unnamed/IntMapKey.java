/*
 * Value object that stands in for the map key annotation. It carries one int and matches any
 * PresenterFactoryMapKey with the same value0.
 */
package unnamed;

/**
 * Runtime implementation of the presenter factory map key annotation.
 */
public final class IntMapKey implements PresenterFactoryMapKey {
   private final int value0;

   public IntMapKey(int value0) {
      this.value0 = value0;
   }

   @Override
   public Class<? extends PresenterFactoryMapKey> annotationType() {
      return PresenterFactoryMapKey.class;
   }

   @Override
   public boolean equals(Object object) {
      if(object == this) {
         return true;
      } else if(object instanceof PresenterFactoryMapKey) {
         // Equality goes through value0() of the other key, so keys from other implementations
         // compare equal by value.
         PresenterFactoryMapKey mapkey = (PresenterFactoryMapKey) object;
         return this.value0 == mapkey.value0();
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Depends only on value0, so equal keys hash alike.
      return value0 ^ 0xcee59cdf;
   }

   @Override
   public String toString() {
      return "@com.twitter.aeromod.av.di.app.TwitterChromeViewFactorySubgraph_SSM.MapKey_bindPresenterFactoryMap(value0=" + this.value0 + ")";
   }

   @Override
   public int value0() {
      return this.value0;
   }
}

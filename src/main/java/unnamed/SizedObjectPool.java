/*
 * Pool builder, configured with a maximum total, whose create step returns a new SizedPool.
 */
package unnamed;

final class SizedObjectPool extends ObjectPools.Builder<Object,SizedObjectPool> {
   SizedObjectPool(int maxTotal) {
      super(maxTotal);
   }

   @Override
   protected SizedPool create() {
      return new SizedPool();
   }
}

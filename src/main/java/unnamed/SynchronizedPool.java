/*
 * Object pool whose acquire and release both run under one private lock, so calls from different
 * threads reach the base pool one at a time.
 */
package unnamed;

public class SynchronizedPool<T> extends ObjectPool<T> {
   /**
    * A private lock object means outside code cannot synchronize on the same monitor.
    */
   private final Object lock = new Object();

   public SynchronizedPool(int maxPoolSize) {
      super(maxPoolSize);
   }

   @Override
   public boolean release(T instance) {
      synchronized (this.lock) {
         return super.release(instance);
      }
   }

   @Override
   public T acquire() {
      synchronized (this.lock) {
         return super.acquire();
      }
   }
}

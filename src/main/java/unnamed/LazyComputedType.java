/*
 * Type whose underlying model is computed lazily through a storage manager and then delegated to.
 * Refinement wraps the same computation in a RefinedComputation. As a result, the refined type is
 * also computed lazily, from the original computation's result passed through the refiner.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class LazyComputedType extends DelegatingType {
   private final ReactiveCacheFactory storageManager;
   private final Function0<TypeModel> computation;
   private final PagedSource<TypeModel> lazyValue;

   public LazyComputedType(ReactiveCacheFactory storageManager, Function0<? extends TypeModel> computation) {
      Intrinsics.checkNotNullParameter(storageManager, "storageManager");
      Intrinsics.checkNotNullParameter(computation, "computation");
      super();
      this.storageManager = storageManager;
      this.computation = (Function0<TypeModel>)computation;
      // The raw computation is also kept so refine can run it again through a refiner.
      this.lazyValue = storageManager.createLazyValue(computation);
   }

   /**
    * This static accessor lets RefinedComputation read the private computation.
    */
   public static final Function0 getComputation(LazyComputedType type) {
      return type.computation;
   }

   @Override
   protected TypeModel getDelegate() {
      return this.lazyValue.invoke();
   }

   @Override
   public boolean isComputed() {
      return this.lazyValue.hasMore();
   }

   @Override
   public LazyComputedType refine(TypeRefiner kotlinTypeRefiner) {
      Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
      // The new instance calls the original computation itself, not this instance's delegate.
      return new LazyComputedType(this.storageManager, new RefinedComputation(kotlinTypeRefiner, this));
   }
}

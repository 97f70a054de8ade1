/*
 * Deferred computation that runs a lazy type's original computation and passes the result through
 * a type refiner. LazyComputedType.refine supplies it as the new computation.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class RefinedComputation extends Lambda<TypeModel> implements Function0<TypeModel> {
	final TypeRefiner kotlinTypeRefiner;
	final LazyComputedType type;

	RefinedComputation(TypeRefiner kotlinTypeRefiner, LazyComputedType type) {
		// Arity 0 matches Function0, which takes no arguments.
		super(0);
		this.kotlinTypeRefiner = kotlinTypeRefiner;
		this.type = type;
	}

	@Override
	public final TypeModel invoke() {
		return this.kotlinTypeRefiner.refineType((TypeModel)LazyComputedType.getComputation(this.type).invoke());
	}
}

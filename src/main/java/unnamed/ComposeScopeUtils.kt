/*
 * Top-level helpers that read values from a composer; none of them uses its Int parameter.
 */
@file:JvmName("ComposeScopeUtils")

package unnamed

fun getCurrentKey(composer: xu6, i: Int): Int {
	return composer.K()
}

fun currentRecomposeScope(composer: xu6, i: Int): Invalidatable {
	val scope: Invalidatable? = composer.u()
	// A missing scope throws instead of returning null, so callers always get a scope.
	if (scope == null) {
		val str = "no recompose scope found"
		val message = str.toString()
		throw IllegalStateException(message)

	}
	composer.E(scope)
	return scope
}

fun throwInvalidApplier() {
	throw IllegalStateException("Invalid applier".toString())
}


fun currentValue(composer: xu6, i: Int): d47 {
	// Keep the w, L and N calls in this order around the lookup.
	composer.w(-1359197906)
	val context: d47 = composer.L()
	composer.N()
	return context
}

/*
 * Top-level sequence helpers. Each one forwards its arguments unchanged to SequenceOpsBase,
 * SequenceBuilders, SequenceFactories or SequenceCasts and returns that result, adding no logic.
 * Laziness, behavior on empty input and errors are therefore whatever those objects define. The
 * first group takes the sequence as an explicit first parameter. The last group are extensions on
 * Sequence with a non-null element type.
 */
package unnamed

// [defaultsMask] and [marker] are forwarded unchanged to select default arguments.
fun <T> joinToString(
    sequence: Sequence<T>,
    separator: CharSequence,
    prefix: CharSequence,
    postfix: CharSequence,
    limit: Int,
    truncated: CharSequence,
    transform: ((T) -> CharSequence)?,
    defaultsMask: Int,
    marker: Any?
): String {
    return SequenceOpsBase.joinToString(sequence, separator, prefix, postfix, limit, truncated, transform, defaultsMask, marker);
}

fun <E> firstOrNull(sequence: Sequence<E>): E? {
    return SequenceOpsBase.firstOrNull(sequence);
}

fun <T> filter(sequence: Sequence<T>, predicate: (T) -> Boolean): Sequence<T> {
    return SequenceOpsBase.filter(sequence, predicate);
}

/**
 * The transform receives the element index first and the element second.
 */
fun <T, R> transformIndexed(sequence: Sequence<T>, transform: (Int, T) -> R): Sequence<R> {
    return SequenceOpsBase.transformIndexed(sequence, transform);
}

fun <E> filterNot(sequence: Sequence<E>, predicate: (E) -> Boolean): Sequence<E> {
    return SequenceOpsBase.filterNot(sequence, predicate);
}

/**
 * Elements must be Comparable to themselves. The nullable return type leaves room for a null
 * result.
 */
fun <T : Comparable<T>> maxOrNull(sequence: Sequence<T>): T? {
    return SequenceOpsBase.maxOrNull(sequence);
}

fun <T, R> map(sequence: Sequence<T>, transform: (T) -> R): Sequence<R> {
    return SequenceOpsBase.map(sequence, transform);
}

/**
 * The three plus overloads differ only in what is appended: another Sequence, an Iterable, or a
 * single element.
 */
fun <T> plus(sequence: Sequence<T>, other: Sequence<T>): Sequence<T> {
    return SequenceOpsBase.plus(sequence, other);
}

fun <T> plus(sequence: Sequence<T>, elements: Iterable<T>): Sequence<T> {
    return SequenceOpsBase.plus(sequence, elements);
}

fun <T> plus(sequence: Sequence<T>, element: T): Sequence<T> {
    return SequenceOpsBase.plus(sequence, element);
}

fun <T> sortedWith(sequence: Sequence<T>, comparator: Comparator<in T>): Sequence<T> {
    return SequenceOpsBase.sortedWith(sequence, comparator);
}

fun <T> take(sequence: Sequence<T>, n: Int): Sequence<T> {
    return SequenceOpsBase.take(sequence, n);
}

fun <T> takeWhile(sequence: Sequence<T>, predicate: (T) -> Boolean): Sequence<T> {
    return SequenceOpsBase.takeWhile(sequence, predicate);
}

fun <T> toList(sequence: Sequence<T>): List<T> {
    return SequenceOpsBase.toList(sequence);
}

fun <T> toMutableList(sequence: Sequence<T>): MutableList<T> {
    return SequenceOpsBase.toMutableList(sequence);
}

/**
 * The block is untyped, taking two Any? arguments and returning Any?, so the element type T is not
 * checked by the compiler at this point.
 */
fun <T> iterator(block: (Any?, Any?) -> Any?): Iterator<T> {
    return SequenceBuilders.iterator(block);
}

fun <T> asSequence(block: (Any?, Any?) -> Any?): Sequence<T> {
    return SequenceBuilders.asSequence(block)
}

fun <T> fromIterator(iterator: Iterator<T>): Sequence<T> {
    return SequenceFactories.fromIterator(iterator);
}

fun <T> constrainOnce(sequence: Sequence<T>): Sequence<T> {
    return SequenceFactories.constrainOnce(sequence);
}

fun <T> emptySequence(): Sequence<T> {
    return SequenceFactories.emptySequence();
}

/**
 * nextFunction may return null, but the T : Any bound keeps the element type non-null.
 */
fun <T : Any> generate(nextFunction: () -> T?): Sequence<T> {
    return SequenceFactories.generate(nextFunction)
}

/**
 * The seed comes from a function returning T?, and each later value is computed from the previous
 * non-null one.
 */
fun <T : Any> generateWithNext(seedFunction: () -> T?, nextFunction: (T) -> T?): Sequence<T> {
    return SequenceFactories.generateWithNext(seedFunction, nextFunction)
}

fun <T> iterateSeeded(seed: T, nextFunction: (T) -> T): Sequence<T> {
    return SequenceFactories.iterateSeeded(seed, nextFunction)
}

fun <T> sequenceOf(vararg elements: T): Sequence<T> {
    return SequenceFactories.sequenceOf(*elements)
}

/**
 * The input is star-projected. Element filtering is keyed by the Class<R> passed in, not by a
 * reified type.
 */
fun <R> filterIsInstance(sequence: Sequence<*>, klass: Class<R>): Sequence<R> {
    return SequenceCasts.filterIsInstance(sequence, klass);
}

/**
 * Inside package unnamed, these same-package extensions take precedence over the default-imported
 * kotlin.sequences functions of the same names. The precedence applies only for non-null element
 * types, because of the T : Any bound.
 */
fun <T: Any> Sequence<T>.asIterable(): Iterable<T> {
    return SequenceOpsBase.asIterable(this);
}

fun <T: Any> Sequence<T>.count(): Int {
    return SequenceOpsBase.count(this);
}

fun <T: Any> Sequence<T>.distinct(): Sequence<T> {
    return SequenceOpsBase.distinct(this);
}

fun <T: Any,R: Any> Sequence<T>.flatMap(transform: (T) -> Sequence<R>): Sequence<R> {
    return SequenceOpsBase.flatMap(this,transform);
}

fun <T: Any> Sequence<T>.drop(n: Int): Sequence<T> {
    return SequenceOpsBase.drop(this,n);
}

/**
 * The return type is non-null T, so any out-of-range index is handled inside SequenceOpsBase.
 */
fun <T: Any> Sequence<T>.elementAt(index: Int): T {
    return SequenceOpsBase.elementAt(this,index);
}

fun <T: Any> Sequence<T>.onEach( action: (T) -> Unit): Sequence<T> {
    return SequenceOpsBase.onEach(this,action);
}

fun <T: Any, R: Any> Sequence<T>.mapNotNull(transform: (T) -> R?) : Sequence<R> {
    return SequenceOpsBase.mapNotNull(this,transform);
}

fun <T: Any> Sequence<T>.filterNotNull() : Sequence<T> {
    return SequenceOpsBase.filterNotNull(this);
}

/**
 * It returns non-null T, so an empty sequence is handled inside SequenceOpsBase.
 */
fun <T: Any> Sequence<T>.last(): T {
    return SequenceOpsBase.last(this);
}

fun <T: Any> Sequence<T>.dropWhile( predicate: (T) -> Boolean): Sequence<T> {
    return SequenceOpsBase.dropWhile(this,predicate);
}

package unnamed

// [defaultsMask] and [marker] are forwarded unchanged to select default arguments.
fun <T> joinToString(
    sequence: IterableSequence<T>,
    separator: CharSequence,
    prefix: CharSequence,
    postfix: CharSequence,
    limit: Int,
    truncated: CharSequence,
    transform: ((T) -> CharSequence)?,
    defaultsMask: Int,
    marker: Any?
): String {
    // Every function in this file only forwards its arguments. Laziness, ordering and errors all
    // come from the target.
    return SequenceOpsBase.joinToString(sequence, separator, prefix, postfix, limit, truncated, transform, defaultsMask, marker);
}

fun <E> firstOrNull(sequence: IterableSequence<E>): E? {
    return SequenceOpsBase.firstOrNull(sequence);
}

fun <T> filter(sequence: IterableSequence<T>, predicate: (T) -> Boolean): IterableSequence<T> {
    return SequenceOpsBase.filter(sequence, predicate);
}

fun <T, R> transformIndexed(sequence: IterableSequence<T>, transform: (Int, T) -> R): IterableSequence<R> {
    return SequenceOpsBase.transformIndexed(sequence, transform);
}

fun <E> filterNot(sequence: IterableSequence<E>, predicate: (E) -> Boolean): IterableSequence<E> {
    return SequenceOpsBase.filterNot(sequence, predicate);
}

fun <T : Comparable<T>> maxOrNull(sequence: IterableSequence<T>): T? {
    return SequenceOpsBase.maxOrNull(sequence);
}

fun <T, R> map(sequence: IterableSequence<T>, transform: (T) -> R): IterableSequence<R> {
    return SequenceOpsBase.map(sequence, transform);
}

fun <T> plus(sequence: IterableSequence<T>, other: IterableSequence<T>): IterableSequence<T> {
    return SequenceOpsBase.plus(sequence, other);
}

fun <T> plus(sequence: IterableSequence<T>, elements: Iterable<T>): IterableSequence<T> {
    return SequenceOpsBase.plus(sequence, elements);
}

fun <T> plus(sequence: IterableSequence<T>, element: T): IterableSequence<T> {
    return SequenceOpsBase.plus(sequence, element);
}

fun <T> sortedWith(sequence: IterableSequence<T>, comparator: Comparator<in T>): IterableSequence<T> {
    return SequenceOpsBase.sortedWith(sequence, comparator);
}

/**
 * n is passed unchanged, with no range check here.
 */
fun <T> take(sequence: IterableSequence<T>, n: Int): IterableSequence<T> {
    return SequenceOpsBase.take(sequence, n);
}

fun <T> takeWhile(sequence: IterableSequence<T>, predicate: (T) -> Boolean): IterableSequence<T> {
    return SequenceOpsBase.takeWhile(sequence, predicate);
}

fun <T> toList(sequence: IterableSequence<T>): List<T> {
    return SequenceOpsBase.toList(sequence);
}

fun <T> toMutableList(sequence: IterableSequence<T>): MutableList<T> {
    return SequenceOpsBase.toMutableList(sequence);
}

/**
 * block takes two untyped arguments, and nothing here checks their types.
 */
fun <T> iterator(block: (Any?, Any?) -> Any?): Iterator<T> {
    return SequenceBuilders.iterator(block);
}

fun <T> asSequence(block: (Any?, Any?) -> Any?): IterableSequence<T> {
    return SequenceBuilders.asSequence(block)
}

fun <T> fromIterator(iterator: Iterator<T>): IterableSequence<T> {
    return SequenceFactories.fromIterator(iterator);
}

fun <T> constrainOnce(sequence: IterableSequence<T>): IterableSequence<T> {
    return SequenceFactories.constrainOnce(sequence);
}

fun <T> emptySequence(): IterableSequence<T> {
    return SequenceFactories.emptySequence();
}

/**
 * T is non-null, so a nullable result can never be an element value.
 */
fun <T : Any> generate(nextFunction: () -> T?): IterableSequence<T> {
    return SequenceFactories.generate(nextFunction)
}

/**
 * As with generate, elements are non-null; the seed and next functions return nullable T.
 */
fun <T : Any> generateWithNext(seedFunction: () -> T?, nextFunction: (T) -> T?): IterableSequence<T> {
    return SequenceFactories.generateWithNext(seedFunction, nextFunction)
}

fun <T> iterateSeeded(seed: T, nextFunction: (T) -> T): IterableSequence<T> {
    return SequenceFactories.iterateSeeded(seed, nextFunction)
}

fun <T> sequenceOf(vararg elements: T): IterableSequence<T> {
    return SequenceFactories.sequenceOf(*elements)
}

/**
 * The filter works on the runtime class, so generic arguments of R are not checked.
 */
fun <R> filterIsInstance(sequence: IterableSequence<*>, klass: Class<R>): IterableSequence<R> {
    return SequenceCasts.filterIsInstance(sequence, klass);
}

/**
 * These extensions require T : Any, so unlike the functions above they reject sequences of a
 * nullable type.
 */
fun <T: Any> IterableSequence<T>.asIterable(): Iterable<T> {
    return SequenceOpsBase.asIterable(this);
}

fun <T: Any> IterableSequence<T>.count(): Int {
    return SequenceOpsBase.count(this);
}

fun <T: Any> IterableSequence<T>.distinct(): IterableSequence<T> {
    return SequenceOpsBase.distinct(this);
}

fun <T: Any,R: Any> IterableSequence<T>.flatMap(transform: (T) -> IterableSequence<R>): IterableSequence<R> {
    return SequenceOpsBase.flatMap(this,transform);
}

fun <T: Any> IterableSequence<T>.drop(n: Int): IterableSequence<T> {
    return SequenceOpsBase.drop(this,n);
}

/**
 * index is passed unchanged, with no range check here.
 */
fun <T: Any> IterableSequence<T>.elementAt(index: Int): T {
    return SequenceOpsBase.elementAt(this,index);
}

fun <T: Any> IterableSequence<T>.onEach( action: (T) -> Unit): IterableSequence<T> {
    return SequenceOpsBase.onEach(this,action);
}

fun <T: Any, R: Any> IterableSequence<T>.mapNotNull(transform: (T) -> R?) : IterableSequence<R> {
    return SequenceOpsBase.mapNotNull(this,transform);
}

fun <T: Any> IterableSequence<T>.filterNotNull() : IterableSequence<T> {
    return SequenceOpsBase.filterNotNull(this);
}

fun <T: Any> IterableSequence<T>.last(): T {
    return SequenceOpsBase.last(this);
}

fun <T: Any> IterableSequence<T>.dropWhile( predicate: (T) -> Boolean): IterableSequence<T> {
    return SequenceOpsBase.dropWhile(this,predicate);
}

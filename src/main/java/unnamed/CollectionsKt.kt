/*
 * Top-level collection helpers that hand their arguments, and the receiver first where there is
 * one, straight to IterableOps, MutableCollectionOps, ListOps, ListViewOps, ListBuilderOps,
 * ListSortOps, TypedIterableOps or BasicIterableOps. They add no logic and hold no state, so
 * results, exceptions and empty-input behaviour all come from those delegates. The removal helpers
 * take the collection to change as an explicit parameter instead of a receiver. These declarations
 * sit in package unnamed, so unqualified calls from the same package to names such as emptyList,
 * arrayListOf, mutableListOf, count or asSequence resolve here before the kotlin.collections
 * defaults.
 */
package unnamed

import java.util.SortedSet

/**
 * This is not an extension: the collection to change is passed as c, and the Boolean result is
 * whatever MutableCollectionOps reports.
 */
fun <T> removeAllMatching(c: MutableCollection<T>, elements: Sequence<T>): Boolean =
    MutableCollectionOps.removeAllMatching(c, elements)

fun <T> Iterable<T>.maxOrNullFloat(): Float? = IterableOps.maxOrNullFloat(this)

/**
 * This has the same shape as removeAllMatching above, but takes the elements as an Iterable
 * instead of a Sequence.
 */
fun <T> removeAllOf(c: MutableCollection<T>, elements: Iterable<T>): Boolean =
    MutableCollectionOps.removeAllOf(c, elements)

fun <T> Iterable<T>.plusElement(element: T): List<T> = IterableOps.plusElement(this, element)

/**
 * This takes the elements as an Array<out T>, so an array of a subtype of T is accepted.
 */
fun <T> removeAllArray(c: MutableCollection<T>, elements: Array<out T>): Boolean =
    MutableCollectionOps.removeAllArray(c, elements)

fun <T> Iterable<T>.plusAllIterable(elements: Iterable<T>): List<T> = IterableOps.plusAllIterable(this, elements)

fun <T> Iterable<T>.minusElement(element: T): List<T> = IterableOps.minusElement(this, element)

fun <T> Collection<T>.mergeSequence(elements: Sequence<T>): List<T> =
    IterableOps.mergeSequence(this, elements)

/**
 * This accepts any MutableIterable, while removeLastMatching below needs a MutableList.
 */
fun <T> removeFirstMatching(c: MutableIterable<T>, predicate: (T) -> Boolean): Boolean =
    MutableCollectionOps.removeFirstMatching(c, predicate)

/**
 * The out projection lets a MutableCollection of a subtype be the receiver, while the elements
 * argument and the returned List are typed T.
 */
fun <T> (MutableCollection<out T>).minusAllIterable(elements: Iterable<T>): List<T> =
    IterableOps.minusAllIterable(this, elements)

fun <T> (MutableCollection<out T>).minusElementFrom(element: T): List<T> = IterableOps.minusElementFrom(this, element)

fun <T> removeLastMatching(c: MutableList<T>, predicate: (T) -> Boolean): Boolean =
    MutableCollectionOps.removeLastMatching(c, predicate)

fun <T> Iterable<T>.toSetOrdered(): List<T> = IterableOps.toSetOrdered(this)

fun <T> (MutableList<out T>).firstOrNullList(): T? = MutableCollectionOps.firstOrNullList(this)

fun <T> Iterable<T>.firstOrNull(): T? = IterableOps.firstOrNull(this)

fun <T> (MutableList<out T>).lastOrNullList(): T? = MutableCollectionOps.lastOrNullList(this)

fun <T> List<T>.lastOrNullSorted(): T? = IterableOps.lastOrNullSorted(this)

fun <T> (MutableList<out T>).firstOrNullFromList(): T? = MutableCollectionOps.firstOrNullFromList(this)

fun <T> Iterable<T>.lastOrNullIterable(): T? = IterableOps.lastOrNullIterable(this)

fun <T> (MutableList<out T>).singleOrNullList(): T? = IterableOps.singleOrNullList(this)

/**
 * The IntRange is passed through whole, for example 2..4 for the three positions 2, 3 and 4.
 */
fun <T> List<T>.sliceByRange(indices: IntRange): List<T> = IterableOps.sliceByRange(this, indices)

fun <T : Any> (Iterable<T?>).filterNotNullList(): List<T> = IterableOps.filterNotNullList(this)

fun <T> List<T>.reversedList(): List<T> = ListViewOps.reversedList(this)

fun <T> Iterable<T>.sortedWithComparator(comparator: Comparator<in T>): List<T> =
    IterableOps.sortedWithComparator(this, comparator)

/**
 * T must be Comparable to itself, and the receiver is an invariant MutableList<T>, unlike the
 * out-projected list receivers around it.
 */
fun <T : Comparable<T>> (MutableList<T>).sortedList(): List<T> = ListViewOps.sortedList(this)

/**
 * Because this is infix, callers can write a intersectSet b. unionSet and subtractSet below follow
 * the same form.
 */
infix fun <T> Iterable<T>.intersectSet(other: Iterable<T>): Set<T> = IterableOps.intersectSet(this, other)

fun Iterable<Int>.sumIntIterable(): Int = IterableOps.sumIntIterable(this)

fun <T> Iterable<T>.takeLastIterable(n: Int): List<T> = IterableOps.takeLastIterable(this, n)

/**
 * The target type is passed as a Class object because R is not reified here, so callers write
 * items.filterIsInstanceList(Foo::class.java).
 */
fun <R> (Iterable<*>).filterIsInstanceList(klass: Class<R>): List<R> = TypedIterableOps.filterIsInstanceList(this, klass)

fun <T> List<T>.takeLastList(n: Int): List<T> = IterableOps.takeLastList(this, n)

/**
 * This converter and the Byte, Float, Int and Long array converters below all take a Collection
 * receiver, so the delegate gets a receiver that has a size.
 */
fun (Collection<Boolean>).toBooleanArray(): BooleanArray = IterableOps.toBooleanArray(this)

fun (Collection<Byte>).toByteArray(): ByteArray = IterableOps.toByteArray(this)

/**
 * This returns java.util.SortedSet, and the element order is set by the comparator given.
 */
fun <T> (Iterable<T>).toSortedSet(comparator: Comparator<in T>): SortedSet<T> =
    TypedIterableOps.toSortedSet(this, comparator)

/**
 * Unlike the other removal helpers, this one goes to IterableOps rather than MutableCollectionOps.
 */
fun <T> removeAllIterable(c: MutableIterable<T>, predicate: (T) -> Boolean): Boolean = IterableOps.removeAllIterable(c, predicate)

fun (Collection<Float>).toFloatArray(): FloatArray = IterableOps.toFloatArray(this)

fun <T> Iterable<T>.asSequence(): Sequence<T> = IterableOps.asSequence(this)

fun <T> Iterable<T>.toHashSet(): HashSet<T> = IterableOps.toHashSet(this)

fun <T> Iterable<T>.chunkedList(size: Int): List<List<T>> = IterableOps.chunkedList(this, size)

fun (Collection<Int>).toIntArray(): IntArray = IterableOps.toIntArray(this)

/**
 * When the receiver's static type is Collection, the compiler picks the member contains over this
 * extension, so this is reached only through an Iterable-typed receiver.
 */
fun <T> (Iterable<T>).contains(element: T): Boolean = IterableOps.contains(this, element)

fun <T> Iterable<T>.toMutableListCopy(): MutableList<T> = IterableOps.toMutableListCopy(this)

fun <T> List<T>.listOfNullable(): List<T> = ListBuilderOps.listOfNullable(this)

fun <T> Iterable<T>.count(): Int = IterableOps.count(this)

fun (Collection<Long>).toLongArray(): LongArray = IterableOps.toLongArray(this)

fun <T> Iterable<T>.distinctList(): List<T> = IterableOps.distinctList(this)

fun <T> Iterable<T>.toListCopy(): List<T> = IterableOps.toListCopy(this)

fun <T> emptyListOf(): List<T> = ListBuilderOps.emptyListOf()

fun <T> Iterable<T>.windowedList(size: Int): List<List<T>> = IterableOps.windowedList(this, size)

fun <T> Collection<T>.toListFromCollection(): List<T> = IterableOps.toListFromCollection(this)

fun <T> listOfSingle(element: T): List<T> = ListBuilderOps.listOfSingle(element)

fun <T> List<T>.dropList(n: Int): List<T> = IterableOps.dropList(this, n)

fun <T> Iterable<T>.toSetCopy(): Set<T> = IterableOps.toSetCopy(this)

fun <T> listOfAll(elements: Iterable<T>): List<T> = ListBuilderOps.listOfAll(elements)

fun <T> Iterable<T>.filterList(predicate: (T) -> Boolean): List<T> = IterableOps.filterList(this, predicate)

fun <T> Iterable<T>.toSetFromIterable(): Set<T> = IterableOps.toSetFromIterable(this)

/**
 * The vararg is spread again with * so the delegate gets the elements as separate arguments, not
 * as one array element.
 */
fun <T> arrayListOf(vararg elements: T): ArrayList<T> = ListOps.arrayListOf(*elements)

fun <T> Iterable<T>.distinctIterable(): List<T> = IterableOps.distinctIterable(this)

infix fun <T> Iterable<T>.unionSet(other: Iterable<T>): Set<T> = IterableOps.unionSet(this, other)

/**
 * fromIndex defaults to 0 and toIndex to size, so with a list of 10 and no range the delegate gets
 * 0 and 10, a span over every index. The selector may return null.
 */
fun <T> MutableList<out T>.binarySearchBy(fromIndex: Int = 0, toIndex: Int = size, selector: (T) -> Comparable<*>?): Int = ListOps.binarySearchBy(this, fromIndex, toIndex, selector)

fun <T> Iterable<T>.firstIterable(): T = IterableOps.firstIterable(this)

fun <T> Iterable<T>.asIterable(): Iterable<T> = IterableOps.asIterable(this)

fun <T> List<T>.lastList(): T = IterableOps.lastList(this)

fun <T> Iterable<T>.zipList(other: Iterable<T>): List<Pair<T, T>> = IterableOps.zipList(this, other)

/**
 * The list and the searched element are both nullable-typed, and the same 0-to-size default range
 * as binarySearchBy applies.
 */
fun <T : Comparable<T>> List<T?>.binarySearch(element: T?, fromIndex: Int = 0, toIndex: Int = size): Int = ListOps.binarySearch(this, element, fromIndex, toIndex)

fun <T> Iterable<T>.lastIterable(): T = IterableOps.lastIterable(this)

fun <T> emptyList(): List<T> = ListOps.emptyList()

fun <T : Any> List<T>.lastOrNullFirst(): T? = IterableOps.lastOrNullFirst(this)

fun Collection<*>.indexRange(): IntRange = ListOps.indexRange(this)

fun <T> List<T>.elementAtOrNull(index: Int): T? = IterableOps.elementAtOrNull(this, index)

fun <T> List<T>.lastIndexList(): Int = ListOps.lastIndexList(this)

fun <T> listOfArray(vararg elements: T): List<T> = ListOps.listOfArray(*elements)

infix fun <T> Iterable<T>.subtractSet(other: Iterable<T>): Set<T> = IterableOps.subtractSet(this, other)

fun <T> listOfObject(element: T): List<T> = ListOps.listOfObject(element)

fun <T> mutableListOf(vararg elements: T): List<T> = ListOps.mutableListOf(*elements)

/**
 * Because this is generic in A, a StringBuilder passed in comes back declared as StringBuilder.
 * The defaults give a comma-space separator, no prefix or postfix, a limit of -1 and "..." as the
 * truncation marker.
 */
fun <T, A : Appendable> (Iterable<T>).joinAppendable(buffer: A, separator: CharSequence = ", ", prefix: CharSequence = "", postfix: CharSequence = "", limit: Int = -1, truncated: CharSequence = "...", transform: ((T) -> CharSequence)? = null): A = IterableOps.joinAppendable(this, buffer, separator, prefix, postfix, limit, truncated, transform)

fun <T> listOfVararg(vararg elements: T): List<T> = ListOps.listOfVararg(*elements)

/**
 * This has the same parameters and defaults as joinToStringAll below, but forwards to a
 * differently named delegate.
 */
fun <T> (Iterable<T>).joinToStringDefault(separator: CharSequence = ", ", prefix: CharSequence = "", postfix: CharSequence = "", limit: Int = -1, truncated: CharSequence = "...", transform: ((T) -> CharSequence)? = null): String = IterableOps.joinToStringDefault(this, separator, prefix, postfix, limit, truncated, transform)

fun <T : Any> (List<T?>).filterOutNulls(): List<T> = ListOps.filterOutNulls(this)

fun <T> (Iterable<T>).joinToStringAll(separator: CharSequence = ", ", prefix: CharSequence = "", postfix: CharSequence = "", limit: Int = -1, truncated: CharSequence = "...", transform: ((T) -> CharSequence)? = null): String = IterableOps.joinToStringAll(this, separator, prefix, postfix, limit, truncated, transform)

fun <T> Iterable<T>.singleIterable(): T = IterableOps.singleIterable(this)

fun checkIndexState(): Unit = ListOps.checkIndexState()

fun <T : Any> List<T>.singleList(): T? = IterableOps.singleList(this)

fun checkCountState(): Unit = ListOps.checkCountState()

fun <T : Any> Iterable<T>.firstOrNullAll(): T? = IterableOps.firstOrNullAll(this)

/**
 * defaultSize is forwarded as given, next to the receiver.
 */
fun <T> Iterable<T>.sizeOrDefault(defaultSize: Int): Int = BasicIterableOps.sizeOrDefault(this, defaultSize)

fun <T : Any> List<T>.firstOrNullSorted(): T? = IterableOps.firstOrNullSorted(this)

fun <T> Iterable<T>.filterNotList(predicate: (T) -> Boolean): List<T> = IterableOps.filterNotList(this, predicate)

/**
 * The receiver is an Iterable of Iterables, and the result is declared as a single List<T>.
 */
fun <T> Iterable<Iterable<T>>.flattenList(): List<T> = BasicIterableOps.flattenList(this)

fun <T : Comparable<T>> Iterable<T>.minOrNullComparable(): T? = IterableOps.minOrNullComparable(this)

/**
 * This returns Unit, unlike sortedList above, which returns a List. The comparator form below also
 * needs no Comparable bound.
 */
fun <T : Comparable<T>> (MutableList<T>).sortList(): Unit = ListSortOps.sortList(this)

fun Iterable<Float>.minOrNullFloat(): Float? = IterableOps.minOrNullFloat(this)

fun <T> (MutableList<T>).sortListWith(comparator: Comparator<in T>): Unit = ListSortOps.sortListWith(this, comparator)

fun <T : Comparable<T>> Iterable<T>.maxOrNullComparable(): T? = IterableOps.maxOrNullComparable(this)

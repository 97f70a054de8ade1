/*
 * Static helpers for working with Iterables. The generic public methods return FluentIterable
 * views built from helper classes, while the raw-Iterator methods delegate to private factories
 * that subclass BaseIterator, overriding hasNext and computeNext. In the filtering, flat-mapping,
 * concatenating and null-skipping iterators, hasNext does the look-ahead work and computeNext only
 * hands back what hasNext positioned, so hasNext must run before each computeNext. Methods such as
 * size, indexOf, allMatch and minOf consume the iterable eagerly on each call.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class IterablesUtil {

	public static <T> FluentIterable<T> filterNot(Iterable<? extends T> iterable, Predicate2<? super T> predicate) {
		return filter(iterable, predicate.negate());
	}

	public static <T> T find(Iterable<T> iterable, Predicate2<T> predicate) {
		return MapChecks.firstOrNull(filter(iterable, predicate));
	}

	/**
	 * Returns the zero-based position of the first match, or -1 if nothing matches; for [a, b, c]
	 * with a predicate matching b, the loop returns 1.
	 */
	public static <T> int indexOf(Iterable<T> iterable, Predicate2<T> predicate) {
		int index = 0;
		for (T item : iterable) {
			if (predicate.apply(item)) return index;
			index++;
		}
		return -1;
	}

	/**
	 * Returns null for an empty iterable, so an empty iterable cannot be told apart from one whose
	 * first element is null.
	 */
	public static <T> T firstOrNull(Iterable<T> iterable) {
		Iterator<T> iterator = iterable.iterator();
		return iterator.hasNext() ? iterator.next() : null;
	}

	public static <IN, OUT> FluentIterable<OUT> flatMap(Iterable<? extends IN> iterable, Mapper4<IN, ? extends Iterable<? extends OUT>> mapper) {
		return new FlatMappedIterable(iterable, mapper);
	}

	public static <T> FluentIterable<T> asFluent(Iterable<T> iterable) {
		// An existing FluentIterable is returned as the same instance rather than wrapped again.
		return iterable instanceof FluentIterable ? (FluentIterable<T>) iterable : new IterableSequence2<>(iterable);
	}

	@SafeVarargs
	public static <T> FluentIterable<T> of(T... items) {
		return fromArray(items);
	}

	public static <T> FluentIterable<T> fromArray(T[] items) {
		return new ArrayIterable(items);
	}

	public static <T> List<T> toList(Iterable<? extends T> iterable) {
		CollectionUtils2 builder = CollectionUtils2.create();
		for (T item : iterable) builder.add(item);
		return (List) builder.build();
	}

	public static FluentIterable<Integer> range(int start, int end) {
		return new RangeIterable(start, end);
	}

	/**
	 * Walks every element, so the cost is linear and the call does not return on an endless
	 * iterable.
	 */
	public static int size(Iterable<?> iterable) {
		int count = 0;
		for (Object ignored : iterable) count++;
		return count;
	}

	public static boolean hasSize(Iterable<?> iterable, int expectedSize) {
		int count = 0;
		for (Object ignored : iterable) {
			// Stops as soon as the count passes expectedSize, so at most expectedSize + 1 elements
			// are read. A negative expectedSize always yields false.
			if (++count > expectedSize) return false;
		}
		return count == expectedSize;
	}

	private static Iterator concatIterator(Iterable[] iterables) {
		return new BaseIterator() {
			private Iterator current;
			private int nextIndex;

			{
				// An empty array leaves current null, which makes hasNext report false. nextIndex
				// starts at 1 because iterables[0] is already open.
				current = iterables.length > 0 ? iterables[0].iterator() : null;
				nextIndex = 1;
			}

			@Override
			protected Object computeNext() {
				// Relies on hasNext having moved current onto an iterator that still has elements.
				return current.next();
			}

			@Override
			public boolean hasNext() {
				// Skips exhausted or empty iterables in order. For [[], [], [x]] the loop opens
				// the second and then the third before reporting true.
				while (current != null && !current.hasNext() && nextIndex < iterables.length) {
					current = iterables[nextIndex].iterator();
					nextIndex++;
				}
				return current != null && current.hasNext();
			}
		};
	}

	private static boolean isExactClass(Class clazz, Object o) {
		return o.getClass().equals(clazz);
	}

	// Yields start, start + 1, start - 1, start + 2, start - 2, ... while the step does not exceed end.
	private static Iterator alternatingSequence(final int start, final int end) {
		return new BaseIterator<Integer>() {
			private int step = 0;
			private int sign = -1;

			@Override
			protected Integer computeNext() {
				Integer result = start + (sign * step);
				sign = -sign;
				if (sign > 0) step++;
				return result;
			}
			@Override
			public boolean hasNext() {
				// end bounds the step, not the produced values. With end = 1 the values are start,
				// start + 1 and start - 1, since step becomes 2 after the third value. A negative
				// end yields nothing.
				return step <= end;
			}
		};
	}

	private static boolean isWithin(int size, Integer index) {
		// A null index throws NullPointerException when it is unboxed for the comparison.
		return index >= 0 && index < size;
	}

	private static Iterator filterIterator(final Iterable iterable, final Predicate2 predicate) {
		return new BaseIterator() {
			private final PeekingIterator peeking = new PeekingIterator(iterable.iterator());
			// Set once hasNext has skipped ahead to a matching element, so repeated hasNext calls
			// do not re-run the predicate. computeNext clears it so the next element gets checked.
			private boolean computed;
			@Override
			protected Object computeNext() {
				computed = false;
				return peeking.next();
			}
			@Override
			public boolean hasNext() {
				if (!computed) {
					// Each peeked element goes through Preconditions2.checkNotNull before the
					// predicate sees it. Rejected elements are consumed here, not in computeNext.
					while (peeking.hasNext() && !predicate.apply(Preconditions2.checkNotNull(peeking.peek()))) {
						peeking.next();
					}
					computed = true;
				}
				return peeking.hasNext();
			}
		};
	}

	private static Object castOrNull(Class targetType, Object obj) {
		// Returns null both when obj has the wrong type and when obj is null, because isInstance
		// is false for null.
		return targetType.isInstance(obj) ? targetType.cast(obj) : null;
	}

	private static Iterator flatMapIterator(final Iterable iterable, final Mapper4 mapper) {
		return new BaseIterator() {
			private final Iterator outer = iterable.iterator();
			private Iterator current = nextIterator(outer);

			private Iterator nextIterator(Iterator input) {
				if (input.hasNext()) {
					Iterable mapped = (Iterable) mapper.apply(input.next());
					// A null mapping result is treated as an empty inner sequence.
					return mapped != null ? mapped.iterator() : IteratorUtils.emptyIterator();
				}
				return IteratorUtils.emptyIterator();
			}

			@Override
			protected Object computeNext() {
				return current.next();
			}

			@Override
			public boolean hasNext() {
				// Moves past outer elements whose mapped iterables are empty, until one has
				// elements or the outer iterator runs out.
				while (!current.hasNext() && outer.hasNext()) {
					current = nextIterator(outer);
				}
				return current.hasNext();
			}
		};
	}

	private static Iterator plainIterator(final Iterable iterable) {
		return new BaseIterator() {
			private final Iterator iterator = iterable.iterator();
			@Override
			protected Object computeNext() {
				return iterator.next();
			}
			@Override
			public boolean hasNext() {
				return iterator.hasNext();
			}
		};
	}

	private static Iterator arrayElements(final Object[] arr) {
		return new BaseIterator() {
			private int index;
			@Override
			protected Object computeNext() {
				return arr[index++];
			}
			@Override
			public boolean hasNext() {
				return index < arr.length;
			}
		};
	}

	private static Iterator rangeElements(final int start, final int length) {
		return new BaseIterator<Integer>() {
			private int current;

			{
				current = start;
			}

			@Override
			protected Integer computeNext() {
				return current++;
			}

			@Override
			public boolean hasNext() {
				// The second argument is a length, not an end; start 5 with length 3 yields 5, 6
				// and 7.
				return current < start + length;
			}
		};
	}

	private static Iterator transformIterator(final Iterable iterable, final Mapper4 mapper) {
		return new BaseIterator() {
			private final Iterator iterator = iterable.iterator();
			@Override
			protected Object computeNext() {
				return mapper.apply(iterator.next());
			}
			@Override
			public boolean hasNext() {
				return iterator.hasNext();
			}
		};
	}

	private static Iterator transformWithIndexIterator(final Iterable iterable, final BinaryOperation mapper) {
		return new BaseIterator() {
			private int index = 0;
			private final Iterator iterator = iterable.iterator();
			@Override
			protected Object computeNext() {
				// The running index starts at 0 and is passed as the first argument, before the
				// element.
				return mapper.combine(index++, iterator.next());
			}
			@Override
			public boolean hasNext() {
				return iterator.hasNext();
			}
		};
	}

	private static Iterator transformNonNullIterator(final Iterable iterable, final Mapper4 mapper) {
		return new BaseIterator() {
			private final Iterator iterator = iterable.iterator();
			// Buffers the next non-null mapped value between hasNext and computeNext. computeNext
			// clears it so the following hasNext maps further elements.
			private Object next;
			@Override
			protected Object computeNext() {
				Object result = next;
				next = null;
				return result;
			}
			@Override
			public boolean hasNext() {
				// Mapper results that are null are dropped, and mapping continues until a non-null
				// result or the end of the input.
				while (next == null && iterator.hasNext()) {
					next = mapper.apply(iterator.next());
				}
				return next != null;
			}
		};
	}

	private static Iterator mergeSortedElements(final Iterable iterable1, final Iterable iterable2, final Comparator comparator) {
		return new BaseIterator() {
			private final PeekingIterator firstIterator = new PeekingIterator(iterable1.iterator());
			private final PeekingIterator secondIterator = new PeekingIterator(iterable2.iterator());
			@Override
			protected Object computeNext() {
				if (secondIterator.hasNext()) {
					if (firstIterator.hasNext()) {
						// Only a strictly smaller first element wins, so ties come from the second
						// iterable. Merging [1, 3] with [1, 2] yields 1 (second), 1 (first), 2, 3.
						if (comparator.compare(firstIterator.peek(), secondIterator.peek()) < 0) {
							return firstIterator.next();
						}
						return secondIterator.next();
					}
					return secondIterator.next();
				}
				return firstIterator.next();
			}
			@Override
			public boolean hasNext() {
				return firstIterator.hasNext() || secondIterator.hasNext();
			}
		};
	}

	public static Iterator transformAndSkipNulls(final Iterable iterable, final Mapper4 mapper) {
		return transformNonNullIterator(iterable, mapper);
	}

	private static Iterator repeatElements(final int count, final Object obj) {
		return new BaseIterator() {
			private final int max = count;
			private int index = 0;
			@Override
			protected Object computeNext() {
				index++;
				return obj;
			}
			@Override
			public boolean hasNext() {
				// A count of zero or less yields nothing. The same obj reference is returned every
				// time.
				return index < max;
			}
		};
	}

	public static Iterator filtered(final Iterable iterable, final Predicate2 predicate) {
		return filterIterator(iterable, predicate);
	}

	private static Iterator limitIterator(final Iterable iterable, final int maxSize) {
		return new BaseIterator() {
			private final Iterator iterator = iterable.iterator();
			private int count;
			@Override
			protected Object computeNext() {
				count++;
				return iterator.next();
			}
			@Override
			public boolean hasNext() {
				// The count rises in computeNext, so once maxSize elements have been returned the
				// iterator stops, even if the source has more; a maxSize of zero or less yields
				// nothing.
				return iterator.hasNext() && count < maxSize;
			}
		};
	}

	public static Iterator flatMapped(final Iterable iterable, final Mapper4 mapper) {
		return flatMapIterator(iterable, mapper);
	}

	/**
	 * Returns null for an empty iterable. Every element is traversed, even for lists.
	 */
	public static <T> T last(Iterable<T> iterable) {
		Iterator<T> iterator = iterable.iterator();
		T last = null;
		while (iterator.hasNext()) {
			last = iterator.next();
		}
		return last;
	}

	public static <IN, OUT> FluentIterable<OUT> transform(Iterable<IN> iterable, Mapper4<IN, OUT> mapper) {
		return new TransformedIterable(iterable, mapper);
	}

	public static Iterator limited(final Iterable iterable, final int maxSize) {
		return limitIterator(iterable, maxSize);
	}

	public static <IN, OUT> FluentIterable<OUT> transformIndexed(Iterable<IN> iterable, BinaryOperation<Integer, IN, OUT> operation) {
		return new TransformIndexedIterable(iterable, operation);
	}

	public static Iterator iteratorOfArray(final Object[] array) {
		return arrayElements(array);
	}

	public static <IN, OUT> FluentIterable<OUT> transformEach(Iterable<? extends IN> iterable, Mapper4<IN, OUT> mapper) {
		return new FilteredIterable(iterable, mapper);
	}

	public static Iterator transformed(final Iterable iterable, final Mapper4 mapper) {
		return transformIterator(iterable, mapper);
	}

	public static <T> FluentIterable<T> mergeSortedView(Iterable<? extends T> iterable1, Iterable<? extends T> iterable2, Comparator<? super T> comparator) {
		return new MergedIterable(iterable1, iterable2, comparator);
	}

	public static boolean isOfClass(Class clazz, Object object) {
		return isExactClass(clazz, object);
	}

	public static <T> T minOf(Iterable<T> iterable, Comparator<T> comparator) {
		T min = null;
		for (T item : iterable) {
			// The strict comparison keeps the earliest of several equal minimums. A null held in
			// min is replaced by the next element. An empty iterable gives null.
			if (min == null || comparator.compare(item, min) < 0) {
				min = item;
			}
		}
		return min;
	}

	public static Iterator sequence(final int start, final int end) {
		return alternatingSequence(start, end);
	}

	public static <T> FluentIterable<T> repeatValue(int times, T item) {
		return new RepeatIterable(times, item);
	}

	public static Iterator iteratorOf(final Iterable iterable) {
		return plainIterator(iterable);
	}

	public static <T> T onlyElement(Iterable<T> iterable) {
		Iterator<T> iterator = iterable.iterator();
		// Throws through Assertions.checkState unless there is exactly one element. That element
		// is then passed through Preconditions2.checkNotNull.
		Assertions.checkState(iterator.hasNext());
		T item = iterator.next();
		Assertions.checkState(!iterator.hasNext());
		return Preconditions2.checkNotNull(item);
	}

	public static boolean isInRange(int size, Integer index) {
		return isWithin(size, index);
	}

	public static <T> FluentIterable<T> limit(Iterable<T> iterable, int maxSize) {
		return new LimitedIterable(iterable, maxSize);
	}

	public static Iterator mergeSorted(final Iterable iterable1, final Iterable iterable2, final Comparator comparator) {
		return mergeSortedElements(iterable1, iterable2, comparator);
	}

	public static Iterator repeat(final int count, final Object obj) {
		return repeatElements(count, obj);
	}

	public static Iterator transformWithIndex(final Iterable iterable, final BinaryOperation mapper) {
		return transformWithIndexIterator(iterable, mapper);
	}

	public static Iterator concat(final Iterable[] iterables) {
		return concatIterator(iterables);
	}

	public static Iterator rangeIterator(final int start, final int length) {
		return rangeElements(start, length);
	}

	public static <T> boolean allMatch(Iterable<? extends T> iterable, Predicate2<? super T> predicate) {
		for (T item : iterable) {
			if (!predicate.apply(item)) return false;
		}
		return true;
	}

	public static <T> boolean anyMatch(Iterable<? extends T> iterable, Predicate2<? super T> predicate) {
		for (T item : iterable) {
			if (predicate.apply(item)) return true;
		}
		return false;
	}

	@SafeVarargs
	public static <T> FluentIterable<T> chain(Iterable<? extends T>... iterables) {
		return new ChainedIterable(iterables);
	}

	public static boolean equalsIterables(Iterable<?> iterable1, Iterable<?> iterable2) {
		// The same reference, including two nulls, is equal, while exactly one null is not.
		// Otherwise the elements are compared pairwise with ObjectUtils.equal.
		if (iterable1 == iterable2) return true;
		if (iterable1 == null || iterable2 == null) return false;
		Iterator<?> i1 = iterable1.iterator();
		Iterator<?> i2 = iterable2.iterator();
		while (i1.hasNext() && i2.hasNext()) {
			if (!ObjectUtils.equal(i1.next(), i2.next())) return false;
		}
		// Both iterators must run out together, so [a] against [a, b] is unequal.
		return !(i1.hasNext() || i2.hasNext());
	}

	public static <T> boolean isHomogeneous(Iterable<T> iterable) {
		T first = (T) MapChecks.firstOrNull(iterable);
		// When firstOrNull yields null, the iterable counts as homogeneous without the rest being
		// checked. Otherwise every element is tested against the first element's runtime class by
		// ClassPredicate.
		if (first == null) return true;

		Class clazz = first.getClass();
		return allMatch(iterable, new ClassPredicate(clazz));
	}

	public static boolean sameElementsInOrder(Iterable<?> iterable1, Iterable<?> iterable2) {
		// Unlike equalsIterables there is no reference or null shortcut, so a null argument fails
		// at iterator().
		Iterator<?> i1 = iterable1.iterator();
		Iterator<?> i2 = iterable2.iterator();
		while (i1.hasNext() && i2.hasNext()) {
			if (!ObjectUtils.equal(i1.next(), i2.next())) return false;
		}
		return !(i1.hasNext() || i2.hasNext());
	}

	public static FluentIterable<Integer> integers(int start, int end) {
		return new IntegerRangeIterable(start, end);
	}

	public static <T> FluentIterable<T> subListView(List<T> list, int fromIndex, int toIndex) {
		int resolvedFrom = fromIndex;
		int resolvedTo = toIndex;
		// The list size is captured once here, while list.get runs only as the returned view is
		// iterated.
		int listSize = list.size();

		FluentIterable<Integer> indices = integers(resolvedFrom, resolvedTo);
		FluentIterable<Integer> validIndices = indices.filter(new IndexInRangePredicate(listSize));
		return validIndices.map(index -> list.get(index));
	}

	public static <T> FluentIterable<T> filter(final Iterable<? extends T> iterable, final Predicate2<? super T> predicate) {
		return new FilteredView(iterable, predicate);
	}

	public static <T, OUT> FluentIterable<OUT> filterInstances(final Iterable<? extends T> iterable, final Class<OUT> clazz) {
		// Elements that are not instances of clazz, and nulls, map to null before being handed to
		// transformEach.
		return transformEach(iterable, obj -> (OUT) castOrNull(clazz, obj));
	}
}

/*
 * Builds read-only sets in insertion order. A builder gathers elements in a LinkedHashSet, and
 * build passes them to SetFactory.unmodifiableCopy, which copies them into a separate set, so the
 * builder can keep adding afterwards without changing sets it already built. The static of and
 * copyOf members take the same path, while empty and the one-element of go straight to SetFactory.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collects elements in the order they are added and builds a read-only set of them; its static
 * members make read-only sets at once.
 */
public final class SetBuilder<T> {
    private final Set<T> elements;

    private SetBuilder(int expectedSize) {
        // Sizes the table so expectedSize elements fit under the default 0.75 load factor without
        // a resize, with a floor of 4. For example, 9 gives 9*4/3+1 = 13, and 0 gives 4.
        elements = new LinkedHashSet<>(Math.max(4, expectedSize * 4 / 3 + 1));
    }

    public static <T> SetBuilder<T> builder() {
        return new SetBuilder<>(0);
    }

    public static <T> SetBuilder<T> newBuilder() {
        return builder();
    }

    public static <T> SetBuilder<T> create() {
        return builder();
    }

    public static <T> SetBuilder<T> get() {
        return builder();
    }

    public static <T> SetBuilder<T> y() {
        return builder();
    }

    public static <T> SetBuilder<T> withExpectedSize(int expectedSize) {
        return new SetBuilder<>(expectedSize);
    }

    public static <T> SetBuilder<T> withCapacity(int capacity) {
        return new SetBuilder<>(capacity);
    }

    public SetBuilder<T> add(T value) {
        // A value already present is ignored and keeps the position of its first add.
        elements.add(value);
        return this;
    }

    public SetBuilder<T> addElement(T value) {
        return add(value);
    }

    public SetBuilder<T> addAll(Iterable<? extends T> values) {
        for (T value : values) {
            elements.add(value);
        }
        return this;
    }

    public SetBuilder<T> l(Iterable<? extends T> values) {
        return addAll(values);
    }

    public boolean isEmpty() {
        return elements.isEmpty();
    }

    /** Drops every element added so far. */
    public SetBuilder<T> clear() {
        elements.clear();
        return this;
    }

    public Set<T> build() {
        // Each call makes a new copy, and a builder with nothing added yields SetFactory's shared
        // empty set.
        return SetFactory.unmodifiableCopy(elements);
    }

    public static <T> Set<T> empty() {
        return SetFactory.empty();
    }

    public static <T> Set<T> of() {
        return SetFactory.empty();
    }

    public static <T> Set<T> of(T value) {
        return SetFactory.of(value);
    }

    @SafeVarargs
    public static <T> Set<T> of(T first, T... rest) {
        // Duplicate arguments collapse, so of(a, b, a) gives {a, b} in that order.
        SetBuilder<T> builder = withExpectedSize(rest.length + 1);
        builder.add(first);
        for (T value : rest) {
            builder.add(value);
        }
        return builder.build();
    }

    public static <T> Set<T> copyOf(Iterable<? extends T> values) {
        // A null argument gives the empty set instead of throwing.
        if (values == null) {
            return empty();
        }
        // A SetFactory set is already read-only, so it is returned as it is, without a copy.
        if (values instanceof SetFactory) {
            return (Set<T>) values;
        }
        return SetBuilder.<T>builder().addAll(values).build();
    }

    public static <T> Set<T> toSet(Iterable<? extends T> values) {
        return copyOf(values);
    }

    public static <T> Set<T> n(Iterable<? extends T> values) {
        return copyOf(values);
    }

    public static <T> Set<T> fromCollection(Collection<? extends T> values) {
        return copyOf(values);
    }

    /**
     * Unlike the other factories here, this one returns an ordinary mutable HashSet.
     */
    public static <T> Set<T> newHashSet() {
        return new HashSet<>();
    }
}

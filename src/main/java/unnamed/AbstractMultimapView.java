/*
 * Skeletal multimap base that builds its key set, values collection and map view only on first
 * request, through abstract factories a subclass supplies, and caches each one. Equality is
 * delegated to MultimapComparisons, while hashCode and toString both come from the asMap view. The
 * inner ValuesCollection forwards iteration, size, membership and clear back to the enclosing
 * multimap, so it reflects later changes to that multimap.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.MonotonicNonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

abstract class AbstractMultimapView<K, V> implements MultiMapBase<K, V> {
  /**
   * The caches are transient, so after deserialization they start null again and are rebuilt on
   * the next access.
   */
  @MonotonicNonNullDecl private transient Set<K> keySetCache;
  @MonotonicNonNullDecl private transient Collection<V> valuesCache;
  @MonotonicNonNullDecl private transient Map<K, Collection<V>> asMapCache;

  abstract Set<K> createKeySet();

  public Set<K> keySet() {
    // The field is read once into a local, so the null check and the returned value are the same
    // reference.
    Set<K> result = keySetCache;
    if (result == null) {
      keySetCache = result = createKeySet();
    }
    return result;
  }

  @Override
  public boolean equals(@NullableDecl Object object) {
    return MultimapComparisons.areEqual(this, object);
  }

  @Override
  public int hashCode() {
    return asMap().hashCode();
  }

  @Override
  public String toString() {
    return asMap().toString();
  }

  @Override
  public Collection<V> values() {
    Collection<V> result = valuesCache;
    if (result == null) {
      valuesCache = result = createValues();
    }
    return result;
  }

  abstract Collection<V> createValues();

  abstract Iterator<V> valueIterator();

  @Override
  public Map<K, Collection<V>> asMap() {
    Map<K, Collection<V>> result = asMapCache;
    if (result == null) {
      asMapCache = result = createAsMap();
    }
    return result;
  }

  /**
   * Scans the collection of each key in turn and stops at the first hit; an empty multimap gives
   * false.
   */
  public boolean containsValue(@NullableDecl Object value) {
    for (Collection<V> collection : asMap().values()) {
      if (collection.contains(value)) {
        return true;
      }
    }
    return false;
  }

  abstract Map<K, Collection<V>> createAsMap();

  /**
   * Has no storage of its own, so removing items through this view is possible only where
   * valueIterator supports removal.
   */
  class ValuesCollection extends AbstractCollection<V> {
    @Override
    public Iterator<V> iterator() {
      return valueIterator();
    }

    @Override
    public int size() {
      return AbstractMultimapView.this.size();
    }

    @Override
    public boolean contains(@NullableDecl Object o) {
      return containsValue(o);
    }

    @Override
    public void clear() {
      AbstractMultimapView.this.clear();
    }
  }
}

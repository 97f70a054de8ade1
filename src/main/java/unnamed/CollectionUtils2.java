/*
 * Collection helpers: an add that skips null, shrinking an ArrayList to a compact list, mapping
 * elements to their iteration index, and creating hash-based collections sized for an expected
 * number of entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class CollectionUtils2 {
  public static final <T> void addIfNotNull(Collection<T> $this$addIfNotNull, T element) {
    qkk.g($this$addIfNotNull, "<this>");
    if (element != null)
      $this$addIfNotNull.add(element);
  }

  /**
   * Adds a third plus one so the expected count fits under the default 0.75 load factor, e.g. 9
   * gives 9 + 3 + 1 = 13; any size below 3, including 0 or negative, gives 3.
   */
  private static final int calculateCapacity(int expectedSize) {
    return (expectedSize < 3) ? 3 : (expectedSize + expectedSize / 3 + 1);
  }

  public static final <T> List<T> compactList(ArrayList<T> $this$toMinimalList) {
    qkk.g($this$toMinimalList, "<this>");
    // Empty and one-element lists are replaced by the mu5 results; larger lists are trimmed in
    // place, and the same instance is returned.
    switch ($this$toMinimalList.size()) {
      case 0:
        return mu5.k();
      case 1:
        return mu5.d(mu5.i0($this$toMinimalList));
    }
    $this$toMinimalList.trimToSize();
    return $this$toMinimalList;
  }

  public static final <K> Map<K, Integer> associateWithIndex(Iterable<? extends K> $this$associateWithIndex) {
    qkk.g($this$associateWithIndex, "<this>");
    Map<K, Integer> map = new LinkedHashMap<K, Integer>();
    int i = 0;
    // A duplicate element keeps its last index because later puts overwrite, while LinkedHashMap
    // keeps first-insertion order.
    for (K object : $this$associateWithIndex)
      map.put(object, i++);
    return map;
  }

  public static final <K, V> HashMap<K, V> newHashMapWithCapacity(int expectedSize) {
    return new HashMap<K, V>(calculateCapacity(expectedSize));
  }

  public static final <E> HashSet<E> newHashSetWithCapacity(int expectedSize) {
    return new HashSet<E>(calculateCapacity(expectedSize));
  }

  public static final <E> LinkedHashSet<E> newLinkedHashSetWithCapacity(int expectedSize) {
    return new LinkedHashSet<E>(calculateCapacity(expectedSize));
  }
}

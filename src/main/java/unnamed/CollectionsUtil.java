/*
 * Merges two collections into an ordered set without duplicates, and filters a sequence of scopes
 * down to real ones.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class CollectionsUtil {
  public static final <T> Collection<T> union(Collection<? extends T> a, Collection<? extends T> b) {
    qkk.g(b, "collection");
    // An empty b returns a unchanged, even a null a; a null a returns b itself.
    if (b.isEmpty()) return (Collection) a;
    if (a == null) return (Collection) b;
    Object object;
    // A LinkedHashSet a is grown in place and returned, so the caller's set changes; any other a
    // is copied first. Example: [1,2] and [2,3] give [1,2,3].
    if (a instanceof LinkedHashSet) {
      Collection collection = a;
      collection.addAll((Collection) b);
      object = collection;
    } else {
      LinkedHashSet linkedHashSet = new LinkedHashSet(a);
      linkedHashSet.addAll((Collection) b);
      object = linkedHashSet;
    }
    return (Collection) object;
  }

  public static final ItemCollection<ContentScope> nonNullScopes(Iterable<? extends ContentScope> scopes) {
    qkk.g(scopes, "scopes");
    ItemCollection result = new ItemCollection();
    for (Object item : scopes) {
      ContentScope scope = (ContentScope) item;
      if (scope != null && scope != ContentScope.NoContentScope.INSTANCE) {
        result.add(item);
      }
    }
    return result;
  }
}

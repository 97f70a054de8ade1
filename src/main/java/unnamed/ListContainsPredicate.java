/*
 * Predicate that casts each tested object to MatchedItem and reports whether ItemLists.contains
 * finds it in the given list.
 */
package unnamed;

import java.util.List;

public final class ListContainsPredicate implements Predicate2 {

  public final List items;

  public ListContainsPredicate(List items) {
    this.items=items;
  }

  @Override
  public Predicate2 asPredicate() {
    return ViewHelper.wrap(this);
  }

  @Override
  public final boolean apply(Object obj) {
    return ItemLists.contains(this.items,(MatchedItem)obj);
  }
}

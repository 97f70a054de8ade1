/*
 * Stateless singleton predicate that accepts an item when ItemVisibility reports it visible. apply
 * casts its argument, so a non-MediaItem throws ClassCastException.
 */
package unnamed;

public final class ContentPredicate implements Predicate2 {
   public static final ContentPredicate INSTANCE = new ContentPredicate();

   private ContentPredicate() {
   }

   @Override
   public final boolean apply(Object item) {
      return ItemVisibility.isVisibleItem((MediaItem) item);
   }

   @Override
   public Predicate2 asSerializable() {
      return ViewHelper.toSerializable((Predicate2)this);
   }
}

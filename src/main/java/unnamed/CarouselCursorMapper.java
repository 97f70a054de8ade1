/*
 * Maps cursor rows into a carousel and checks whether a range of cursor rows all match a mapper.
 * Subclasses fix the item type and supply the wrapped item mapper. createEmpty starts a carousel
 * builder for an id, and mapCursor fills its items by handing the cursor and the item mapper to
 * readItems.
 */
package unnamed;

import android.database.Cursor;

public abstract class CarouselCursorMapper<CAROUSEL_ITEM extends TimelineItem6,
    CAROUSEL_ITEM_BUILDER extends TimelineItem6.Builder<CAROUSEL_ITEM, CAROUSEL_ITEM_BUILDER>>
    extends BaseCursorMapper<Carousel<CAROUSEL_ITEM>, Carousel.Builder<CAROUSEL_ITEM>> {

  protected final BaseCursorMapper<CAROUSEL_ITEM, CAROUSEL_ITEM_BUILDER> itemMapper;

  protected CarouselCursorMapper(BaseCursorMapper<CAROUSEL_ITEM, CAROUSEL_ITEM_BUILDER> itemMapper) {
    this.itemMapper = itemMapper;
  }

  @Override
  protected final Carousel.Builder<CAROUSEL_ITEM> createEmpty(long id) {
    return new Carousel.Builder<>(id);
  }

  @Override
  public final Carousel.Builder<CAROUSEL_ITEM> mapCursor(Cursor cursor, Carousel.Builder<CAROUSEL_ITEM> builder) {
    return builder.setItems(readItems(cursor, itemMapper));
  }

  /**
   * Returns true only when every row from rangeStart to rangeEnd, both inclusive, matches the
   * mapper. For example, start 2 and end 4 on a 5-row cursor checks rows 2, 3 and 4, while end 5
   * on the same cursor fails the bounds check.
   */
  public static boolean isRangeValid(Cursor cursor, ItemContent range, CursorMapper2 mapper) {
    if (range == null) {
      return false;
    }
    cursor = BaseCursorMapper.unwrap(cursor);

    int start = range.rangeStart;
    int end = range.rangeEnd;

    // A null range, a start or end beyond the last row, or an end before the start is invalid.
    if (start >= cursor.getCount() || end >= cursor.getCount() || end < start) {
      return false;
    }
    // The caller's position is saved because the loop moves the shared cursor.
    int prev = cursor.getPosition();
    cursor.moveToPosition(start);
    boolean isValid = true;
    for (int i = start; i <= end; i++) {
      if (!mapper.matches(cursor)) {
        isValid = false;
        break;
      }
      cursor.moveToNext();
    }
    // The position is restored on both outcomes, including after an early mismatch breaks the
    // loop.
    cursor.moveToPosition(prev);
    return isValid;
  }
}

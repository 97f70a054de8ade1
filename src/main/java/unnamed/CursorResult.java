/*
 * Pairs a fixed value of type P with an Android Cursor and answers every Cursor2 count and
 * position query by forwarding it to that cursor. The value is set once in the constructor and
 * returned unchanged.
 */
package unnamed;

import android.database.Cursor;

public final class CursorResult<P> extends Cursor2<P> {

  private final P value;
  private final Cursor cursor;

  /**
   * The wrapper takes over the cursor: close() closes it, so callers should not close it
   * separately.
   */
  public CursorResult(P keyword, Cursor cursor) {
    this.value = keyword;
    this.cursor = cursor;
  }

  @Override
  public P getValue() {
    return value;
  }

  @Override
  public void close() {
    cursor.close();
  }

  @Override
  public int getCount() {
    return cursor.getCount();
  }

  @Override
  public int getPosition() {
    return cursor.getPosition();
  }

  @Override
  public boolean isAfterLast() {
    return cursor.isAfterLast();
  }

  @Override
  public boolean isClosed() {
    return cursor.isClosed();
  }

  @Override
  public boolean moveToFirst() {
    return cursor.moveToFirst();
  }

  @Override
  public boolean moveToNext() {
    return cursor.moveToNext();
  }

  @Override
  public boolean moveToPosition(int position) {
    return cursor.moveToPosition(position);
  }
}

/*
 * Turns an inbox cursor into a list of items. parse asserts the cursor is an InboxItemCursor, then
 * advances it row by row from its current position and collects each row's item into the built
 * list.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;

public class ItemListCursorParser extends CursorMapper2<List<InboxItem2>> {
    @Override
    public List<InboxItem2> parse(final Cursor cursor) {
        Assertions.assertTrue(cursor instanceof InboxItemCursor);
        final ActionList result = ActionList.create();
        while (cursor.moveToNext()) {
            final InboxItemCursor itemCursor = ObjectUtils.cast(cursor);
            result.add(itemCursor.getItem());
        }
        return (List<InboxItem2>) result.build();
    }
}

/*
 * Cursor mapper for carousel rows that accepts a row only when its type column is 36 and
 * ViewFlags.hasBit3 holds for its flags.
 */
package unnamed;

import android.database.Cursor;

public class TweetTypeCursorFilter extends CarouselCursorMapper<ScheduledRequest, ScheduledRequest.Builder>
{
    public TweetTypeCursorFilter(final ItemMapperFactory itemMapperFactory) {
        super(itemMapperFactory);
    }
    
    @Override
    public boolean accepts(final Cursor cursor) {
        final int type = cursor.getInt(CursorColumns.TYPE);
        final int flags = cursor.getInt(CursorColumns.FLAGS);
        return type == 36 && ViewFlags.hasBit3(flags);
    }
}

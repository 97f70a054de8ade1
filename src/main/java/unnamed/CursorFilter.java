package unnamed;

import android.database.Cursor;
import android.widget.Filter;

/**
 * Delegates all query and cursor work to CursorFilterCallbacks and holds no cursor of its own.
 */
class CursorFilter extends Filter {
    CursorFilterCallbacks callbacks;

    CursorFilter(CursorFilterCallbacks callback) {
        callbacks = callback;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return callbacks.convertToString((Cursor) resultValue);
    }

    /**
     * Android runs this on a worker thread, so runQuery must not touch views. A null cursor yields
     * count 0 and null values.
     */
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = callbacks.runQuery(constraint);

        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    /**
     * Runs on the UI thread. Null values leave the current cursor in place. A cursor identical to
     * the current one is not passed to changeCursor again.
     */
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = callbacks.getCursor();

        if (results.values != null && results.values != oldCursor) {
            callbacks.changeCursor((Cursor) results.values);
        }
    }

    interface CursorFilterCallbacks {
        /**
         * Converts a cursor row to a CharSequence.
         *
         * @param cursor The cursor to convert to a CharSequence.
         * @return A CharSequence representing the value.
         */
        CharSequence convertToString(Cursor cursor);

        /**
         * Runs a query for the given filter constraint.
         *
         * @param constraint The filter constraint
         * @return The resulting cursor, or null
         */
        Cursor runQuery(CharSequence constraint);

        /**
         * Returns the current {@link Cursor}.
         *
         * @return the current cursor
         */
        Cursor getCursor();

        /**
         * Called with a new Cursor produced by this Filter.
         *
         * @param cursor the new cursor
         */
        void changeCursor(Cursor cursor);
    }
}

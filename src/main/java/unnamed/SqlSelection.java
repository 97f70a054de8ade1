package unnamed;

import android.database.DatabaseUtils;

import java.util.Collection;

/**
 * Comparisons of a column with values that the code itself gives (constants, never user input),
 * written into the selection text: a number as it is, any other value quoted as an SQL string.
 * Join them with {@link ContentValueBuilder#and}/{@link ContentValueBuilder#or}.
 */
public final class SqlSelection {

    private SqlSelection() {
    }

    /** "column IN (v1,v2,...)". */
    public static String in(String column, Collection<?> values) {
        StringBuilder sql = new StringBuilder(column).append(" IN (");
        boolean first = true;
        for (Object value : values) {
            if (!first) {
                sql.append(',');
            }
            sql.append(literal(value));
            first = false;
        }
        return sql.append(')').toString();
    }

    /** "column=value". */
    public static String equalTo(String column, Object value) {
        return column + "=" + literal(value);
    }

    /** "column='value'", for a text value. */
    public static String valueCondition(String column, String value) {
        return column + "=" + DatabaseUtils.sqlEscapeString(value);
    }

    private static String literal(Object value) {
        return value instanceof Number ? value.toString() : DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}

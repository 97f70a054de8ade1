package unnamed;

/**
 * Builds the selection text of SQL queries, updates and deletes. A compared value is never put
 * into the text: each comparison ends in a "?" placeholder, and the caller hands the values to
 * the query as its selection arguments, in placeholder order (ModelQuery.Builder.where with
 * arguments, whereValues).
 */
public final class ContentValueBuilder {

    private ContentValueBuilder() {
    }

    /** "column=?", under each of the names that callers use. */
    public static String column(String column) {
        return column + "=?";
    }

    public static String where(String column) {
        return column(column);
    }

    public static String whereEquals(String column) {
        return column(column);
    }

    public static String eqArg(String column) {
        return column(column);
    }

    public static String equalsArg(String column) {
        return column(column);
    }

    public static String equalArg(String column) {
        return column(column);
    }

    public static String notEqualArg(String column) {
        return column + "!=?";
    }

    /** "column LIKE ?": the pattern goes as the argument. */
    public static String likeArg(String column) {
        return column + " LIKE ?";
    }

    public static String isNull(String column) {
        return column + " IS NULL";
    }

    public static String isNotNull(String column) {
        return column + " IS NOT NULL";
    }

    public static String notNull(String column) {
        return isNotNull(column);
    }

    /** "column IN (?,?,...)" with one placeholder for each of count values. */
    public static String inCount(String column, int count) {
        StringBuilder sql = new StringBuilder(column).append(" IN (");
        for (int i = 0; i < count; i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        return sql.append(')').toString();
    }

    /** The conditions joined with AND, each in parentheses; empty ones are left out. */
    public static String and(String... conditions) {
        return join(" AND ", conditions);
    }

    /** The conditions joined with OR, each in parentheses; empty ones are left out. */
    public static String or(String... conditions) {
        return join(" OR ", conditions);
    }

    private static String join(String operator, String[] conditions) {
        StringBuilder sql = new StringBuilder();
        for (String condition : conditions) {
            if (condition == null || condition.isEmpty()) {
                continue;
            }
            if (sql.length() > 0) {
                sql.append(operator);
            }
            sql.append('(').append(condition).append(')');
        }
        return sql.toString();
    }
}

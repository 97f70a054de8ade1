package unnamed;

import android.database.sqlite.SQLiteQueryBuilder;

/**
 * Builds a SELECT over one table for {@link Database#query(QueryBuilder.Query)}: its columns, a
 * where clause whose ? placeholders take the given arguments, grouping, order and limit.
 */
public final class QueryBuilder {
    private final String table;
    private String[] columns;
    private String selection;
    private Object[] selectionArgs;
    private String groupBy;
    private String having;
    private String orderBy;
    private String limit;

    private QueryBuilder(String table) {
        this.table = table;
    }

    public static QueryBuilder from(String table) {
        return new QueryBuilder(table);
    }

    public static QueryBuilder table(String table) {
        return from(table);
    }

    public static QueryBuilder builder(String table) {
        return from(table);
    }

    /** Null selects every column. */
    public QueryBuilder columns(String[] columns) {
        this.columns = columns;
        return this;
    }

    public QueryBuilder where(String selection, Object[] selectionArgs) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        return this;
    }

    /** {@link #where} under the name that the table readers use. */
    public QueryBuilder selection(String selection, Object[] selectionArgs) {
        return where(selection, selectionArgs);
    }

    public QueryBuilder groupBy(String groupBy) {
        this.groupBy = groupBy;
        return this;
    }

    public QueryBuilder having(String having) {
        this.having = having;
        return this;
    }

    public QueryBuilder orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public QueryBuilder limit(String limit) {
        this.limit = limit;
        return this;
    }

    public Query build() {
        return new Query(SQLiteQueryBuilder.buildQueryString(false, table, columns, selection, groupBy, having, orderBy, limit), selectionArgs);
    }

    /** {@link #build} under the name that the table readers use. */
    public Query create() {
        return build();
    }

    /** A built query: its SQL text and the arguments of its placeholders. */
    public static final class Query {
        public final String sql;
        public final Object[] args;

        Query(String sql, Object[] args) {
            this.sql = sql;
            this.args = args;
        }
    }
}

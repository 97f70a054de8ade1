package unnamed;

/**
 * Which rows a query reads from a model's table, and in what order: a where clause with its
 * arguments (bound in place of its ? marks), and optional grouping, order and limit.
 */
public class ModelQuery {
    /** A query of all rows, in the table's own order. */
    public static final ModelQuery DEFAULT = new Builder().build();

    public final String selection;
    public final String[] selectionArgs;
    public final String groupBy;
    public final String having;
    public final String orderBy;
    public final String limit;

    protected ModelQuery(Builder builder) {
        this.selection = builder.selection;
        this.selectionArgs = builder.selectionArgs;
        this.groupBy = builder.groupBy;
        this.having = builder.having;
        this.orderBy = builder.orderBy;
        this.limit = builder.limit;
    }

    public static class Builder {
        private String selection;
        private String[] selectionArgs;
        private String groupBy;
        private String having;
        private String orderBy;
        private String limit;

        public Builder where(String selection) {
            return where(selection, null);
        }

        public Builder where(String selection, String[] selectionArgs) {
            this.selection = selection;
            this.selectionArgs = selectionArgs;
            return this;
        }

        /** A where clause whose ? marks take the given values, in order, as strings. */
        public Builder whereValues(String selection, Object... values) {
            final String[] args = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                args[i] = String.valueOf(values[i]);
            }
            return where(selection, args);
        }

        public Builder groupBy(String groupBy) {
            return groupBy(groupBy, null);
        }

        public Builder groupBy(String groupBy, String having) {
            this.groupBy = groupBy;
            this.having = having;
            return this;
        }

        public Builder orderBy(String orderBy) {
            this.orderBy = orderBy;
            return this;
        }

        public Builder limit(String limit) {
            this.limit = limit;
            return this;
        }

        public ModelQuery build() {
            return new ModelQuery(this);
        }
    }

    /** The same builder under the name that some readers use; its steps return it as such. */
    public static class ModelQueryBuilder extends Builder {
        @Override
        public ModelQueryBuilder where(String selection) {
            return (ModelQueryBuilder) super.where(selection);
        }

        @Override
        public ModelQueryBuilder where(String selection, String[] selectionArgs) {
            return (ModelQueryBuilder) super.where(selection, selectionArgs);
        }

        @Override
        public ModelQueryBuilder whereValues(String selection, Object... values) {
            return (ModelQueryBuilder) super.whereValues(selection, values);
        }

        @Override
        public ModelQueryBuilder groupBy(String groupBy, String having) {
            return (ModelQueryBuilder) super.groupBy(groupBy, having);
        }

        @Override
        public ModelQueryBuilder orderBy(String orderBy) {
            return (ModelQueryBuilder) super.orderBy(orderBy);
        }

        @Override
        public ModelQueryBuilder limit(String limit) {
            return (ModelQueryBuilder) super.limit(limit);
        }
    }
}

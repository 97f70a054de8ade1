package unnamed;

/**
 * Reads models from the tables of a database helper's schema. The schema is opened at the first
 * read, not when the reader is made, so a schema that can't be opened fails that read alone.
 */
public class ModelReader {
    private final SchemaDatabaseHelper<?> helper;

    private ModelReader(SchemaDatabaseHelper<?> helper) {
        this.helper = helper;
    }

    public static ModelReader from(SchemaDatabaseHelper<?> helper) {
        return new ModelReader(helper);
    }

    /**
     * The first model of the table that matches the query, or null when no row matches. The
     * table's store hands out its models (ObservableStore), so each must be of modelType.
     */
    public <M> M read(Class<? extends TypeNode> tableType, ModelQuery query, Class<M> modelType) {
        final TypeNode table = helper.getSchema().getTable(tableType);
        final ObservableStore<Object> store = table.createTypedRef();
        try (Cursor2<Object> cursor = store.getStreamFor(query)) {
            return cursor.moveToFirst() ? modelType.cast(cursor.get()) : null;
        }
    }
}

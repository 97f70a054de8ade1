package unnamed;

import com.twitter.database.lru.schema.LruSchema;

public class CategoryStore
{
    /**
     * Column names are built once and shared by the query in findOrInsertCategoryId and the delete
     * in deleteCategory.
     */
    private static final String categoryColumn = ContentValueBuilder.column("category_name");
    private static final String idColumn = ContentValueBuilder.column("_id");

    // Reader object to fetch category rows
    private final ObservableStore<CategoryTable.Row> reader;

    // Writer object to insert and delete categories
    private final Buildable2<CategoryTable.Values> writer;

    private CategoryStore(ObservableStore<CategoryTable.Row> reader, Buildable2<CategoryTable.Values> writer)
    {
        this.reader = reader;
        this.writer = writer;
    }

    public static CategoryStore create(LruSchema schema)
    {
        return new CategoryStore(schema.getTable(CategoryTable.class).getReader(), schema.getWriter(CategoryTable.Writer.class));
    }

    /**
     * Delete a category if it exists.
     */
    public void deleteCategory(int categoryId) {
        // If the id is absent, zero rows are deleted. That is not logged, which keeps "delete if
        // it exists" quiet.
        final int deletedCount = writer.delete(idColumn, categoryId);
        // Only a negative count is reported as a failure.
        if (deletedCount < 0) {
            Logger7.logError(getClass().getSimpleName(), "Failed to delete category id: " + categoryId);
        }
    }

    /**
     * Find or insert a given category name.
     *
     * Querying for a category involves:
     *
     * <ul>
     *     <li>Find category by category name. If it exists, return the category id.</li>
     *     <li>If it doesn't exist, insert it and return the new id.</li>
     * </ul>
     */
    public int findOrInsertCategoryId(String name) {
        // Both branches below overwrite this, so -1 is returned only if insert itself yields -1.
        long categoryId = -1;

        // The editor is opened before the lookup, even when the name already exists and nothing is
        // inserted.
        final MediaController<CategoryTable.Values> writeController = writer.edit();
        // try-with-resources closes the cursor on both branches before the id is returned.
        try (Cursor2<CategoryTable.Row> existingCategories = reader.query(((ModelQuery.Builder) new ModelQuery.Builder().where(categoryColumn, new String[]{name})).build())) {
            if (existingCategories.moveToFirst()) {
                categoryId = existingCategories.current().getId();
            } else {
                writeController.values.setName(name);
                categoryId = writeController.insert();
            }
        }

        // The narrowing cast keeps the low 32 bits, so ids must fit in an int to come back
        // correctly.
        return (int) categoryId;
    }
}

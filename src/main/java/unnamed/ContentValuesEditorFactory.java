/*
 * Creates editors backed by Android ContentValues, giving each controller its own new
 * ContentValues. The table comes from the inherited registry under the EditorHost.class key and
 * passes through ObjectUtils.requireNonNull.
 */
package unnamed;

import android.content.ContentValues;

public final class ContentValuesEditorFactory extends EditorFactoryBase<Object> implements EditorHost.Factory {

    private static final class ContentValuesSink implements ContentWriter.Editor {
        private final ContentValues contentValues;

        ContentValuesSink(ContentValues contentValues) {
            this.contentValues = contentValues;
        }
    }

    @InjectConstructor
    public ContentValuesEditorFactory(EntityDatabase database) {
        super(database);
    }

    @Override
    public final MediaController<Object> createController() {
        // The same ContentValues goes to both the editor and its sink, so the two share one set of
        // values.
        ContentValues contentValues = new ContentValues();
        return new ContentValuesEditor<>(contentValues, new ContentValuesSink(contentValues), getTable(), this.registry);
    }

    @Override
    protected final <T extends BaseEntityTable> T getTable() {
        return (T) ObjectUtils.requireNonNull(this.registry.get(EditorHost.class));
    }
}

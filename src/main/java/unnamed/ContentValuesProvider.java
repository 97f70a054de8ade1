/*
 * Table class whose editors all write through one ContentValues map. createEditor creates the map
 * and passes it to both a ContentValuesWriter and a holder, together with the AccountSettings2
 * table looked up from the database.
 */
package unnamed;

import android.content.ContentValues;

public final class ContentValuesProvider extends AbstractTable<Object> implements ObjectListener {

    @AutoInject
    public ContentValuesProvider(Database2 database) {
        super(database);
    }

    @Override
    public final MediaController<Object> createEditor() {
        // The writer and the holder share this one instance, so values put through either are
        // visible to both.
        ContentValues contentValues = new ContentValues();
        return new ContentValuesWriter<>(contentValues, new ContentValuesHolder(contentValues), this.resolveDependency(), this.database);
    }

    @Override
    protected final <T extends BaseEntityTable> T resolveDependency() {
        return ObjectUtils.cast(this.database.getTable(AccountSettings2.class));
    }

    private static final class ContentValuesHolder implements BuilderBase.Editor {

        private final ContentValues values;

        ContentValuesHolder(ContentValues values) {
            super();

            this.values = values;
        }
    }
}

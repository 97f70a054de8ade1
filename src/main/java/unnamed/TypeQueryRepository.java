package unnamed;

import java.util.List;

/**
 * Queries record types.
 */
public class TypeQueryRepository {
    private final SchemaSession dataStore;

    public TypeQueryRepository(final SchemaSession dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * Returns the types of the records with the given data id whose type is one of the given types.
     *
     * @param id    Data ID.
     * @param types Types to match.
     * @return List of types, ordered by type.
     */
    public List<Integer> queryTypes(final long id, final List<Integer> types) {
        // All four conditions must hold: data_type 8, data_type_group 6, the given data_id, and a
        // type in the given list.
        String where = Selections.and(Selections.equalTo("data_type", 8), Selections.in("type", types), Selections.equalTo("data_id", id), Selections.equalTo("data_type_group", 6));
        ObservableStore store = dataStore.getTable(MediaRecord.class).getStore();
        ModelQuery query = new ModelQuery.ModelQueryBuilder().where(where).orderBy("type").build();
        ActionList<Integer> actionList = ActionList.create();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor2<MediaRecord.MediaRecordInfo> cursor = store.getStreamFor(query)) {
            while (cursor.moveToNext()) {
                actionList.add(cursor.getItem().getType());
            }
        }
        // The result follows the type ordering, with one entry per matching record, so a type can
        // appear more than once.
        return actionList.build();
    }
}

/*
 * Builds draft-table inserts. Each build call creates a new ContentValues row that is shared by a
 * chained setter object and a ValuesInsertion for the draft table. Each setter writes one named
 * column and returns itself so calls can be chained.
 */
package unnamed;

import android.content.ContentValues;

public final class DraftInsertion extends BaseInsertion<DraftSchema.Insertion.Values>
        implements DraftSchema.Insertion {

    @InjectConstructor
    public DraftInsertion(Database2 db) {
        super(db);
    }

    @Override
    public final MediaController<DraftSchema.Insertion.Values> build() {
        // The setter object and the insertion hold this same map, so values set through the
        // setters end up in the row this insertion carries.
        final ContentValues values = new ContentValues();
        return new ValuesInsertion<>(values,
                new DraftValuesBuilder(values), getTable(), this.values);
    }

    @Override
    protected final <T extends BaseEntityTable> T getTable() {
        // Looks up the draft table through this.values and casts it, unchecked, to whatever table
        // type the caller expects.
        return (T) ObjectUtils.cast(this.values.getTable(DraftSchema.class));
    }

    private static final class DraftValuesBuilder implements DraftSchema.Insertion.Values {
        private final ContentValues values;

        DraftValuesBuilder(final ContentValues values) {
            this.values = values;
        }

        @Override public DraftSchema.Insertion.Values setDraftAttachment(final DraftAttachment value) {
            // The attachment is stored as a byte array encoded with DraftAttachment.SERIALIZER.
            values.put("draft_attachment", ByteSerializer.toByteArray(value, DraftAttachment.SERIALIZER));
            return this;
        }

        @Override public DraftSchema.Insertion.Values setUserId(final long value) {
            values.put("user_id", value);
            return this;
        }

        @Override public DraftSchema.Insertion.Values setRemoteMediaId(final String value) {
            // A null id is stored as an explicit null column value.
            if (value == null) {
                values.putNull("remote_media_id");
            } else {
                values.put("remote_media_id", value);
            }
            return this;
        }

        @Override public DraftSchema.Insertion.Values setUploadOperationId(final String operationId) {
            values.put("upload_operation_id", operationId);
            return this;
        }

        @Override public DraftSchema.Insertion.Values setExpirationTimeMillis(final long expirationTimeMillis) {
            values.put("expiration_time_millis", expirationTimeMillis);
            return this;
        }
    }
}

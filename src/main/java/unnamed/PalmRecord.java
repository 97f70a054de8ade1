package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an KeyedItemSubtask.
 */
public class PalmRecord extends SerializableRecord3 {
    public PalmRecord(Builder builder) {
        super(builder);
    }

    @Override
    public KeyedItemSubtask findEntity(String subtaskId) {
        return new KeyedItemSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<PalmRecord, Builder> {
        @Override
        protected PalmRecord createInstance() {
            return new PalmRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<PalmRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

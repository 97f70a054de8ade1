package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an ShareSubtask.
 */
public class PineRecord extends SerializableRecord3 {
    public PineRecord(Builder builder) {
        super(builder);
    }

    @Override
    public ShareSubtask findEntity(String subtaskId) {
        return new ShareSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<PineRecord, Builder> {
        @Override
        protected PineRecord createInstance() {
            return new PineRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<PineRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

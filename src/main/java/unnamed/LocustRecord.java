package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an FlowSubtask.
 */
public class LocustRecord extends SerializableRecord3 {
    public LocustRecord(Builder builder) {
        super(builder);
    }

    @Override
    public FlowSubtask findEntity(String subtaskId) {
        return new FlowSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<LocustRecord, Builder> {
        @Override
        protected LocustRecord createInstance() {
            return new LocustRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<LocustRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

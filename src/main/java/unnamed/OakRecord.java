package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an InputSubtask.
 */
public class OakRecord extends SerializableRecord3 {
    public OakRecord(Builder builder) {
        super(builder);
    }

    @Override
    public InputSubtask findEntity(String subtaskId) {
        return new InputSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<OakRecord, Builder> {
        @Override
        protected OakRecord createInstance() {
            return new OakRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<OakRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

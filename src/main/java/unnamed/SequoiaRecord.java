package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an PhoneSubtask.
 */
public class SequoiaRecord extends SerializableRecord3 {
    public SequoiaRecord(Builder builder) {
        super(builder);
    }

    @Override
    public PhoneSubtask findEntity(String subtaskId) {
        return new PhoneSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<SequoiaRecord, Builder> {
        @Override
        protected SequoiaRecord createInstance() {
            return new SequoiaRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<SequoiaRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an ProgressSubtask.
 */
public class TeakRecord extends SerializableRecord3 {
    public TeakRecord(Builder builder) {
        super(builder);
    }

    @Override
    public ProgressSubtask findEntity(String subtaskId) {
        return new ProgressSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<TeakRecord, Builder> {
        @Override
        protected TeakRecord createInstance() {
            return new TeakRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<TeakRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

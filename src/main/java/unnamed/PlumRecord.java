package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an ToggleSubtask.
 */
public class PlumRecord extends SerializableRecord3 {
    public PlumRecord(Builder builder) {
        super(builder);
    }

    @Override
    public ToggleSubtask findEntity(String subtaskId) {
        return new ToggleSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<PlumRecord, Builder> {
        @Override
        protected PlumRecord createInstance() {
            return new PlumRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<PlumRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

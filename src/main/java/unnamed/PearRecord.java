package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an ConfirmSubtask.
 */
public class PearRecord extends SerializableRecord3 {
    public PearRecord(Builder builder) {
        super(builder);
    }

    @Override
    public ConfirmSubtask findEntity(String subtaskId) {
        return new ConfirmSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<PearRecord, Builder> {
        @Override
        protected PearRecord createInstance() {
            return new PearRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<PearRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

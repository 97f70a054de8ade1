package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an EndFlowSubtask.
 */
public class MulberryRecord extends SerializableRecord3 {
    public MulberryRecord(Builder builder) {
        super(builder);
    }

    @Override
    public EndFlowSubtask findEntity(String subtaskId) {
        return new EndFlowSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<MulberryRecord, Builder> {
        @Override
        protected MulberryRecord createInstance() {
            return new MulberryRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<MulberryRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

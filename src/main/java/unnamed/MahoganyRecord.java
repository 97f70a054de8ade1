package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an TextSubtask.
 */
public class MahoganyRecord extends SerializableRecord3 {
    public MahoganyRecord(Builder builder) {
        super(builder);
    }

    @Override
    public TextSubtask findEntity(String subtaskId) {
        return new TextSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<MahoganyRecord, Builder> {
        @Override
        protected MahoganyRecord createInstance() {
            return new MahoganyRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<MahoganyRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

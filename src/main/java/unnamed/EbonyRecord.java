package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an ChoiceSubtask.
 */
public class EbonyRecord extends SerializableRecord3 {
    public EbonyRecord(Builder builder) {
        super(builder);
    }

    @Override
    public ChoiceSubtask findEntity(String subtaskId) {
        return new ChoiceSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<EbonyRecord, Builder> {
        @Override
        protected EbonyRecord createInstance() {
            return new EbonyRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<EbonyRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

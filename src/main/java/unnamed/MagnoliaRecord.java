package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an FormSubtask.
 */
public class MagnoliaRecord extends SerializableRecord3 {
    public MagnoliaRecord(Builder builder) {
        super(builder);
    }

    @Override
    public FormSubtask findEntity(String subtaskId) {
        return new FormSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<MagnoliaRecord, Builder> {
        @Override
        protected MagnoliaRecord createInstance() {
            return new MagnoliaRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<MagnoliaRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

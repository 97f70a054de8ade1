package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an PromptSubtask.
 */
public class YewRecord extends SerializableRecord3 {
    public YewRecord(Builder builder) {
        super(builder);
    }

    @Override
    public PromptSubtask findEntity(String subtaskId) {
        return new PromptSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<YewRecord, Builder> {
        @Override
        protected YewRecord createInstance() {
            return new YewRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<YewRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

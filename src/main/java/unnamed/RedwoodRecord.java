package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an TopicsSubtask.
 */
public class RedwoodRecord extends SerializableRecord3 {
    public RedwoodRecord(Builder builder) {
        super(builder);
    }

    @Override
    public TopicsSubtask findEntity(String subtaskId) {
        return new TopicsSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<RedwoodRecord, Builder> {
        @Override
        protected RedwoodRecord createInstance() {
            return new RedwoodRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<RedwoodRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an SelectionSubtask.
 */
public class PoplarRecord extends SerializableRecord3 {
    public PoplarRecord(Builder builder) {
        super(builder);
    }

    @Override
    public SelectionSubtask findEntity(String subtaskId) {
        return new SelectionSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<PoplarRecord, Builder> {
        @Override
        protected PoplarRecord createInstance() {
            return new PoplarRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<PoplarRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an MediaSubtask.
 */
public class BanyanRecord extends SerializableRecord3 {
    public BanyanRecord(Builder builder) {
        super(builder);
    }

    @Override
    public MediaSubtask findEntity(String subtaskId) {
        return new MediaSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<BanyanRecord, Builder> {
        @Override
        protected BanyanRecord createInstance() {
            return new BanyanRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<BanyanRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an AvatarSubtask.
 */
public class BaobabRecord extends SerializableRecord3 {
    public BaobabRecord(Builder builder) {
        super(builder);
    }

    @Override
    public AvatarSubtask findEntity(String subtaskId) {
        return new AvatarSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<BaobabRecord, Builder> {
        @Override
        protected BaobabRecord createInstance() {
            return new BaobabRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<BaobabRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

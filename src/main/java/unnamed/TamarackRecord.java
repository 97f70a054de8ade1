package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an NotificationSubtask.
 */
public class TamarackRecord extends SerializableRecord3 {
    public TamarackRecord(Builder builder) {
        super(builder);
    }

    @Override
    public NotificationSubtask findEntity(String subtaskId) {
        return new NotificationSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<TamarackRecord, Builder> {
        @Override
        protected TamarackRecord createInstance() {
            return new TamarackRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<TamarackRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

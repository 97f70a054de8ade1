package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an CallbackSubtask.
 */
public class WalnutRecord extends SerializableRecord3 {
    public WalnutRecord(Builder builder) {
        super(builder);
    }

    @Override
    public CallbackSubtask findEntity(String subtaskId) {
        return new CallbackSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<WalnutRecord, Builder> {
        @Override
        protected WalnutRecord createInstance() {
            return new WalnutRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<WalnutRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an PermissionSubtask.
 */
public class SycamoreRecord extends SerializableRecord3 {
    public SycamoreRecord(Builder builder) {
        super(builder);
    }

    @Override
    public PermissionSubtask findEntity(String subtaskId) {
        return new PermissionSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<SycamoreRecord, Builder> {
        @Override
        protected SycamoreRecord createInstance() {
            return new SycamoreRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<SycamoreRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an UrlSubtask.
 */
public class TupeloRecord extends SerializableRecord3 {
    public TupeloRecord(Builder builder) {
        super(builder);
    }

    @Override
    public UrlSubtask findEntity(String subtaskId) {
        return new UrlSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<TupeloRecord, Builder> {
        @Override
        protected TupeloRecord createInstance() {
            return new TupeloRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<TupeloRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

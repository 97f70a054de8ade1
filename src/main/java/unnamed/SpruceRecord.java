package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an WebViewSubtask.
 */
public class SpruceRecord extends SerializableRecord3 {
    public SpruceRecord(Builder builder) {
        super(builder);
    }

    @Override
    public WebViewSubtask findEntity(String subtaskId) {
        return new WebViewSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<SpruceRecord, Builder> {
        @Override
        protected SpruceRecord createInstance() {
            return new SpruceRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<SpruceRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

package unnamed;

/**
 * A record of the onboarding records' registry whose own fields no file holds: the record base's
 * fields only. Its subtask is an DetailSubtask.
 */
public class MapleRecord extends SerializableRecord3 {
    public MapleRecord(Builder builder) {
        super(builder);
    }

    @Override
    public DetailSubtask findEntity(String subtaskId) {
        return new DetailSubtask(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<MapleRecord, Builder> {
        @Override
        protected MapleRecord createInstance() {
            return new MapleRecord(this);
        }
    }

    public static final class RecordSerializer extends SerializableRecord3.RecordSerializer<MapleRecord, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

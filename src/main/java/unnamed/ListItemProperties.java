package unnamed;

/**
 * The properties of a list item step (ListItemHolder): the onboarding record's own fields (links, texts, callbacks).
 */
public class ListItemProperties extends SerializableRecord3 {
    public ListItemProperties(Builder builder) {
        super(builder);
    }

    @Override
    public ListItemHolder findEntity(String subtaskId) {
        return new ListItemHolder(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<ListItemProperties, Builder> {
        @Override
        protected ListItemProperties createInstance() {
            return new ListItemProperties(this);
        }
    }

    public static final class Serializer extends SerializableRecord3.RecordSerializer<ListItemProperties, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }
    }
}

package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A card that a post carries: the card's name (such as "3691233323:audiospace", an id and the card type),
 * its URL, and its binding values by key.
 */
public class CardData3 {

    public static final Serializer2<CardData3> SERIALIZER = new CardDataSerializer();

    private static final Serializer2<Map<String, String>> VALUES_SERIALIZER =
            CollectionSerializers.mapSerializer(DisplayTypeSerializer.STRING, DisplayTypeSerializer.STRING);

    private final String name;
    private final String url;
    private final Map<String, String> values;

    CardData3(Builder builder) {
        name = builder.name;
        url = builder.url;
        values = Collections.unmodifiableMap(new LinkedHashMap<>(builder.values));
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getValues() {
        return values;
    }

    /** The binding value of the key, or null where the card has none. */
    public String getStringValue(String key) {
        return values.get(key);
    }

    /** The card's id: the part of the name before its type, or null where the name has no id. */
    public String getCardId() {
        int colon = name.lastIndexOf(':');
        return colon < 0 ? null : name.substring(0, colon);
    }

    /** The card type: the part of the name after the id, or the whole name where it has no id. */
    public String getType() {
        int colon = name.lastIndexOf(':');
        return colon < 0 ? name : name.substring(colon + 1);
    }

    /** A card that plays a video: a player card or one whose type names a video. */
    public boolean isVideo() {
        String type = getType();
        return type.equals("player") || type.contains("video");
    }

    public boolean isGif() {
        return getType().equals("animated_gif");
    }

    /** The summary and player kinds, read from the card's type (names inferred). */
    public boolean isSummaryCard() {
        return getType().equals("summary");
    }

    public boolean isPlayerCard() {
        return getType().equals("player");
    }

    /**
     * The binding value of the key as the given type, or null where the card has none. The values are
     * strings, so a read as another type throws ClassCastException.
     */
    public <T> T get(String key, Class<T> type) {
        return type.cast(values.get(key));
    }

    /** A card sent to one user: its "recipient" value names them. */
    public boolean hasRecipient() {
        return getStringValue("recipient") != null;
    }

    /** The card's state marks: binding values of these names that are "true". */
    public boolean hasWarning() {
        return Boolean.parseBoolean(getStringValue("has_warning"));
    }

    public boolean isAvailable() {
        return Boolean.parseBoolean(getStringValue("is_available"));
    }

    public boolean isEditable() {
        return Boolean.parseBoolean(getStringValue("is_editable"));
    }

    public boolean isRendered() {
        return Boolean.parseBoolean(getStringValue("is_rendered"));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardData3)) {
            return false;
        }
        CardData3 other = (CardData3) obj;
        return name.equals(other.name) && ObjectUtils.equals(url, other.url) && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(name, url, values);
    }

    public static final class Builder extends ObjectBuilder<CardData3> {
        String name;
        String url;
        Map<String, String> values = Collections.emptyMap();

        public Builder setCardName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setValues(Map<String, String> values) {
            this.values = values != null ? values : Collections.emptyMap();
            return this;
        }

        @Override
        public boolean isValidBase() {
            return name != null;
        }

        @Override
        protected CardData3 createInstance() {
            return new CardData3(this);
        }
    }

    private static final class CardDataSerializer extends ObjectSerializer2<CardData3> {
        @Override
        protected void serialize(Output<?> output, CardData3 card) throws IOException {
            output.writeString(card.name).writeString(card.url).writeObject(card.values, VALUES_SERIALIZER);
        }

        @Override
        protected CardData3 deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            return new Builder().setCardName(input.readNotNullString()).setUrl(input.readNullableString())
                    .setValues(input.readObject(VALUES_SERIALIZER)).buildOrNull();
        }
    }
}

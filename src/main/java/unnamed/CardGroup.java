/*
 * Holds an immutable card group (headline, ids, links, item list, timestamp, footer and media)
 * that is assembled through CardGroupBuilder and written or read by the private serializer exposed
 * as SERIALIZER. The constructor copies builder slots into final fields and then derives the key
 * list from entityId and slug. Nested CardItem follows the same builder-and-serializer pattern for
 * each list entry and exposes its title, subtitle and link through a CardContent.Accessor. The
 * serializer's field order and the constructor's slot-to-field mapping depend on each other, so a
 * change to one must be mirrored in the other.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class CardGroup implements CardContent {

    /**
     * Shared serializer instance. Its deserialize ignores the version argument, so every stored
     * version is read with the same eight-value layout.
     */
    public static final Serializer<CardGroup> SERIALIZER = new CardGroupSerializer();

    public final String headline;

    public final String entityId;
    public final String slug;
    public final String url;
    public final List<CardItem> items;
    public final Long timestamp;
    public final String footer;
    public final Payload2 media;
    /**
     * Derived from entityId and slug when the object is built and never serialized, so each
     * deserialize rebuilds it through the constructor.
     */
    private final List<String> keys;

    /**
     * Builder slots do not match field names one to one. The entityId slot fills headline,
     * headline fills entityId, url fills slug, footer fills url, and slug fills footer. The two
     * checkNotNull calls therefore apply to the builder's entityId and slug slots, which become
     * headline and footer.
     */
    public CardGroup(CardGroupBuilder cardGroupBuilder) {
        headline = Preconditions2.checkNotNull(CardGroupBuilder.readEntityId(cardGroupBuilder));
        entityId = CardGroupBuilder.readHeadline(cardGroupBuilder);
        slug = CardGroupBuilder.readUrl(cardGroupBuilder);
        url = CardGroupBuilder.readFooter(cardGroupBuilder);
        items = Preconditions2.orEmptyList(CardGroupBuilder.readItems(cardGroupBuilder));
        timestamp = CardGroupBuilder.readTimestamp(cardGroupBuilder);
        footer = Preconditions2.checkNotNull(CardGroupBuilder.readSlug(cardGroupBuilder));
        media = CardGroupBuilder.readMedia(cardGroupBuilder);

        // Must stay after the field assignments, because collectKeys reads entityId and slug and
        // would see null if it ran earlier.
        keys = collectKeys();
    }

    /**
     * Adds entityId first, then slug, and skips whichever is null. For example, entityId "e1" with
     * a null slug gives ["e1"]; if both are null, nothing is added.
     */
    private List<String> collectKeys() {
        ActionList<String> list = ActionList.create();
        if (entityId != null) {
            list.add(entityId);
        }
        if (slug != null) {
            list.add(slug);
        }
        return list.build();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public List<? extends CardContent.Item> getItems() {
        return items;
    }

    /**
     * Returns the list computed once in the constructor; since its inputs are final, it never
     * needs recomputing.
     */
    @Override
    public List<String> getKeys() {
        return keys;
    }

    /**
     * Mutable staging object whose setters return this for chaining. The static read methods let
     * CardGroup's constructor reach its private slots, and createInstance hands this builder to
     * that constructor.
     */
    public final static class CardGroupBuilder extends Builder<CardGroup> {
        private String entityId;
        private String headline;
        private List<CardItem> items;
        private Long timestamp;
        private String slug;
        private String footer;
        private String url;
        private Payload2 media;

        public CardGroupBuilder() {
        }

        static List readItems(CardGroupBuilder cardGroupBuilder) {
            return cardGroupBuilder.items;
        }

        static Long readTimestamp(CardGroupBuilder cardGroupBuilder) {
            return cardGroupBuilder.timestamp;
        }

        static String readSlug(CardGroupBuilder cardGroupBuilder) {
            return cardGroupBuilder.slug;
        }

        static Payload2 readMedia(CardGroupBuilder cardGroupBuilder) {
            return cardGroupBuilder.media;
        }

        /**
         * Each setter only stores its value; no check runs until the CardGroup constructor reads
         * the slots.
         */
        public CardGroupBuilder setSlug(String str) {
            slug = str;
            return this;
        }

        public CardGroupBuilder setMedia(Payload2 payload) {
            media = payload;
            return this;
        }

        static String readFooter(CardGroupBuilder cardGroupBuilder) {
            return cardGroupBuilder.footer;
        }

        public CardGroupBuilder setFooter(String str) {
            footer = str;
            return this;
        }

        static String readEntityId(CardGroupBuilder cardGroupBuilder) {
            return cardGroupBuilder.entityId;
        }

        public CardGroupBuilder setEntityId(String str) {
            entityId = str;
            return this;
        }

        public CardGroupBuilder setItems(List<CardItem> list) {
            items = list;
            return this;
        }

        public CardGroupBuilder setTimestamp(Long l) {
            timestamp = l;
            return this;
        }

        static String readHeadline(CardGroupBuilder cardGroupBuilder) {
            return cardGroupBuilder.headline;
        }

        public CardGroupBuilder setHeadline(String str) {
            headline = str;
            return this;
        }

        static String readUrl(CardGroupBuilder cardGroupBuilder) {
            return cardGroupBuilder.url;
        }

        public CardGroupBuilder setUrl(String str) {
            url = str;
            return this;
        }

        /**
         * The builder's slots are read, not copied, by the constructor, so the builder's state at
         * this call decides the group's fields.
         */
        @Override
        protected CardGroup createInstance() {
            return new CardGroup(this);
        }
    }

    private static class CardGroupSerializer extends ObjectSerializer2<CardGroup> {
        @Override
        protected void serialize(Output output, CardGroup cardGroup) throws IOException {
            // Writes eight values in fixed order: headline, entityId, slug, url, items, timestamp,
            // footer, media. Deserialize must read them back in exactly this order.
            output.writeString(cardGroup.headline).writeString(cardGroup.entityId).writeString(cardGroup.slug).writeString(cardGroup.url).writeObject(cardGroup.items, CollectionSerializers.listSerializer(CardItem.SERIALIZER)).writeObject(cardGroup.timestamp, DisplayTypeSerializer.LONG).writeString(cardGroup.footer).writeObject(cardGroup.media, Payload2.SERIALIZER);
        }

        @Override
        protected CardGroup deserialize(Input input, int i) throws IOException, ClassNotFoundException {
            // Reads the values in write order and feeds each to the setter whose slot the
            // constructor copies into the matching field. The first value goes to setEntityId and
            // ends up as headline; the seventh goes to setSlug and ends up as footer. The two
            // readNotNullString calls line up with those two fields, and items are read with
            // readNotNullObject.
            return new CardGroupBuilder().setEntityId(input.readNotNullString()).setHeadline(input.readString()).setUrl(input.readString()).setFooter(input.readString()).setItems(input.readNotNullObject(CollectionSerializers.listSerializer(CardItem.SERIALIZER))).setTimestamp(input.readObject(DisplayTypeSerializer.LONG)).setSlug(input.readNotNullString()).setMedia(input.readObject(Payload2.SERIALIZER)).build2();
        }
    }

    /**
     * One entry in a group's item list. Title and subtitle pass through non-null checks, while
     * kind, links and count may be null.
     */
    public static class CardItem implements CardContent.Item {

        public static final Serializer<CardItem> SERIALIZER = new CardItemSerializer();

        public final String kind;
        public final String title;
        public final String subtitle;
        public final String linkUrl;
        public final String iconUrl;
        public final Long count;
        /**
         * The anonymous accessor reads the fields each time it is called. Although a field
         * initializer creates it before the constructor body runs, callers therefore see the
         * values set in the constructor.
         */
        private final CardContent.Accessor accessor = new CardContent.Accessor() {
            @Override
            public String getLinkUrl() {
                return linkUrl;
            }

            @Override
            public String getSubtitle() {
                return subtitle;
            }

            @Override
            public String getName() {
                // The accessor's name is the item's title.
                return title;
            }
        };

        @Override
        public CardContent.Accessor getAccessor() {
            return accessor;
        }

        @Override
        public String getIconUrl() {
            return iconUrl;
        }

        public CardItem(CardItemBuilder cardItemBuilder) {
            kind = CardItemBuilder.readKind(cardItemBuilder);
            title = Preconditions2.checkNotNull(CardItemBuilder.readTitle(cardItemBuilder));
            subtitle = Preconditions2.checkNotNull(CardItemBuilder.readSubtitle(cardItemBuilder));
            linkUrl = CardItemBuilder.readLinkUrl(cardItemBuilder);
            iconUrl = CardItemBuilder.readIconUrl(cardItemBuilder);
            count = CardItemBuilder.readCount(cardItemBuilder);
        }

        /**
         * Unlike CardGroupBuilder, each static read method here feeds the same-named field in
         * CardItem's constructor.
         */
        public static final class CardItemBuilder extends Builder<CardItem> {
            private String kind;
            private String title;
            private String subtitle;
            private String linkUrl;
            private String iconUrl;
            private Long count;

            public CardItemBuilder() {
            }

            static String readKind(CardItemBuilder cardItemBuilder) {
                return cardItemBuilder.kind;
            }

            public CardItemBuilder setKind(String str) {
                kind = str;
                return this;
            }

            static String readTitle(CardItemBuilder cardItemBuilder) {
                return cardItemBuilder.title;
            }

            public CardItemBuilder setTitle(String str) {
                title = str;
                return this;
            }

            static String readSubtitle(CardItemBuilder cardItemBuilder) {
                return cardItemBuilder.subtitle;
            }

            public CardItemBuilder setSubtitle(String str) {
                subtitle = str;
                return this;
            }

            static String readLinkUrl(CardItemBuilder cardItemBuilder) {
                return cardItemBuilder.linkUrl;
            }

            public CardItemBuilder setLinkUrl(String str) {
                linkUrl = str;
                return this;
            }

            static String readIconUrl(CardItemBuilder cardItemBuilder) {
                return cardItemBuilder.iconUrl;
            }

            public CardItemBuilder setIconUrl(String str) {
                iconUrl = str;
                return this;
            }

            static Long readCount(CardItemBuilder cardItemBuilder) {
                return cardItemBuilder.count;
            }

            public CardItemBuilder setCount(Long l) {
                count = l;
                return this;
            }

            @Override
            protected CardItem createInstance() {
                return new CardItem(this);
            }
        }

        private static class CardItemSerializer extends ObjectSerializer2<CardItem> {
            @Override
            protected void serialize(Output output, CardItem cardItem) throws IOException {
                // Writes six values in order: kind, title, subtitle, linkUrl, iconUrl, count.
                // Deserialize reads them back in the same order.
                output.writeString(cardItem.kind).writeString(cardItem.title).writeString(cardItem.subtitle).writeString(cardItem.linkUrl).writeString(cardItem.iconUrl).writeObject(cardItem.count, DisplayTypeSerializer.LONG);
            }

            @Override
            protected CardItem deserialize(Input input, int i) throws IOException, ClassNotFoundException {
                // Feeds each value to the same-named setter. Subtitle is read with
                // readNotNullString; count goes through the same LONG serializer used on write.
                return new CardItemBuilder().setKind(input.readString()).setTitle(input.readString()).setSubtitle(input.readNotNullString()).setLinkUrl(input.readString()).setIconUrl(input.readString()).setCount(input.readObject(DisplayTypeSerializer.LONG)).build2();
            }
        }
    }
}

/*
 * Holds the text, media, card and item settings for one request, copied from a
 * RequestConfigBuilder. Callers chain the builder's setters, then createInstance hands the builder
 * to the constructor, which reads each field through the builder's static getters. Every field is
 * final except position. hasContent reports whether any content field was set.
 */
package unnamed;

public class RequestConfig {
    public final String title;
    public final String subtitle;
    public final String label;
    public final String hint;
    public final String message;
    public final MediaFile owner;
    public final MediaFile target;
    public final RelationshipState card;
    public final boolean sensitive;
    public final NullableOptional<ItemList> items;
    /**
     * The only mutable field: the constructor sets it to -1, and since it is public, any caller
     * can reassign it later.
     */
    public int position;
    public final boolean hasMedia;
    public final boolean hasLinks;

    public RequestConfig(RequestConfigBuilder builder) {
        this.owner = RequestConfigBuilder.getOwner(builder);
        this.target = RequestConfigBuilder.getTarget(builder);
        this.sensitive = RequestConfigBuilder.getSensitive(builder);
        this.title = RequestConfigBuilder.getTitle(builder);
        this.subtitle = RequestConfigBuilder.getSubtitle(builder);
        this.label = RequestConfigBuilder.getLabel(builder);
        this.hint = RequestConfigBuilder.getHint(builder);
        this.message = RequestConfigBuilder.getMessage(builder);
        // The builder's items, possibly null, are wrapped with NullableOptional.ofNullable, and
        // hasContent tests them through isPresent.
        this.items = NullableOptional.ofNullable(RequestConfigBuilder.getItems(builder));
        this.position = -1;
        this.hasMedia = RequestConfigBuilder.getHasMedia(builder);
        this.hasLinks = RequestConfigBuilder.getHasLinks(builder);
        this.card = RequestConfigBuilder.getCard(builder);
    }

    /**
     * True when any text field is non-null, items are present, either flag is set or a card
     * exists. Owner, target, sensitive and position are ignored, so a builder given only setOwner
     * and setSensitive(true) yields false.
     */
    public boolean hasContent() {
        return title != null || subtitle != null || label != null || hint != null || message != null || items.isPresent() || hasMedia || hasLinks || card != null;
    }

    /**
     * Each setter stores one value and returns this for chaining. Unset strings, media files,
     * items and card stay null, and unset flags stay false.
     */
    public static final class RequestConfigBuilder extends Builder<RequestConfig> {
        private MediaFile owner;
        private MediaFile target;
        private boolean sensitive;
        private String title;
        private String subtitle;
        private String label;
        private String hint;
        private String message;
        private ItemList items;
        private boolean hasMedia;
        private boolean hasLinks;
        private RelationshipState card;

        /**
         * Static accessors through which the RequestConfig constructor reads each private builder
         * field.
         */
        static MediaFile getOwner(RequestConfigBuilder builder) {
            return builder.owner;
        }

        static String getLabel(RequestConfigBuilder builder) {
            return builder.label;
        }

        static RelationshipState getCard(RequestConfigBuilder builder) {
            return builder.card;
        }

        static MediaFile getTarget(RequestConfigBuilder builder) {
            return builder.target;
        }

        static boolean getHasMedia(RequestConfigBuilder builder) {
            return builder.hasMedia;
        }

        static boolean getHasLinks(RequestConfigBuilder builder) {
            return builder.hasLinks;
        }

        static String getMessage(RequestConfigBuilder builder) {
            return builder.message;
        }

        static String getTitle(RequestConfigBuilder builder) {
            return builder.title;
        }

        static boolean getSensitive(RequestConfigBuilder builder) {
            return builder.sensitive;
        }

        static ItemList getItems(RequestConfigBuilder builder) {
            return builder.items;
        }

        static String getSubtitle(RequestConfigBuilder builder) {
            return builder.subtitle;
        }

        static String getHint(RequestConfigBuilder builder) {
            return builder.hint;
        }

        public RequestConfigBuilder setLabel(String label2) {
            this.label = label2;
            return this;
        }

        public RequestConfigBuilder setCard(RelationshipState card2) {
            this.card = card2;
            return this;
        }

        public RequestConfigBuilder setTarget(MediaFile target2) {
            this.target = target2;
            return this;
        }

        public RequestConfigBuilder setHasMedia(boolean hasMedia2) {
            this.hasMedia = hasMedia2;
            return this;
        }

        public RequestConfigBuilder setHasLinks(boolean hasLinks2) {
            this.hasLinks = hasLinks2;
            return this;
        }

        public RequestConfigBuilder setMessage(String message2) {
            this.message = message2;
            return this;
        }

        public RequestConfigBuilder setTitle(String title2) {
            this.title = title2;
            return this;
        }

        public RequestConfigBuilder setSensitive(boolean sensitive2) {
            this.sensitive = sensitive2;
            return this;
        }

        public RequestConfigBuilder setItems(ItemList items2) {
            this.items = items2;
            return this;
        }

        public RequestConfigBuilder setSubtitle(String subtitle2) {
            this.subtitle = subtitle2;
            return this;
        }

        public RequestConfigBuilder setHint(String hint2) {
            this.hint = hint2;
            return this;
        }

        /**
         * Builds from the builder's current values. Later setter calls do not affect a config
         * already built, because the constructor copied the values into its own fields.
         */
        @Override
        protected RequestConfig createInstance() {
            return new RequestConfig(this);
        }

        public RequestConfigBuilder setOwner(MediaFile owner2) {
            this.owner = owner2;
            return this;
        }
    }
}

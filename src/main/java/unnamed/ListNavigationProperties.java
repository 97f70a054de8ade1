/*
 * Extends the onboarding record with a URL and two links, and turns itself into a SmartActionItem
 * step for a subtask id. The builder counts as valid only once a URL is set, while either link may
 * stay null. The serializer writes the record's fields, then the URL, then each link in its
 * nullable form, and reads them back in that order.
 */
package unnamed;

import java.io.IOException;

/**
 * The properties of the step that opens an external URL (SmartActionItem): the URL, the link that
 * follows once the user comes back from it, and the in-app link used when no app can open the URL.
 */
public class ListNavigationProperties extends SerializableRecord3 {
    public final String url;
    public final UiLink link;
    public final UiLink uiLink;

    public ListNavigationProperties(Builder builder) {
        super(builder);
        this.url = builder.url;
        this.link = builder.link;
        this.uiLink = builder.uiLink;
    }

    @Override
    public SmartActionItem findEntity(String subtaskId) {
        // Each call makes a new SmartActionItem that carries these properties for the given
        // subtask id.
        return new SmartActionItem(subtaskId, this);
    }

    public static final class Builder extends SerializableRecord3.RecordBuilder<ListNavigationProperties, Builder> {
        String url;
        UiLink link;
        UiLink uiLink;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setLink(UiLink link) {
            this.link = link;
            return this;
        }

        public Builder setUiLink(UiLink uiLink) {
            this.uiLink = uiLink;
            return this;
        }

        @Override
        protected boolean isValid() {
            // Only the URL is checked; the link and uiLink may be left unset.
            return url != null;
        }

        @Override
        protected ListNavigationProperties createInstance() {
            return new ListNavigationProperties(this);
        }
    }

    public static final class Serializer extends SerializableRecord3.RecordSerializer<ListNavigationProperties, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readFields(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
            super.readFields(input, builder, version);
            // The order must match writeFields: URL, then link, then uiLink. Both links go through
            // the nullable read, as they are written with writeNullable.
            builder.setUrl(input.readString()).setLink(input.readNullable(UiLink.SERIALIZER))
                    .setUiLink(input.readNullable(UiLink.SERIALIZER));
        }

        @Override
        protected void writeFields(Output output, ListNavigationProperties properties) throws IOException {
            super.writeFields(output, properties);
            // Chained writes keep the same order that readFields expects; the URL is written as a
            // plain string.
            output.writeString(properties.url).writeNullable(properties.link, UiLink.SERIALIZER)
                    .writeNullable(properties.uiLink, UiLink.SERIALIZER);
        }
    }
}

/*
 * Holds one item's context line as a value made through its Builder, whose createInstance passes
 * the builder to the package-private constructor. The constructor never leaves imageUrls null, so
 * equals and hashCode can use the list directly. The three strings may be null, and Objects.equals
 * and Objects.hash handle that. SERIALIZER reads into a fresh Builder and finishes with build().
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The line of context shown above an item, such as who in the viewer's network engaged with it: its
 * kind, its text, where tapping it leads, and the avatars shown beside it.
 */
public class SocialContext {
    /** Writes the kind, text, landing URL and image URLs; reads them back in that order. */
    public static final Serializer2<SocialContext> SERIALIZER = new ObjectSerializer2<SocialContext>() {
        @Override
        protected void write(Output output, SocialContext context) throws IOException {
            output.writeString(context.contextType)
                    .writeString(context.text)
                    .writeString(context.landingUrl)
                    .writeObject(context.imageUrls, CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING));
        }

        @Override
        protected SocialContext read(Input input, int version) throws IOException, ClassNotFoundException {
            // The strings carry no field ids, so this order must match write exactly; swapping two
            // writes would silently swap the text and the landing URL on read.
            return new Builder()
                    .setContextType(input.readString())
                    .setText(input.readString())
                    .setLandingUrl(input.readString())
                    .setImageUrls(input.readObject(CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING)))
                    .build();
        }
    };

    public final String contextType;
    public final String text;
    public final String landingUrl;
    public final List<String> imageUrls;

    SocialContext(Builder builder) {
        contextType = builder.contextType;
        text = builder.text;
        landingUrl = builder.landingUrl;
        // A builder given null and one given an empty list therefore yield equal contexts with
        // equal hashes.
        imageUrls = builder.imageUrls != null ? builder.imageUrls : Collections.emptyList();
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof check also rejects null, and it lets a subclass instance equal a
        // SocialContext that holds the same values.
        if (!(other instanceof SocialContext)) {
            return false;
        }
        SocialContext context = (SocialContext) other;
        return Objects.equals(contextType, context.contextType) && Objects.equals(text, context.text)
                && Objects.equals(landingUrl, context.landingUrl) && imageUrls.equals(context.imageUrls);
    }

    @Override
    public int hashCode() {
        return Objects.hash(contextType, text, landingUrl, imageUrls);
    }

    public static final class Builder extends unnamed.Builder<SocialContext> {
        private String contextType;
        private String text;
        private String landingUrl;
        private List<String> imageUrls;

        public Builder setContextType(String contextType) {
            this.contextType = contextType;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setLandingUrl(String landingUrl) {
            this.landingUrl = landingUrl;
            return this;
        }

        public Builder setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
            return this;
        }

        @Override
        protected SocialContext createInstance() {
            // The constructor copies the builder's field references once, so later setter calls on
            // this builder leave an already built context unchanged.
            return new SocialContext(this);
        }
    }
}

/*
 * Immutable image request settings: a scale type, a placeholder and four flags. They are built
 * through Builder and written to and read from streams by SERIALIZER. The Builder supplies
 * defaults and is valid only once a placeholder is set. The serializer writes the two objects and
 * then the four booleans in a fixed order, and deserialize reads them back in that same order.
 */
package unnamed;

import java.io.IOException;

public class ImageRequestOptions {

    public static final Serializer2<ImageRequestOptions> SERIALIZER = new Serializer();

    public final RequestContext scaleType;
    public final ScribeAssociation2 placeholder;
    public final boolean autoRotate;
    public final boolean cacheOnDisk;
    public final boolean progressive;
    public final boolean fadeEnabled;

    /**
     * Only reached through Builder.buildObject. Both object fields go through
     * Preconditions2.checkNotNull, while the four booleans are copied as set. isValid checks only
     * the placeholder; scaleType starts non-null, but setScaleType can replace it with any value,
     * which then meets the check here.
     */
    private ImageRequestOptions(Builder builder) {
        scaleType = Preconditions2.checkNotNull(builder.scaleType);
        placeholder = Preconditions2.checkNotNull(builder.placeholder);
        autoRotate = builder.autoRotate;
        cacheOnDisk = builder.cacheOnDisk;
        progressive = builder.progressive;
        fadeEnabled = builder.fadeEnabled;
    }

    public static final class Builder extends unnamed.Builder<ImageRequestOptions> {

        private RequestContext scaleType;
        private ScribeAssociation2 placeholder;
        private boolean autoRotate;
        private boolean cacheOnDisk;
        private boolean progressive;
        private boolean fadeEnabled;

        /**
         * Defaults: autoRotate off, cacheOnDisk, progressive and fadeEnabled on, and a scale type
         * built from a fresh RequestContext builder. The placeholder stays null until set.
         */
        public Builder() {
            scaleType = RequestContext.Companion.newBuilder().build();
            autoRotate = false;
            cacheOnDisk = true;
            progressive = true;
            fadeEnabled = true;
        }

        /**
         * A builder holding only the defaults is invalid, because the placeholder starts null.
         */
        @Override
        public boolean isValid() {
            return  placeholder != null;
        }

        @Override
        protected ImageRequestOptions buildObject() {
            return new ImageRequestOptions(this);
        }

        public Builder setScaleType(RequestContext scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder setCacheOnDisk(boolean cacheOnDisk) {
            this.cacheOnDisk = cacheOnDisk;
            return this;
        }

        public Builder setFadeEnabled(boolean fadeEnabled) {
            this.fadeEnabled = fadeEnabled;
            return this;
        }

        public Builder setAutoRotate(boolean autoRotate) {
            this.autoRotate = autoRotate;
            return this;
        }

        public Builder setPlaceholder(ScribeAssociation2 placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder setProgressive(boolean progressive) {
            this.progressive = progressive;
            return this;
        }
    }

    private static final class Serializer extends SerializerBase<ImageRequestOptions, Builder> {

        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserialize(ObjectInput2 input, Builder builder, int revision)
                throws IOException, ClassNotFoundException {
            // Fields are read in the order serialize writes them: scaleType, placeholder,
            // autoRotate, cacheOnDisk, progressive, fadeEnabled. Reordering one method without the
            // other would misread stored data. The revision argument is not consulted.
            builder.setScaleType(input.readObject(RequestContext.SERIALIZER))
                    .setPlaceholder(input.readObject(ScribeAssociation2.SERIALIZER))
                    .setAutoRotate(input.readBoolean())
                    .setCacheOnDisk(input.readBoolean())
                    .setProgressive(input.readBoolean())
                    .setFadeEnabled(input.readBoolean());
        }

        @Override
        protected void serialize(ObjectOutput2 output, ImageRequestOptions options)
                throws IOException {
            output.writeObject(options.scaleType, RequestContext.SERIALIZER);
            // Each write here must have a matching read at the same position in deserialize.
            output.writeObject(options.placeholder, ScribeAssociation2.SERIALIZER);
            output.writeBoolean(options.autoRotate);
            output.writeBoolean(options.cacheOnDisk);
            output.writeBoolean(options.progressive);
            output.writeBoolean(options.fadeEnabled);
        }
    }
}

/*
 * Immutable image display settings assembled by ImageConfigBuilder. Callers chain setters on the
 * builder, and its createInstance passes the builder to the private constructor, which copies each
 * value into a final field through the builder's static getters. Any setter left uncalled leaves
 * its field at the Java default: 0, false or null.
 */
package unnamed;

public class ImageConfig {

    /**
     * Private, so the nested builder is the only way shown to create an instance; each field copy
     * is independent, so their order does not matter.
     */
    private ImageConfig(ImageConfigBuilder b) {
        label = ImageConfigBuilder.getLabel(b);
        url = ImageConfigBuilder.getUrl(b);
        timestamp = ImageConfigBuilder.getTimestamp(b);
        width = ImageConfigBuilder.getWidth(b);
        duration = ImageConfigBuilder.getDuration(b);
        enabled = ImageConfigBuilder.getEnabled(b);
        height = ImageConfigBuilder.getHeight(b);
        radius = ImageConfigBuilder.getRadius(b);
        animated = ImageConfigBuilder.getAnimated(b);
        cached = ImageConfigBuilder.getCached(b);
        visible = ImageConfigBuilder.getVisible(b);
        circular = ImageConfigBuilder.getCircular(b);
        dark = ImageConfigBuilder.getDark(b);
        marginLeft = ImageConfigBuilder.getMarginLeft(b);
        marginTop = ImageConfigBuilder.getMarginTop(b);
        style = ImageConfigBuilder.getStyle(b);
        flags = ImageConfigBuilder.getFlags(b);
        expiry = ImageConfigBuilder.getExpiry(b);
    }

    /**
     * All fields are public and final, and they never change after construction; style is a
     * reference, so the FilterConfig object it points to is shared with the builder.
     */
    public final String label;
    public final String url;
    public final long timestamp;
    public final int width;
    public final long duration;
    public final boolean enabled;
    public final int height;
    public final int radius;
    public final boolean animated;
    public final boolean cached;
    public final boolean visible;
    public final boolean circular;
    public final boolean dark;
    public final int marginLeft;
    public final int marginTop;
    public final FilterConfig style;
    public final int flags;
    public final long expiry;

    /**
     * Mutable staging area; each setter overwrites one field and returns this, so calls can be
     * chained in any order, and the last call for a field wins.
     */
    public static final class ImageConfigBuilder extends Builder<ImageConfig> {
        private String url;
        private long timestamp;
        private int width;
        private long duration;
        private boolean enabled;
        private int height;
        private int radius;
        private String label;
        private boolean animated;
        private boolean cached;
        private boolean visible;
        private boolean circular;
        private boolean dark;
        private int marginLeft;
        private int marginTop;
        private FilterConfig style;
        private int flags;
        private long expiry;

        @Override
        protected ImageConfig createInstance() {
            // Hands the builder itself to the constructor, which reads the current field values at
            // that moment.
            return new ImageConfig(this);
        }

        /**
         * Stores the raw int; no bits are checked or masked here.
         */
        public ImageConfigBuilder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        /**
         * Stored as a long with no unit conversion or range check.
         */
        public ImageConfigBuilder setExpiry(long expiry) {
            this.expiry = expiry;
            return this;
        }

        /**
         * Stores the reference as given, and a null value is kept.
         */
        public ImageConfigBuilder setStyle(FilterConfig style) {
            this.style = style;
            return this;
        }

        /**
         * No range check, so negative or zero sizes pass through unchanged.
         */
        public ImageConfigBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public ImageConfigBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public ImageConfigBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public ImageConfigBuilder setCircular(boolean circular) {
            this.circular = circular;
            return this;
        }

        /**
         * The string is kept as given, with no parsing or null check.
         */
        public ImageConfigBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public ImageConfigBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public ImageConfigBuilder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public ImageConfigBuilder setCached(boolean cached) {
            this.cached = cached;
            return this;
        }

        public ImageConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public ImageConfigBuilder setDark(boolean dark) {
            this.dark = dark;
            return this;
        }

        public ImageConfigBuilder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public ImageConfigBuilder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public ImageConfigBuilder setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public ImageConfigBuilder setMarginTop(int marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        public ImageConfigBuilder setMarginLeft(int marginLeft) {
            this.marginLeft = marginLeft;
            return this;
        }

        /**
         * The static getters below exist only to feed the ImageConfig constructor, taking the
         * builder as an argument rather than reading it through an instance call.
         */
        static int getRadius(ImageConfigBuilder builder) {
            return builder.radius;
        }

        static boolean getAnimated(ImageConfigBuilder builder) {
            return builder.animated;
        }

        static int getMarginTop(ImageConfigBuilder builder) {
            return builder.marginTop;
        }

        static int getMarginLeft(ImageConfigBuilder builder) {
            return builder.marginLeft;
        }

        static int getFlags(ImageConfigBuilder builder) {
            return builder.flags;
        }

        static long getExpiry(ImageConfigBuilder builder) {
            return builder.expiry;
        }

        static FilterConfig getStyle(ImageConfigBuilder builder) {
            return builder.style;
        }

        static int getHeight(ImageConfigBuilder builder) {
            return builder.height;
        }

        static long getTimestamp(ImageConfigBuilder builder) {
            return builder.timestamp;
        }

        static int getWidth(ImageConfigBuilder builder) {
            return builder.width;
        }

        static boolean getCircular(ImageConfigBuilder builder) {
            return builder.circular;
        }

        static String getUrl(ImageConfigBuilder builder) {
            return builder.url;
        }

        static String getLabel(ImageConfigBuilder builder) {
            return builder.label;
        }

        static boolean getVisible(ImageConfigBuilder builder) {
            return builder.visible;
        }

        static boolean getCached(ImageConfigBuilder builder) {
            return builder.cached;
        }

        static boolean getEnabled(ImageConfigBuilder builder) {
            return builder.enabled;
        }

        static boolean getDark(ImageConfigBuilder builder) {
            return builder.dark;
        }

        static long getDuration(ImageConfigBuilder builder) {
            return builder.duration;
        }
    }

}

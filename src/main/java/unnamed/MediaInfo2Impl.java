/*
 * Holds one immutable media record (height, name, url, width) made by the nested Builder. The
 * builder keeps each property in a nullable field until build(), which gathers the name of every
 * unset property into one IllegalStateException rather than stopping at the first. equals accepts
 * any MediaInfo2 and reads the other side through its getters, and hashCode hashes the same four
 * fields, so equal values hash alike.
 */
package unnamed;

import java.util.Objects;

/**
 * The value class of {@link MediaInfo2} that its {@code builder()} builds: every property must be
 * set before {@code build()}, and two values are equal when all their properties are.
 */
final class MediaInfo2Impl extends MediaInfo2 {
    private final int height;
    private final String name;
    private final String url;
    private final int width;

    private MediaInfo2Impl(int height, String name, String url, int width) {
        this.height = height;
        this.name = name;
        this.url = url;
        this.width = width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any MediaInfo2 can match, not only this class, since the other value is read through its
        // getters.
        if (!(o instanceof MediaInfo2)) {
            return false;
        }
        MediaInfo2 that = (MediaInfo2) o;
        // name and url are never null on this side, because their setters reject null and build()
        // refuses them unset.
        return height == that.getHeight() && name.equals(that.getName()) && url.equals(that.getUrl())
                && width == that.getWidth();
    }

    @Override
    public int hashCode() {
        return Objects.hash(height, name, url, width);
    }

    @Override
    public String toString() {
        return "MediaInfo2{height=" + height + ", name=" + name + ", url=" + url + ", width=" + width + "}";
    }

    static final class Builder extends MediaInfo2.Builder {
        /**
         * Boxed so that null means never set; a primitive would start at 0, which could not be
         * told apart from a height or width set to 0.
         */
        private Integer height;
        private String name;
        private String url;
        private Integer width;

        @Override
        public MediaInfo2.Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        @Override
        public MediaInfo2.Builder setName(String name) {
            this.name = Objects.requireNonNull(name, "Null name");
            return this;
        }

        @Override
        public MediaInfo2.Builder setUrl(String url) {
            this.url = Objects.requireNonNull(url, "Null url");
            return this;
        }

        @Override
        public MediaInfo2.Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        @Override
        public MediaInfo2 build() {
            // For example, with only name set, missing becomes " height url width" and the message
            // reads "Missing required properties: height url width".
            String missing = "";
            if (height == null) {
                missing += " height";
            }
            if (name == null) {
                missing += " name";
            }
            if (url == null) {
                missing += " url";
            }
            if (width == null) {
                missing += " width";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing height and width cannot throw here, as both were checked for null above.
            return new MediaInfo2Impl(height, name, url, width);
        }
    }
}

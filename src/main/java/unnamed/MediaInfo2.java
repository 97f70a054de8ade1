/*
 * Abstract value type for media with a name, URL, width and height. It is created through a fluent
 * builder whose setters return the builder, and builder() supplies the MediaInfo2Impl
 * implementation.
 */
package unnamed;

public abstract class MediaInfo2 {

    public static abstract class Builder {
        public abstract MediaInfo2 build();

        public abstract Builder setHeight(int height);

        public abstract Builder setName(String name);

        public abstract Builder setUrl(String url);

        public abstract Builder setWidth(int width);
    }

    public static Builder builder() {
        return new MediaInfo2Impl.Builder();
    }

    public abstract int getHeight();

    public abstract String getName();

    public abstract String getUrl();

    public abstract int getWidth();
}

package unnamed;

import java.io.IOException;

/**
 * A link in a text: the short url that the text holds, the url it expands to, the text shown for it
 * and where it stands in the text (start and end indices).
 */
public class ButtonEntity {
    public static final Serializer2<ButtonEntity> SERIALIZER = new Serializer();

    public final String url;
    public final String expandedUrl;
    public final String displayUrl;
    public final int start;
    public final int end;

    ButtonEntity(Builder builder) {
        this.url = builder.url;
        this.expandedUrl = builder.expandedUrl;
        this.displayUrl = builder.displayUrl;
        this.start = builder.start;
        this.end = builder.end;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ButtonEntity)) return false;
        ButtonEntity that = (ButtonEntity) o;
        return start == that.start && end == that.end && ObjectUtils.areEqual(url, that.url)
                && ObjectUtils.areEqual(expandedUrl, that.expandedUrl)
                && ObjectUtils.areEqual(displayUrl, that.displayUrl);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(url, expandedUrl, displayUrl, start, end);
    }

    public static class Builder extends unnamed.Builder<ButtonEntity> {
        String url;
        String expandedUrl;
        String displayUrl;
        int start = -1;
        int end = -1;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder url(String url) {
            return setUrl(url);
        }

        public Builder setExpandedUrl(String expandedUrl) {
            this.expandedUrl = expandedUrl;
            return this;
        }

        public Builder setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
            return this;
        }

        public Builder setStart(int start) {
            this.start = start;
            return this;
        }

        public Builder setEnd(int end) {
            this.end = end;
            return this;
        }

        @Override
        protected boolean isValid() {
            return url != null;
        }

        @Override
        protected ButtonEntity createInstance() {
            return new ButtonEntity(this);
        }
    }

    private static final class Serializer extends ObjectSerializer2<ButtonEntity> {
        @Override
        protected ButtonEntity read(Input input, int version) throws IOException {
            return new Builder().setUrl(input.readString()).setExpandedUrl(input.readString())
                    .setDisplayUrl(input.readString()).setStart(input.readInt()).setEnd(input.readInt())
                    .buildOrNull();
        }

        @Override
        protected void write(Output output, ButtonEntity entity) throws IOException {
            output.writeString(entity.url).writeString(entity.expandedUrl).writeString(entity.displayUrl)
                    .writeInt(entity.start).writeInt(entity.end);
        }
    }
}

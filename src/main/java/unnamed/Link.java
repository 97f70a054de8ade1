/*
 * Immutable link value with a url and a kind, created through LinkBuilder and serialized by
 * LinkSerializer. Serialization writes the url string and then the kind object, and reading
 * consumes them in that same order. Equality and hashing use both fields, while toString shows
 * only the url.
 */
package unnamed;

import java.io.IOException;

public class Link implements Payload2 {
    public static final Serializer2<Link> SERIALIZER = new Link.LinkSerializer();
    public final String url;
    public final LinkKind kind;

    /**
     * The url goes through Preconditions2.checkNotNull, while kind is taken as given.
     */
    private Link(Link.LinkBuilder builder) {
        this.url = Preconditions2.checkNotNull(builder.url);
        this.kind = builder.kind;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    /**
     * Compares with getClass, so an instance of a subclass never equals a plain Link, even with
     * matching fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            Link link = (Link) o;
            return ObjectUtils.equal(this.url, link.url) && ObjectUtils.equal(this.kind, link.kind);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return ObjectUtils.hash(this.url, this.kind);
    }

    public String toString() {
        return "Link{url='" + this.url + '\'' + '}';
    }

    static class LinkSerializer extends Serializer<Link, Link.LinkBuilder> {
        @Override
        protected Link.LinkBuilder createBuilder() {
            return new Link.LinkBuilder();
        }

        /**
         * The version argument is ignored, and fields are read in the order writeFields writes
         * them.
         */
        @Override
        protected void readFields(Input input, Link.LinkBuilder builder, int version) throws IOException, ClassNotFoundException {
            builder.setUrl(input.readString()).setKind(input.readObject(LinkKind.SERIALIZER));
        }

        @Override
        protected void writeFields(Output output, Link object) throws IOException {
            output.writeString(object.url).writeObject(object.kind, LinkKind.SERIALIZER);
        }
    }

    public static final class LinkBuilder extends Builder<Link> {
        String url;
        LinkKind kind;

        public LinkBuilder() {
        }

        /**
         * Requires a non-empty url on top of the base check; kind is not checked.
         */
        @Override
        public boolean isValidBase() {
            return super.isValidBase() && !StringUtilsKt.isNullOrEmpty(this.url);
        }

        @Override
        protected Link createInstance() {
            return new Link(this);
        }

        public Link.LinkBuilder setKind(LinkKind kind) {
            this.kind = kind;
            return this;
        }

        public Link.LinkBuilder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}

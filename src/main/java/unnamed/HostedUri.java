/*
 * Value object pairing a URI with an optional host name, created only through HostedUriBuilder
 * because its constructor is private. Two instances are equal when their URIs are equal and
 * StringUtilsKt.equal accepts their hosts, and hashCode combines the same two fields.
 */
package unnamed;

import java.net.URI;

public class HostedUri {
    public final URI uri;
    public final String host;

    private HostedUri(HostedUri.HostedUriBuilder builder) {
        this.uri = HostedUri.HostedUriBuilder.getUri(builder);
        this.host = HostedUri.HostedUriBuilder.getHost(builder);
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        label36: {
            boolean same = true;
            // Identical references skip the field checks and fall through to true.
            if (this != other) {
                if (!(other instanceof HostedUri)) {
                    result = false;
                    break label36;
                }

                HostedUri hostedUri = (HostedUri)other;
                if (!this.uri.equals(hostedUri.uri) || !StringUtilsKt.equal(this.host, hostedUri.host)) {
                    result = false;
                    break label36;
                }
            }

            result = same;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Combines the fields as uri hash times 31 plus host hash; for example, a uri hash of 2
        // and a host hash of 5 give 67.
        return this.uri.hashCode() * 31 + ObjectUtils.hashCodeOf(this.host);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(this.uri.toString());
        // The host suffix is added only when a host is set, so an instance built without setHost
        // prints just the URI.
        if (!StringUtilsKt.isNullOrEmpty(this.host)) {
            builder.append("[host=");
            builder.append(this.host);
            builder.append("]");
        }

        return builder.toString();
    }

    public static final class HostedUriBuilder extends Builder<HostedUri> {
        private URI uri;
        private String host = null;

        public HostedUriBuilder(URI uri) {
            this.uri = uri;
        }

        static String getHost(HostedUri.HostedUriBuilder builder) {
            return builder.host;
        }

        static URI getUri(HostedUri.HostedUriBuilder builder) {
            return builder.uri;
        }

        @Override
        protected HostedUri createInstance() {
            return new HostedUri(this);
        }

        public HostedUri.HostedUriBuilder setHost(String host) {
            // Null or empty hosts are ignored, so the field keeps its previous value, which is
            // null unless an earlier call set one.
            if (!StringUtilsKt.isNullOrEmpty(host)) {
                this.host = host;
            }

            return this;
        }

        public HostedUri.HostedUriBuilder setUri(URI uri) {
            this.uri = uri;
            return this;
        }
    }
}

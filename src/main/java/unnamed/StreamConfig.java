/*
 * Abstract value types for a stream configuration: a source, credentials and quality settings.
 * StreamConfig and each of its three nested types has a static create factory that returns its
 * matching Impl class. Callers work only with the abstract getters.
 */
package unnamed;

public abstract class StreamConfig {
    public static StreamConfig create(Source source, Credentials credentials, Quality quality) {
        return new StreamConfigImpl(source, credentials, quality);
    }

    public abstract Credentials getCredentials();

    public abstract Quality getQuality();

    public abstract Source getSource();

    public static abstract class Credentials {
        /**
         * The factory stores authenticated separately from the token and user id; neither is
         * derived from the others.
         */
        public static Credentials create(String token, String userId, boolean authenticated) {
            return new CredentialsImpl(token, userId, authenticated);
        }

        public abstract String getToken();

        public abstract String getUserId();

        public abstract boolean isAuthenticated();
    }

    public static abstract class Quality {
        /**
         * The parameter order differs from the getter order: height, codec, then width. Height and
         * width are both int, so swapping them still compiles and goes unnoticed.
         */
        public static Quality create(
                int height,
                String codec,
                int width,
                long bitrateBps,
                long durationMillis,
                boolean isEnabled,
                int level,
                String label,
                String profile
        ) {
            return new QualityImpl(height, codec, width, bitrateBps, durationMillis, isEnabled, level, label, profile);
        }

        public abstract int getHeight();

        public abstract int getWidth();

        public abstract String getCodec();

        public abstract long getBitrateBps();

        public abstract long getDurationMillis();

        public abstract boolean isEnabled();

        public abstract int getLevel();

        public abstract String getLabel();

        public abstract String getProfile();
    }

    public static abstract class Source {
        /**
         * type is a plain int that this factory passes through without any range check. mimeType
         * comes fourth, ahead of type and encoding.
         */
        public static Source create(String url, String host, String path, String mimeType, int type, StreamEncoding encoding) {
            return new SourceImpl(url, host, path, mimeType, type, encoding);
        }

        public abstract String getUrl();

        public abstract String getHost();

        public abstract String getPath();

        public abstract int getType();

        public abstract StreamEncoding getEncoding();

        public abstract String getMimeType();
    }
}

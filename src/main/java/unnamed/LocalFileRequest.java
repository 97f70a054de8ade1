/*
 * A cached request whose builder carries an extra skip-network flag, copied into the request when
 * it is constructed. The flag defaults to false and is read back through shouldSkipNetwork.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class LocalFileRequest extends CachedRequest<RequestResult> {

    private final boolean skipNetwork;

    protected LocalFileRequest(Builder builder) {
        super(builder);
        skipNetwork = Builder.getSkipNetwork(builder);
    }

    @Override
    public File getCacheFile(Context context) {
        // URIs with no scheme, such as "/a/b", or with the file scheme use the parent's cache
        // file; any other scheme, such as https, gets null.
        String scheme = Uri.parse(getUriString()).getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return super.getCacheFile(context);
        }
        return null;
    }

    public boolean shouldSkipNetwork() {
        return skipNetwork;
    }

    public static class Builder extends CachedRequest.Builder<Builder, RequestResult> {
        private boolean skipNetwork;

        public Builder(String uriString) {
            super(uriString);
        }

        /**
         * Static accessor that lets the request constructor read the builder's flag.
         */
        static boolean getSkipNetwork(Builder builder) {
            return builder.skipNetwork;
        }

        public LocalFileRequest build() {
            return new LocalFileRequest(this);
        }

        /**
         * Returns the builder, so calls can be chained before build().
         */
        public Builder setSkipNetwork(boolean skip) {
            skipNetwork = skip;
            return this;
        }
    }
}

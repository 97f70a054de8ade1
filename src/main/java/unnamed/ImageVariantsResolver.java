package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks the URLs of an image's variants for the size that it is shown at.
 */
public interface ImageVariantsResolver {
    ImageVariants resolve(String uri, Size3 targetScale, Size3 scale);

    /**
     * The URLs to load an image from, in order, with those to fall back on.
     */
    final class ImageVariants {
        public final String sourcePath;
        public final String sourceName;
        public final List<String> urls;
        public final List<String> fallbackUrls;
        public final List<String> imageUrls;

        ImageVariants(Builder builder) {
            Uri uri = Uri.parse(builder.uri);
            sourcePath = uri.getPath();
            sourceName = uri.getLastPathSegment();
            urls = Collections.unmodifiableList(new ArrayList<>(builder.urls));
            fallbackUrls = Collections.unmodifiableList(new ArrayList<>(builder.fallbackUrls));
            imageUrls = urls;
        }

        public static final class Builder {
            final String uri;
            final List<String> urls = new ArrayList<>();
            final List<String> fallbackUrls = new ArrayList<>();

            public Builder(String uri) {
                this.uri = uri;
                urls.add(uri);
            }

            public ImageVariants build() {
                return new ImageVariants(this);
            }
        }
    }
}

/*
 * Specializes a generic file cache for media sources. Each cached file is wrapped with
 * MediaFileSource.fromFile, and each lookup yields a FetchResult4 carrying the key, source, fetch
 * source and outcome. Instances are made through the nested builder, whose build passes itself to
 * the constructor.
 */
package unnamed;

import java.io.File;

public class FileCacheBuilder
        extends BaseFileCacheBuilder<CacheKey, MediaFileSource, FetchResult4<CacheKey, MediaFileSource>> {

    public FileCacheBuilder(FileCacheBuilderBuilder builder) {
        super(builder);
    }

    /**
     * Returning true means this subclass never rejects a cached source.
     */
    @Override
    protected boolean isValid(MediaFileSource source) {
        return true;
    }

    @Override
    protected MediaFileSource createSource(CacheKey key, File file) {
        return MediaFileSource.fromFile(file);
    }

    @Override
    protected FetchResult4<CacheKey, MediaFileSource> createResult(CacheKey key,
                                                                   MediaFileSource source,
                                                                   FetchSource fetchSource,
                                                                   FetchOutcome outcome) {
        return new FetchResult4<>(key, source, fetchSource, outcome);
    }

    /**
     * Fixes the base builder's type parameters so that build returns this cache type.
     */
    public static final class FileCacheBuilderBuilder
            extends BaseFileCacheBuilder.BaseBuilder<
            MediaFileSource, FileCacheBuilder, FileCacheBuilderBuilder> {
        @Override
        protected FileCacheBuilder build() {
            return new FileCacheBuilder(this);
        }
    }
}

package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory12 implements qag<FileModel> {
    public static FileModel create(ModelBytesFetcher modelBytesFetcher) {
        // Returns FileModelModule's model for the given fetcher, passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FileModelModule.provideFileModel(modelBytesFetcher));
    }
}

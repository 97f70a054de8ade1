package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ProviderFactory12 implements Factory<FileModel> {
    public static FileModel create(ModelBytesFetcher modelBytesFetcher) {
        // Returns FileModelModule's model for the given fetcher, passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FileModelModule.provideFileModel(modelBytesFetcher));
    }
}

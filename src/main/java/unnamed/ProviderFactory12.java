package unnamed;

public final class ProviderFactory12 implements qag<FileModel> {
    public static FileModel create(ModelBytesFetcher modelBytesFetcher) {
        // Returns FileModelModule's model for the given fetcher, passed through zss.d.
        return zss.d(FileModelModule.provideFileModel(modelBytesFetcher));
    }
}

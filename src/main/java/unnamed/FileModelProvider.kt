/*
 * The default resolveFileModel returns the given fetcher itself, so ModelBytesFetcher must be a
 * subtype of FileModel.
 */
package unnamed

interface FileModelProvider {
    fun resolveFileModel(fileModelRepository: ModelBytesFetcher): FileModel {
        return fileModelRepository
    }
}

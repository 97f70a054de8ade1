/*
 * Loads model files from a URL through a ModelLoader. fetchModelBytes takes the first fetch result
 * and reads the file bytes; it fails with IllegalStateException on an unsuccessful result and
 * yields null when the response or file is absent. fetchModelAsync only signals completion.
 */
package unnamed

import java.io.IOException
import io.reactivex.Completable

class ModelBytesFetcher(
    private val modelFetcher: ModelLoader,
) : FileModel {
    private fun requestModel(url: String): AsyncRequest<FetchResult<ModelRequest, ModelFile>> {
        val request = ModelRequest(ModelRequest.Builder(url))
        return modelFetcher.getAsync(request)
    }

    override fun fetchModelBytes(modelUrl: String): Single<ByteArray?> {
        return requestModel(modelUrl)
            .toObservable()
            .firstOrError()
            .map { decodeModelBytes(it) }
    }

    override fun fetchModelAsync(modelUrl: String): Completable {
        return requestModel(modelUrl).toCompletable()
    }

    companion object {
        @Throws(IOException::class)
        private fun decodeModelBytes(it: FetchResult<ModelRequest, ModelFile>): ByteArray? {
            if (!it.isSuccessful) {
                throw IllegalStateException("Model failed to load")
            }
            return it.response?.file?.readBytes()
        }
    }
}

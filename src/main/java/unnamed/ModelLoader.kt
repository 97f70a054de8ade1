/*
 * Model-file loader built on a generic base loader. Its overrides wrap each fetch in a
 * FetchResult4, accept every decoded resource, and decode a file with ModelFile.create. The
 * convenience constructor sets up a file cache, the default thread pool, the resource operation
 * and a dedicated coordination HandlerThread's looper.
 */
package unnamed

import android.content.Context
import android.os.HandlerThread
import java.io.File

internal class ModelLoader(builder: Builder) : BaseModelLoader<UrlRequest, ModelFile, FetchResult4<UrlRequest, ModelFile>>(builder) {

    constructor(context: Context, resourceOperation: ResourceOperation) : this(
        Builder()
            .setContext(context)
            .setName("modelfetcher")
            .setFileCache(FileCache(context, "modelfetcher", 0, 20000000, 20000000))
            .setExecutor(ThreadPools.defaultPool())
            .setResourceOperation(resourceOperation)
            .setLooper(
                HandlerThread("CoordinationThread", 10).let { handlerThread ->
                    handlerThread.start()
                    // The thread is started before its looper is read, because an unstarted
                    // HandlerThread has no looper yet.
                    handlerThread.looper
                })
    )

    override fun createResult(
        request: UrlRequest,
        resource: ModelFile?,
        source: FetchResult4.FetchSource,
        status: FetchResult4.FetchOutcome
    ): FetchResult4<UrlRequest, ModelFile> {
        return FetchResult4(request, resource, source, status)
    }

    override fun isResourceValid(resource: ModelFile): Boolean {
        // Every decoded model file counts as valid.
        return true
    }

    override fun decodeFile(request: UrlRequest, file: File): ModelFile {
        return ModelFile.create(file)
    }

    class Builder : BaseModelLoader.Builder<ModelFile, ModelLoader, Builder>() {
        override fun build(): ModelLoader {
            // Builds a loader configured by this builder's settings.
            return ModelLoader(this)
        }
    }

    companion object
}

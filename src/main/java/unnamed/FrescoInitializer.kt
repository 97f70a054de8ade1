/*
 * Initializes Fresco in the constructor, under a lock on NativeLoader's class, with configs from
 * the injected providers. It then exposes Fresco's static pipeline objects through instance
 * members. Every accessor forwards to that static state, so they rely on the initialization having
 * run. The shared instance is read from FrescoInitializerProvider, not built here.
 */
package unnamed

import android.content.Context
import com.facebook.common.internal.Supplier
import com.facebook.drawee.backends.pipeline.DraweeConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.imagepipeline.core.ImagePipeline
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImagePipelineFactory
import javax.inject.Provider

class FrescoInitializer(appContext: Context, imagePipelineConfigProvider: Provider<ImagePipelineConfig>, draweeConfigProvider: Provider<DraweeConfig>) {
    fun getDraweeControllerBuilderSupplier(): Supplier<PipelineDraweeControllerBuilder> {
        return Fresco.getDraweeControllerBuilderSupplier()
    }

    val imagePipeline: ImagePipeline
        get() {
            return Fresco.getImagePipeline()
        }

    fun getImagePipelineFactory(): ImagePipelineFactory {
        return Fresco.getImagePipelineFactory()
    }

    fun newDraweeControllerBuilder(): PipelineDraweeControllerBuilder {
        return Fresco.newDraweeControllerBuilder()
    }

    companion object {
        @JvmStatic
        val instance: FrescoInitializer
            get() {
                // Each read goes through the provider; this getter neither constructs nor caches
                // an instance.
                return FrescoInitializerProvider.get().getFrescoInitializer()
            }
    }

    init {
        // Holding NativeLoader's class lock serializes this setup with any other code that
        // synchronizes on the same object.
        synchronized(NativeLoader::class) { Fresco.initialize(appContext, imagePipelineConfigProvider.get(), draweeConfigProvider.get()) }
        // Drop the image caches whenever an error report comes in
        ErrorReporter.getInstance().addContextListener { Fresco.getImagePipeline().clearCaches() }
        ActivityRecreator.register(FrescoInitializer::class.java)
    }
}

package unnamed

import android.content.Context

class FrescoInitializer(appContext: Context, imagePipelineConfigProvider: zqt<qrj>, draweeConfigProvider: zqt<hoe>) {
    fun getDraweeControllerBuilderSupplier(): las {
        return csh.a()
    }

    val imagePipeline: prj
        get() {
            return csh.b()
        }

    fun getImagePipelineFactory(): trj {
        return csh.c()
    }

    fun newDraweeControllerBuilder(): kas {
        return csh.g()
    }

    companion object {
        @JvmStatic
        val instance: FrescoInitializer
            get() {
                // Each read goes through FrescoInitializerProvider. Nothing is cached here.
                return FrescoInitializerProvider.get().getFrescoInitializer()
            }
    }

    init {
        // Holds the NativeLoader class monitor, so this setup cannot overlap other blocks
        // synchronized on that class.
        synchronized(NativeLoader::class) { csh.d(appContext, imagePipelineConfigProvider.get(), draweeConfigProvider.get()) }
        // Drop the image caches whenever an error report comes in
        ErrorReporter.getInstance().getReports().subscribe { csh.b().c() }
        ActivityRecreator.register(FrescoInitializer::class.java)
    }
}

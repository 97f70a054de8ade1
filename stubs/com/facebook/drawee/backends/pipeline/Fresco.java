// Stand-in for Fresco's Fresco entry point (served only as an AAR): initialize makes the image pipeline, and the
// controller builders that it hands out are the plain ones of PipelineDraweeControllerBuilder.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import com.facebook.common.internal.Supplier;

public final class Fresco {
    private static ImagePipelineFactory factory;

    private Fresco() {}

    public static synchronized void initialize(Context context, ImagePipelineConfig config, DraweeConfig draweeConfig) {
        factory = new ImagePipelineFactory(config);
    }

    public static synchronized ImagePipelineFactory getImagePipelineFactory() {
        if (factory == null) throw new IllegalStateException("Fresco has not been initialized");
        return factory;
    }

    public static ImagePipeline getImagePipeline() {
        return getImagePipelineFactory().getImagePipeline();
    }

    public static Supplier<PipelineDraweeControllerBuilder> getDraweeControllerBuilderSupplier() {
        return PipelineDraweeControllerBuilder::new;
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return getDraweeControllerBuilderSupplier().get();
    }
}

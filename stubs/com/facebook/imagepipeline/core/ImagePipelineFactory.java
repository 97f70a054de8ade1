// Stand-in for Fresco's ImagePipelineFactory (served only as an AAR): makes the one image pipeline of its config.
package com.facebook.imagepipeline.core;

public class ImagePipelineFactory {
    private final ImagePipeline pipeline = new ImagePipeline();

    public ImagePipelineFactory(ImagePipelineConfig config) {}

    public ImagePipeline getImagePipeline() { return pipeline; }
}

// Stand-in for Fresco's ImagePipelineConfig (served only as an AAR): the pipeline's options, none of which the plain stand-in reads.
package com.facebook.imagepipeline.core;

public class ImagePipelineConfig {}

// Stand-in for Fresco's ImagePipeline (served only as an AAR): the plain stand-in keeps no image caches, so there is nothing to clear.
package com.facebook.imagepipeline.core;

public class ImagePipeline {
    public void clearCaches() {}
}

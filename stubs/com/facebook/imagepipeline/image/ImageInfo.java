// Stand-in for Fresco's ImageInfo (served only as an AAR): the size of a loaded image.
package com.facebook.imagepipeline.image;

public interface ImageInfo {
    int getWidth();

    int getHeight();
}

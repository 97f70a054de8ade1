// Stand-in for Fresco's ResizeOptions (served only as an AAR): the size an image is to be decoded at.
package com.facebook.imagepipeline.common;

public final class ResizeOptions {
    public final int width;
    public final int height;

    public ResizeOptions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

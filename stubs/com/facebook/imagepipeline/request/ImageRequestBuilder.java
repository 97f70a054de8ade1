// Stand-in for Fresco's ImageRequestBuilder (served only as an AAR): builds an ImageRequest.
package com.facebook.imagepipeline.request;

import android.net.Uri;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;

public class ImageRequestBuilder {
    Uri sourceUri;
    ResizeOptions resizeOptions;
    RotationOptions rotationOptions;
    boolean localThumbnailPreviewsEnabled;

    private ImageRequestBuilder(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    /** A request for an app resource, as a res: URI. */
    public static ImageRequestBuilder newBuilderWithResourceId(int resId) {
        return newBuilderWithSource(new Uri.Builder().scheme("res").path(String.valueOf(resId)).build());
    }

    /** Sets the rotation options. */
    public ImageRequestBuilder setRotationOptions(RotationOptions options) {
        rotationOptions = options;
        return this;
    }

    public ImageRequest build() {
        if (sourceUri == null) throw new IllegalArgumentException("Source must be set!");
        return new ImageRequest(this);
    }
}

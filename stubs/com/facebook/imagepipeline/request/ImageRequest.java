// Stand-in for Fresco's ImageRequest (served only as an AAR): the source and options of one image load.
package com.facebook.imagepipeline.request;

import android.net.Uri;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;

public class ImageRequest {
    private final Uri sourceUri;
    private final ResizeOptions resizeOptions;
    /**
     * Fresco's ImageRequest returns this through getRotationOptions; this stub stores it with no
     * getter.
     */
    private final RotationOptions rotationOptions;
    private final boolean localThumbnailPreviewsEnabled;

    ImageRequest(ImageRequestBuilder builder) {
        sourceUri = builder.sourceUri;
        resizeOptions = builder.resizeOptions;
        rotationOptions = builder.rotationOptions;
        localThumbnailPreviewsEnabled = builder.localThumbnailPreviewsEnabled;
    }

    public Uri getSourceUri() { return sourceUri; }

    public ResizeOptions getResizeOptions() { return resizeOptions; }

    public boolean getLocalThumbnailPreviewsEnabled() { return localThumbnailPreviewsEnabled; }
}

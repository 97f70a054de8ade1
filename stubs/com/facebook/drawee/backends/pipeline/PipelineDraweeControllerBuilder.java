// Stand-in for Fresco's PipelineDraweeControllerBuilder (served only as an AAR) under its real name, which its callers
// use. Its controller shows, once a drawee view takes it, the image of a local file that one of its requests names;
// other addresses are not fetched (Fresco's pipeline is not rebuilt), so the view keeps its progress image.
package com.facebook.drawee.backends.pipeline;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

public class PipelineDraweeControllerBuilder {
    private Object imageRequest;
    private ImageRequest lowResImageRequest;
    private ControllerListener<? super ImageInfo> listener;

    /** The final image's request: a Fresco ImageRequest, or the key of the app's own request. */
    public PipelineDraweeControllerBuilder setImageRequest(Object imageRequest) {
        this.imageRequest = imageRequest;
        return this;
    }

    public PipelineDraweeControllerBuilder setLowResImageRequest(ImageRequest lowResImageRequest) {
        this.lowResImageRequest = lowResImageRequest;
        return this;
    }

    /** Animated images are shown still here, so there is nothing to start. */
    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlay) {
        return this;
    }

    public PipelineDraweeControllerBuilder setControllerListener(ControllerListener<? super ImageInfo> listener) {
        this.listener = listener;
        return this;
    }

    public DraweeController build() {
        final ImageRequest request = imageRequest instanceof ImageRequest ? (ImageRequest) imageRequest : lowResImageRequest;
        final ControllerListener<? super ImageInfo> listener = this.listener;
        return new DraweeController() {
            @Override
            public void setHierarchy(GenericDraweeHierarchy hierarchy) {
                final Uri uri = request != null ? request.getSourceUri() : null;
                final Bitmap bitmap = uri != null && "file".equals(uri.getScheme()) ? BitmapFactory.decodeFile(uri.getPath()) : null;
                if (bitmap == null) {
                    return;
                }
                hierarchy.setImage(new BitmapDrawable(null, bitmap));
                if (listener != null) {
                    listener.onFinalImageSet(uri.toString(), new ImageInfo() {
                        @Override
                        public int getWidth() { return bitmap.getWidth(); }

                        @Override
                        public int getHeight() { return bitmap.getHeight(); }
                    }, null);
                }
            }
        };
    }
}

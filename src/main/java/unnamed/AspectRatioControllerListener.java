package unnamed;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Gives an image view the aspect ratio (width over height) of the image that it comes to show.
 */
public class AspectRatioControllerListener implements ControllerListener<ImageInfo> {
    private final SimpleDraweeView view;

    public AspectRatioControllerListener(SimpleDraweeView view) {
        this.view = view;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        if (imageInfo != null && imageInfo.getHeight() > 0) {
            view.setAspectRatio(imageInfo.getWidth() / (float) imageInfo.getHeight());
        }
    }
}

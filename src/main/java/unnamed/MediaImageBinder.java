/*
 * Binds optimistic media to a MediaImageView. It picks a source URL and clears the image request
 * when there is none. Otherwise it sets a request whose response listener applies a crop matrix
 * computed from the preferred size, the image dimensions and the view's size.
 */
package unnamed;

import android.graphics.Rect;

import com.twitter.media.ui.image.MediaImageView;

public class MediaImageBinder {
    public static void bind(DataRecord optimisticMedia, Tweet2 tweet, MediaImageView imageView) {
        // The reference scale is the pixel size of the reference dimension divided by the resolved
        // attribute dimension, e.g. 96 px / 48 = 2.0. It only shapes the preferred crop size,
        // while the view's own scale factor is fixed at 2.0.
        float referenceScaleFactor = (float) imageView.getResources().getDimensionPixelSize(MediaDimens.referenceSize) / ColorResolver2.resolveDimension(imageView.getContext(), TabAttrIds.scaleReferenceAttr, MediaDimens.defaultReferenceSize);
        imageView.setScaleFactor(2.0f);
        String sourceUrl = resolveUrl(optimisticMedia, tweet);
        if (sourceUrl == null) {
            imageView.setImageRequest(null);
            return;
        }
        Size3 sourceDimensions = optimisticMedia.media.size;
        PreferredImageSize preferredImageSize = ImageMapper.getPreferredSize(optimisticMedia.cropData, referenceScaleFactor);
        imageView.setImageRequest(buildImageRequest(sourceUrl, imageView, preferredImageSize, sourceDimensions));
    }

    private static ImageRequest.Builder buildImageRequest(String sourceurl, MediaImageView imageView, PreferredImageSize preferredImageSize, Size3 sourceDimensions) {
        return ImageRequests.newBuilder(sourceurl, sourceDimensions).setResponseListener(imageSourceResponse -> applyTransform(preferredImageSize, sourceDimensions, imageView, imageSourceResponse));
    }

    private static String resolveUrl(DataRecord optimisticMedia, Tweet2 tweet) {
        // Once the media is finished and a tweet is given, the tweet's playback source URL
        // replaces the local one, giving null when the tweet has none; otherwise the local media
        // URL is used.
        if (optimisticMedia.state.isFinished() && tweet != null) {
            ImageInfo2 bestSource = VideoPlayerHelper.getPlaybackSource(tweet);
            if (bestSource != null) {
                return bestSource.url;
            }
            return null;
        }
        return optimisticMedia.media.url;
    }

    private static void applyTransform(PreferredImageSize preferredSize, Size3 sourceDimensions, MediaImageView imageView, FleetSendResponse imageSourceResponse) {
        // Without an image size in the response, no transform is applied.
        if (imageSourceResponse.getImageSize() != null) {
            // Empty source dimensions fall back to the size reported in the response.
            Size3 size = sourceDimensions.isEmpty() ? SizeConversions.toSize(imageSourceResponse.getImageSize()) : sourceDimensions;
            Rect targetBounds = CropTransforms.computeCropRect(preferredSize, size, SizeConversions.ofView(imageView));
            imageView.setTransformationMatrix(CropTransforms.createMatrix(imageView.getImageView(), targetBounds));
        }
    }
}

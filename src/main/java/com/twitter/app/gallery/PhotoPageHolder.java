/*
 * Photo page: a TouchInterceptingFrameLayout wrapping one FrescoMediaImageView that is taken from
 * the shared pool or newly inflated. bind loads the item's request into that view, reports load
 * success or failure to the page listener and, when given a touch listener, installs
 * pull-to-dismiss handling. unbind clears the request and recycle returns the view to the pool.
 * The quality methods read the source path or source name from the view's current request and,
 * when its URL differs, replace the request and log which quality was loaded.
 */
package com.twitter.app.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.twitter.media.ui.fresco.FrescoMediaImageView;
import com.twitter.ui.widget.touchintercept.TouchInterceptingFrameLayout;

import java.util.List;

import unnamed.Analytics;
import unnamed.ClientEventLog;
import unnamed.DismissListenerDefaults;
import unnamed.DragGate;
import unnamed.ErrorReporter;
import unnamed.EventName;
import unnamed.FleetSendResponse;
import unnamed.ImageRequest;
import unnamed.LayoutIds25;
import unnamed.MediaItem;
import unnamed.MediaOptions;
import unnamed.PullToDismissTouchHandler;
import unnamed.ScribeAssociation2;
import unnamed.StringIds;
import unnamed.TimelineItem;

public class PhotoPageHolder extends MediaPageHolder {
    /**
     * Set after the super constructor returns, so createView, which runs inside that constructor,
     * uses its context parameter instead.
     */
    private final Context context2;

    /**
     * Assigned by createView during the super constructor; because the field has no initializer,
     * that value is kept.
     */
    FrescoMediaImageView imageView;

    public PhotoPageHolder(Context context,
                           ViewGroup parent,
                           int position,
                           MediaOptions options,
                           ScribeAssociation2 scribeConfig,
                           List<FrescoMediaImageView> recycledImageViews) {
        super(context, parent, position, options, scribeConfig, recycledImageViews);

        this.context2 = context;
    }

    /**
     * Source path of the view's current request, or null when the view has no request.
     */
    private String highestQualityUrl(FrescoMediaImageView imageView) {
        return imageView.getImageRequest() != null ?
                imageView.getImageRequest().getSourcePath() : null;
    }

    private String highQualityUrl(FrescoMediaImageView imageView) {
        return imageView.getImageRequest() != null ?
                imageView.getImageRequest().getSourceName() : null;
    }

    private FrescoMediaImageView createImageView(LayoutInflater layoutInflater, ViewGroup parent) {
        FrescoMediaImageView imageView =
                (FrescoMediaImageView) layoutInflater.inflate(LayoutIds25.media_image, parent, false);

        imageView.initialize();

        return imageView;
    }

    /**
     * Compares the request URL with equals, so a view with no request is never treated as loaded.
     */
    private boolean isUrlLoaded(FrescoMediaImageView imageView, String url) {
        ImageRequest imageRequest = imageView.getImageRequest();
        return imageRequest != null && imageRequest.getUrl().equals(url);
    }

    /**
     * On success and on failure alike, the page position goes to onPhotoSelected; the image info
     * is not passed on.
     */
    private void notifyImageLoaded(
            GalleryPagerAdapter.PhotoSelectionListener pageListener,
            FleetSendResponse imageInfo) {
        if (pageListener != null) {
            pageListener.onPhotoSelected(position);
        }
    }

    private void notifyImageFailed(
            GalleryPagerAdapter.PhotoSelectionListener pageListener,
            FleetSendResponse imageInfo) {
        if (pageListener != null) {
            pageListener.onPhotoSelected(position);
        }
    }

    @SuppressLint("MissingPropagatedAnnotation")
    private void loadAtQuality(FrescoMediaImageView imageView, String url, String quality) {
        // Skipping a URL that is already set prevents a reload and a duplicate log.
        if (!isUrlLoaded(imageView, url)) {
            imageView.setImageRequest(new ImageRequest.Builder(url));
            // The quality string is the last part of the event name, for example
            // "load_high_quality".
            Analytics.log(new ClientEventLog(EventName.create("gallery", "", "gallery", "photo", quality)));
        }
    }

    @Override
    public void bind(TimelineItem item,
                     PullToDismissTouchHandler.DismissListener touchListener,
                     GalleryPagerAdapter.PhotoSelectionListener listener) {
        // An item of another type is reported through ErrorReporter, and binding goes on with the
        // item as given.
        if (!(item instanceof MediaItem)) {
            ErrorReporter.report(new IllegalArgumentException("A photo item is required!"));
        }

        setPrimary = item;
        TouchInterceptingFrameLayout layout = (TouchInterceptingFrameLayout) getView();

        // Callbacks are registered on the request builder before the builder is handed to the
        // view.
        setPrimary.sharingInfo.onSuccess(imageInfo -> notifyImageLoaded(listener, imageInfo));
        setPrimary.sharingInfo.onFailure(imageInfo -> notifyImageFailed(listener, imageInfo));

        // Downsampling is switched on before setImageRequest so the request applies it.
        setPrimary.sharingInfo.setDownsample(true);
        imageView.setImageRequest(setPrimary.sharingInfo);

        // This local shadows the field: it is the inner ImageView of the Fresco view, used for the
        // content description and the drag-gate check.
        ImageView imageView = this.imageView.getImageView();
        imageView.setContentDescription(context2.getResources().getString(StringIds.PHOTO_DESCRIPTION, item.key));

        // Without a touch listener no intercept listener is installed, so the page has no
        // pull-to-dismiss.
        if (touchListener != null) {
            PullToDismissTouchHandler dismissTouchHandler =
                    new PullToDismissTouchHandler(context2, true);
            // Forward drag and tap callbacks to the supplied listener
            dismissTouchHandler.setListener(new PullToDismissTouchHandler.DismissListener() {
                @Override
                public void onDragEnded(ViewGroup view) {
                    touchListener.onDragEnded(view);
                }

                @Override
                public void onDragTranslated(ViewGroup view, float translateY) {
                    touchListener.onDragTranslated(view, translateY);
                }

                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    return touchListener.onSingleTapUp(event);
                }

                @Override
                public boolean onDoubleTap(MotionEvent event) {
                    return DismissListenerDefaults.onDoubleTap(this, event);
                }

                @Override
                public void onDragStarted(ViewGroup view) {
                    DismissListenerDefaults.onDragStarted(this, view);
                }

                @Override
                public void onLongPress(MotionEvent event) {
                    DismissListenerDefaults.onLongPress(this, event);
                }

                @Override
                public boolean onDown(MotionEvent event) {
                    return DismissListenerDefaults.onDown(this, event);
                }
            });

            dismissTouchHandler.setGestureEnabled(true);

            // A drag gate is set only when the inner image view implements DragGate.
            if (imageView instanceof DragGate) {
                DragGate dragGate = (DragGate)imageView;
                dismissTouchHandler.setDragGate(dragGate);
            }

            layout.setTouchInterceptListener(dismissTouchHandler);
        }
    }

    @Override
    public void recycle() {
        // Detaching the image view from this root is required before another page's root can add
        // it.
        this.getView().removeAllViews();
        recycledViews.add(imageView);
    }

    @Override
    public ViewGroup createView(LayoutInflater inflater, Context context, ViewGroup container) {
        ViewGroup viewRoot = new TouchInterceptingFrameLayout(context);
        // The pool is shared through the adapter, and the oldest view is taken first. A new view
        // is inflated against the container for its layout params but not attached to it.
        if (recycledViews.isEmpty()) {
            imageView = createImageView(inflater, container);
        } else {
            imageView = recycledViews.remove(0);
        }

        viewRoot.addView(imageView);

        return viewRoot;
    }

    @Override
    public void setPrimary(boolean primary) {
        // no-op
    }

    @Override
    public void unbind() {
        // Clears only the request; the image view stays in this page's root until recycle.
        imageView.setImageRequest(null);
    }

    public FrescoMediaImageView getMediaImageView() {
        return imageView;
    }

    /**
     * True only when the current request's URL equals that same request's source path.
     */
    public boolean isHighestQualityLoaded() {
        FrescoMediaImageView imageView = getMediaImageView();
        if (imageView != null) {
            String url = highestQualityUrl(imageView);
            if (url != null) {
                return isUrlLoaded(imageView, url);
            }
        }
        return false;
    }

    public boolean isHighQualityLoaded() {
        FrescoMediaImageView imageView = getMediaImageView();
        if (imageView != null) {
            String url = highQualityUrl(imageView);
            if (url != null) {
                return isUrlLoaded(imageView, url);
            }
        }
        return false;
    }

    /**
     * Does nothing when the view has no request or no source path; repeated calls are skipped once
     * the URL matches.
     */
    public void loadHighestQuality() {
        FrescoMediaImageView imageView = getMediaImageView();
        if (imageView != null) {
            String highestQualityUrl = highestQualityUrl(imageView);
            if (highestQualityUrl != null) {
                loadAtQuality(imageView, highestQualityUrl, "load_highest_quality");
            }
        }
    }

    public void loadHighQuality() {
        FrescoMediaImageView imageView = getMediaImageView();
        if (imageView != null) {
            String highQualityUrl = highQualityUrl(imageView);
            if (highQualityUrl != null) {
                loadAtQuality(imageView, highQualityUrl, "load_high_quality");
            }
        }
    }
}

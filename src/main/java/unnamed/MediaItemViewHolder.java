/*
 * Holds the views of one media item and binds content into them. A static factory inflates the
 * item layout, chooses compact or style-specific content and placeholder views, and creates a
 * PlaybackController for the on-screen controls. Still images go into one reused
 * FrescoMediaImageView placed in the media frame with a crop provider. Media entities and
 * broadcasts instead get a MediaPlaybackController that is created once and kept until unbind
 * releases it, and onShown and onHidden play and pause it. Background styling uses a one-shot
 * layout listener for the gradient, palette extraction from a snapshot, and image fetches
 * delivered on a shared thread pool.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.facebook.common.references.CloseableReference;
import com.twitter.media.ui.fresco.FrescoMediaImageView;
import com.twitter.media.ui.image.BaseMediaImageView;
import com.twitter.moments.ui.AutoplayableVideoFillCropFrameLayout;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/* package */ class MediaItemViewHolder implements ViewProvider, ItemViewHost {

    private static final ExecutorService BACKGROUND_IMAGE_EXECUTOR = Executors.newCachedThreadPool();
    private final AutoplayableVideoFillCropFrameLayout mediaFrame;
    private final View gradientView;
    private final FrescoMediaImageView mediaImageView;
    private final View placeholderView;
    private final View footerView;
    private final TextView captionView;
    private final PlaybackController playbackController;
    private final MediaPlaybackController.Factory controllerFactory;

    private final ItemViewBinder itemView;
    private final Size3 mediaSize;

    /**
     * Null until bindMedia or bindVideo creates it, and null again after unbind. While it is set
     * those bind methods do nothing, so unbind must run before different media is bound.
     */
    private MediaPlaybackController mediaController;
    private final boolean isCompact;
    private final MomentLayoutConfig layoutStyle;
    private final MomentTextStyle textStyle;
    private final int placeholderColor;
    private final ImageLoader imageLoader;

    /* package protected */ static MediaItemViewHolder create(ViewGroup parent,
                                              LayoutInflater inflater,
                                              MediaPlaybackController.Factory controllerFactory,
                                              androidx.fragment.app.FragmentManager fragmentManager,
                                              Context context,
                                              MomentTextStyle textStyle,
                                              ImageLoader imageLoader,
                                              boolean isCompact,
                                              MomentLayoutConfig layoutStyle) {

        // The outer layout is inflated without attaching to parent. The content layout is then
        // inflated into it with attach set to true, so inflate returns parentView itself and the
        // later findViewById calls search the whole item.
        ViewGroup parentView = (ViewGroup) inflater.inflate(ResourceIds66.ID_SPINNER_ITEM, parent, false);

        View contentView;
        View placeHolderView;
        // Compact items use a fixed layout and placeholder id; otherwise the configured style
        // supplies both.
        if (isCompact) {
            contentView = inflater.inflate(R.layout.moment_spinner_compact_media, parentView, true);
            placeHolderView = contentView.findViewById(R.id.media_placeholder);
        } else {
            MomentLayoutConfig.Style style = layoutStyle.getStyle();
            contentView = inflater.inflate(style.getLayoutId(), parentView, true);
            placeHolderView = contentView.findViewById(style.getPlaceholderId());
        }

        ViewGroup mediaFrame = contentView.findViewById(R.id.media_frame);
        View gradient = contentView.findViewById(R.id.gradient);
        TextView captionView = contentView.findViewById(R.id.caption);
        View footerView = contentView.findViewById(R.id.media_links_footer);

        PlaybackController playbackController = PlaybackController.create(
                contentView, textStyle, context, fragmentManager);
        return new MediaItemViewHolder(ItemViewBinder.from(contentView),
                inflater,
                gradient,
                placeHolderView,
                (AutoplayableVideoFillCropFrameLayout) mediaFrame,
                captionView,
                footerView,
                controllerFactory,
                textStyle,
                playbackController,
                imageLoader, isCompact,
                layoutStyle);
    }


    /**
     * GradientColors.createColors builds the color array from the start color and stop values, and
     * the drawable draws it as a linear gradient in the given orientation.
     */
    private static GradientDrawable createGradient(int startColor, float[] color,
                                                   GradientDrawable.Orientation orientation) {
        int[] colors = GradientColors.createColors(startColor, color);
        GradientDrawable gradient = new GradientDrawable(orientation, colors);
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gradient;
    }

    MediaItemViewHolder(ItemViewBinder itemView,
                LayoutInflater inflater,
                View gradientView,
                View placeholderView,
                AutoplayableVideoFillCropFrameLayout mediaFrame,
                TextView captionView,
                View footerView,
                MediaPlaybackController.Factory controllerFactory,
                MomentTextStyle textStyle,
                PlaybackController playbackController,
                ImageLoader imageLoader,
                boolean isCompact,
                MomentLayoutConfig layoutStyle) {
        this.itemView = itemView;
        this.gradientView = gradientView;
        this.placeholderView = placeholderView;
        this.mediaFrame = mediaFrame;
        this.captionView = captionView;
        this.footerView = footerView;
        this.controllerFactory = controllerFactory;
        this.isCompact = isCompact;
        this.layoutStyle = layoutStyle;

        // Only the non-compact text-above-media style uses its own image layout. The image view is
        // inflated unattached and is added to mediaFrame only when an image is bound.
        if (!isCompact && layoutStyle.getStyle() == MomentLayoutConfig.Style.TEXT_ABOVE_MEDIA) {
            this.mediaImageView = (FrescoMediaImageView) inflater.inflate(R.layout.moment_media_image_text_above, mediaFrame, false);
        } else {
            this.mediaImageView = (FrescoMediaImageView) inflater.inflate(R.layout.moment_media_image, mediaFrame, false);
        }

        // Image crops target the full display width at a 1.78 width-to-height ratio; a
        // 1080-pixel-wide display gives 1080 by about 606.7.
        float width = ViewUtils.getDisplaySize(itemView.getContext()).getWidth();
        this.mediaSize = Size3.ofFloats(width, width / 1.78f);

        this.textStyle = textStyle;
        this.playbackController = playbackController;
        this.placeholderColor = getView().getResources().getColor(ColorIds2.placeholder);
        this.imageLoader = imageLoader;
    }

    void setClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    @Override
    public void onShown() {
        if (mediaController != null) {
            mediaController.play();
        }
    }

    @Override
    public void onHidden() {
        if (mediaController != null) {
            mediaController.pause();
        }
    }

    @Override
    public boolean isVisible() {
        // Always true, whatever the view's actual on-screen state.
        return true;
    }

    void bindItem(ItemData item) {
        itemView.bind(item);
    }

    public void setMetadata(ItemMetadata itemMetadata) {
        itemView.setMetadata(itemMetadata);
    }

    void setLabel(SocialContext errorMessage) {
        itemView.setLabel(errorMessage);
    }

    void setAltText(String altText) {
        itemView.setAltText(altText);
    }

    void setUserName(String userName) {
        itemView.setUserName(userName);
    }

    void setSubtitle(String subtitle) {
        itemView.setSubtitle(subtitle);
    }

    void setVerified(boolean verified) {
        itemView.setVerified(verified);
    }

    void setPossiblySensitive(boolean possiblySensitive) {
        itemView.setPossiblySensitive(possiblySensitive);
    }

    @Override
    public View getContentView() {
        return getView();
    }

    @Override
    public View getView() {
        return itemView.getView();
    }

    void setActions(ItemActions actions) {
        itemView.setActions(actions);
    }

    void setCaption(String caption) {
        // Captions that isNotEmpty rejects set the view to GONE, so it takes no layout space.
        if (StringUtilsKt.isNotEmpty(caption)) {
            captionView.setText(caption);
            captionView.setVisibility(View.VISIBLE);
        } else {
            captionView.setVisibility(View.GONE);
        }
    }

    void setGradientBackground(int startColor, float[] colorStops) {
        // Does nothing when the layout has no gradient view. The background is set at once, and
        // the listener waits for a layout pass, when sizes are known, to adjust the view's bounds.
        if (gradientView != null) {
            gradientView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int gradientHeight = gradientView.getHeight();
                    int gradientWidth = gradientView.getWidth();
                    int placeHolderHeight = placeholderView.getHeight();
                    // Example: a 300-high placeholder gives a minimum of 600. A 900-high gradient
                    // keeps actualHeight 900, so top becomes 900 - 600 = 300; a 500-high gradient
                    // gives actualHeight 600 and top 0.
                    int minGradientHeight = placeHolderHeight * 2;
                    int actualHeight = Math.max(minGradientHeight, gradientHeight);
                    if (actualHeight == gradientHeight) {
                        gradientView.setTop(gradientHeight - minGradientHeight);
                    } else {
                        gradientView.setTop(0);
                    }
                    gradientView.setRight(gradientWidth);
                    gradientView.setBottom(gradientHeight);
                    // Removing the listener inside the callback means the bounds are adjusted only
                    // on the first layout pass after the call.
                    gradientView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            gradientView.setBackground(createGradient(startColor, colorStops, GradientDrawable.Orientation.TOP_BOTTOM));
        }
    }

    /**
     * Every call delivers on one shared executor whose idle threads are reclaimed. A null data
     * source means nothing is subscribed.
     */
    void loadBackgroundImage(ActionEntity mediaEntity) {
        ImageRequest.Builder builder = ImageMapper.fromMediaEntity(mediaEntity);
        DataSource4<CloseableReference<CloseableImage>> dataSource = imageLoader.fetchImage(
                ImageRequestUtils.toRequest(builder.getUrl()),
                new ImageRequestCacheKey(builder.getUrl()));
        if (dataSource != null) {
            dataSource.subscribe(new DelegatingBackgroundView(this,
                            placeholderView, placeholderColor),
                    BACKGROUND_IMAGE_EXECUTOR);
        }
    }

    void setBlurredBackground(Bitmap croppedSnapshot) {
        // Up to 24 colors are extracted from the snapshot, and the result goes to a
        // PaletteBackgroundListener that holds the placeholder view and color.
        PaletteBuilder.from(croppedSnapshot).setMaxColors(24)
                .generate(new PaletteBackgroundListener(this.placeholderView, placeholderColor));
    }

    void bindMedia(ActionEntity mediaEntity, PromotedTweetInfo promotedTweetInfo, Rect rect) {
        // Setup runs only while no controller exists, so repeat calls do nothing until unbind. The
        // frame gets this holder as its autoplay item and the entity's original size before the
        // controller is created, and the controller's callback may then resize the frame.
        if (mediaController == null) {
            mediaFrame.setAutoplayableItem(this);
            Size3 cropSize = mediaEntity.originalSize;
            mediaFrame.setMediaSize(cropSize, rect);
            mediaController = controllerFactory.create(mediaFrame,
                    (item, cropRect) -> MediaItemViewHolder.this.applyCropRect(cropSize, rect, item, cropRect));

            // Removes any image view left by bindImage or bindCroppedImage before the controller
            // binds media into the frame.
            mediaFrame.removeAllViews();
            mediaController.bindMedia(mediaEntity, promotedTweetInfo);
        }
    }

    /**
     * The controller calls this with a reported size. If isWithinTolerance rejects that size's
     * width-to-height ratio against mediaSize.aspectRatio() at 0.001, the frame is resized to the
     * reported dimensions. Example: a 1600x900 original (about 1.778) and a reported 1200x900
     * (1.333) differ widely, so the frame takes 1200x900.
     */
    private void applyCropRect(Size3 mediaSize, Rect rect, ParcelableItem2 item, Size3 size) {
        int imageWidth = size.getWidthDimension();
        int imageHeight = size.getHeightDimension();
        float originalAspectRatio = ((float) imageWidth / imageHeight);
        if (!RandomUtils.isWithinTolerance(originalAspectRatio, mediaSize.aspectRatio(),
                0.001f)) {
            mediaFrame.setMediaSize(Size3.of(imageWidth, imageHeight), rect);
        }
    }

    void bindVideo(Broadcast broadcast, Rect rect) {
        // Same once-only setup as bindMedia, sized from the broadcast's width and height and bound
        // with bindBroadcast.
        if (mediaController == null) {
            mediaFrame.setAutoplayableItem(this);
            Size3 cropSize = Size3.of(broadcast.getWidth(), broadcast.getHeight());
            mediaFrame.setMediaSize(cropSize, rect);
            mediaController = controllerFactory.create(mediaFrame,
                    (item, cropRect) -> MediaItemViewHolder.this.applyCrop(cropSize, rect, item, cropRect));

            mediaFrame.removeAllViews();
            mediaController.bindBroadcast(broadcast);
        }
    }

    /**
     * Same ratio check as applyCropRect, compared against the broadcast's starting size.
     */
    private void applyCrop(Size3 mediaSize, Rect boundingRect, ParcelableItem2 item, Size3 cropRect) {
        int cropWidth = cropRect.getWidthDimension();
        int cropHeight = cropRect.getHeightDimension();
        float originalAspectRatio = ((float) cropWidth / cropHeight);
        if (!RandomUtils.isWithinTolerance(originalAspectRatio, mediaSize.aspectRatio(),
                0.001f)) {
            mediaFrame.setMediaSize(Size3.of(cropWidth, cropHeight), boundingRect);
        }
    }

    void reset() {
        itemView.reset();
    }

    public void unbind() {
        // Releasing and clearing the controller lets a later bindMedia or bindVideo set up again;
        // the frame is also emptied of media and image views.
        if (mediaController != null) {
            mediaController.release();
            mediaController = null;
        }
        if (mediaFrame != null) {
            mediaFrame.removeAllViews();
        }
    }

    void hideFooter() {
        // Hides the footer and clears its listener and both tags, so a reused view keeps no old
        // click target, scribe item or link list.
        footerView.setVisibility(View.GONE);
        footerView.setOnClickListener(null);
        footerView.setTag(ItemTagIds.scribe_item, null);
        footerView.setTag(FooterTagIds.media_links, null);
    }

    void showFooter(View.OnClickListener listener, ScribeItem scribeItem, List<LinkEntities.Link> links) {
        footerView.setVisibility(View.VISIBLE);
        footerView.setOnClickListener(listener);
        footerView.setTag(ItemTagIds.scribe_item, scribeItem);
        footerView.setTag(FooterTagIds.media_links, links);
    }

    void bindControls(PageContent content) {
        // Controls show only when mediaTags is non-empty; non-compact items take the expanded flag
        // from the layout style, and compact items always pass false.
        if (!isCompact && CollectionUtils.isNotEmpty(content.mediaTags)) {
            MomentLayoutConfig.Style style = layoutStyle.getStyle();
            playbackController.show(Preconditions2.checkNotNull(content.mediaTags), style.isExpanded());
        } else if (isCompact && CollectionUtils.isNotEmpty(content.mediaTags)) {
            playbackController.show(Preconditions2.checkNotNull(content.mediaTags), false);
        } else {
            playbackController.hide();
        }
    }

    void bindImage(AvatarType avatarType) {
        // Replaces the frame's children with the shared image view before loading; the crop is
        // computed for the avatar against the display-width mediaSize set in the constructor.
        mediaFrame.removeAllViews();
        mediaFrame.addView(mediaImageView);
        mediaImageView.setCroppingRectangleProvider((view) -> cropForAvatar(avatarType, view));
        mediaImageView.loadImage(ImageMapper.fromAvatarType(avatarType));
    }

    void bindCroppedImage(ActionEntity mediaEntity, Rect rect, Size3 sizeMax) {
        mediaFrame.removeAllViews();
        mediaFrame.addView(mediaImageView);
        BaseMediaImageView.Croppable<FrescoMediaImageView> croppingRectProvider;
        // Unless both rect and sizeMax are given, the crop comes from the entity against
        // mediaSize; with both, the explicit rectangle bounded by sizeMax is used.
        if (rect == null || sizeMax == null) {
            croppingRectProvider = (view) -> cropForTweet(mediaEntity, view);
        } else {
            croppingRectProvider = (view) -> cropForRect(rect, sizeMax, view);
        }
        mediaImageView.setCroppingRectangleProvider(croppingRectProvider);
        mediaImageView.loadImage(ImageMapper.fromMediaEntity(mediaEntity));
    }

    private CropRect cropForAvatar(AvatarType avatarType, FrescoMediaImageView view) {
        return CropCalculator.forAvatar(avatarType, mediaSize);
    }

    private CropRect cropForTweet(ActionEntity mediaEntity, FrescoMediaImageView view) {
        return CropCalculator.forMediaEntity(mediaEntity, mediaSize);
    }

    private static CropRect cropForRect(Rect rect, Size3 maxSize, FrescoMediaImageView view) {
        return CropRect.fromRect(rect, maxSize);
    }

}

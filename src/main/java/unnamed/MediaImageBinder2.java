/*
 * Binds a media image view to a surface controller item and keeps its shown, placeholder or
 * cleared state in step with playback events. bind records the item, sets loading and an initial
 * placeholder-or-hidden state, and registers six listeners on the item's registry. It then loads
 * the image, or a placeholder drawable, for the item's player entity and applies the scale mode.
 * bindWithOptions only refreshes the image and scale. recycle restores the placeholder unless the
 * last bound item is prepared.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.twitter.media.ui.image.ScalableImageView;

public class MediaImageBinder2 implements ItemViewBinder {
    private final MediaImageView2 imageView;
    /**
     * The last item passed to bind, read by recycle; it stays null until the first bind.
     */
    private SurfaceController currentItem;

    public MediaImageBinder2(final MediaImageView2 imageView) {
        this.imageView = imageView;
    }

    private void attachListeners(final SurfaceController item, final BindOptions options) {
        // Every handler below captures this item and these options, not the binder's currentItem
        // field.
        final ListenerRegistry registry = item.getListenerRegistry();
        registry.add(new ActionDispatcher(new ActionDispatcher.Handler2() {
            @Override
            public void onStarted() {
                // Callbacks the binder does not need are forwarded to the shared default
                // implementations.
                ActionHandlerDefaults.onStarted(this);
            }

            @Override
            public void onSubmit(final ParcelableItem2 parcelableItem2, final SubmitSource submitSource) {
                // This reads the item these listeners were attached to, even if the binder has
                // since been bound to another item. The image is shown only
                // for a non-START submit while that item is stalled.
                if (submitSource != SubmitSource.START && item.isStalled()) {
                    MediaImageBinder2.this.imageView.show();
                }
            }

            @Override
            public void onItemStarted(final ParcelableItem2 parcelableItem2) {
                ActionHandlerDefaults.onItemStarted(this, parcelableItem2);
            }

            @Override
            public void onStopped() {
                ActionHandlerDefaults.onStopped(this);
            }

            @Override
            public void onItemStopped(final ParcelableItem2 parcelableItem2) {
                ActionHandlerDefaults.onItemStopped(this, parcelableItem2);
            }

            @Override
            public void onReleased() {
                ActionHandlerDefaults.onReleased(this);
            }
        }));
        registry.add(new VisibilityObserver(new VisibilityObserver.Callback2() {
            @Override
            public void onVisible() {
                // When placeholders are enabled, becoming visible shows the placeholder, and the
                // image is cleared if the options are not bound to this item's player entity.
                if (options.isPlaceholderEnabled()) {
                    MediaImageBinder2.this.imageView.showPlaceholder();
                    if (!options.isBoundTo(item.getPlayer())) {
                        MediaImageBinder2.this.imageView.clear();
                    }
                }
            }

            @Override
            public void onItemVisible(final ParcelableItem2 parcelableItem2) {
                VisibilityCallbackDefaults.onItemVisible(this, parcelableItem2);
            }
        }));
        registry.add(new AttachmentObserver(item, new AttachmentObserver.Callback2() {
            @Override
            public void onAttach() {
                // On attach, a stalled item keeps its image. Otherwise the placeholder shows, and
                // the image is cleared only when the item is prepared and the options are not
                // bound to its player entity.
                if (item.isStalled()) {
                    MediaImageBinder2.this.imageView.show();
                } else {
                    MediaImageBinder2.this.imageView.showPlaceholder();
                    if (!options.isBoundTo(item.getPlayer()) && item.isPrepared()) {
                        MediaImageBinder2.this.imageView.clear();
                    }
                }
            }

            @Override
            public void onDetach() {
                AttachmentCallbackDefaults.onDetach(this);
            }
        }));
        registry.add(new ClickObserver(new ClickObserver.Callback2() {
            @Override
            public void onItemClicked(final ParcelableItem2 parcelableItem2) {
                ClickCallbackDefaults.onItemClicked(this, parcelableItem2);
            }

            @Override
            public void onItemLongClicked(final ParcelableItem2 parcelableItem2) {
                ClickCallbackDefaults.onItemLongClicked(this, parcelableItem2);
            }

            @Override
            public void onEmpty() {
                // Empty click content falls back to the placeholder.
                MediaImageBinder2.this.imageView.showPlaceholder();
            }
        }));
        // These direct actions let other code using the registry show the image or the placeholder
        // without going through the callbacks above.
        registry.add(new ShowImageAction(this.imageView::show));
        registry.add(new ShowPlaceholderAction(this.imageView::showPlaceholder));
    }

    @Nullable
    private Drawable getPlaceholder(final BindOptions bindOptions) {
        final Context context = this.getView().getContext();
        Drawable drawable;
        // Prefers the options' placeholder for this view's context and falls back to the
        // ICON_CLOSE drawable; the method stays nullable because either lookup may produce null.
        if ((drawable = bindOptions.getPlaceholder(context)) == null) {
            drawable = ContextCompat.getDrawable(context, IconResourceIds.ICON_CLOSE);
        }
        return drawable;
    }

    private void showImage(final TopicsEntity topicsEntity, final BindOptions bindOptions, final boolean b) {
        final ImageSource userIdentity = topicsEntity.getUserIdentity();
        // An entity without an image source gets the placeholder drawable instead of a URL. The
        // boolean is passed unchanged to setImageUrl.
        if (userIdentity != null) {
            this.imageView.setImageUrl(userIdentity.getUrl(), userIdentity.getSize(), bindOptions.isRounded(), b);
        } else {
            this.imageView.setPlaceholderDrawable(this.getPlaceholder(bindOptions));
        }
    }

    private void applyScaleType(final ScaleMode scaleMode) {
        // Only FIT maps to the FIT scale type, and every other mode fills; a null mode throws
        // NullPointerException from the switch.
        switch (scaleMode) {
            case FIT:
                this.imageView.setScaleType(ScalableImageView.ScaleType.FIT);
                break;
            default:
                this.imageView.setScaleType(ScalableImageView.ScaleType.FILL);
                break;
        }
    }

    @Override
    public void bind(final SurfaceController currentItem, final BindOptions bindOptions) {
        this.currentItem = currentItem;
        this.imageView.setLoading(bindOptions.isLoading());
        // The view starts on the placeholder only when placeholders are shown and content is not
        // yet loaded; otherwise it is hidden until a listener or action shows it.
        if (bindOptions.showsPlaceholder() && !bindOptions.isLoaded()) {
            this.imageView.showPlaceholder();
        } else {
            this.imageView.hide();
        }
        this.attachListeners(currentItem, bindOptions);
        // Always passes true as the final flag, unlike bindWithOptions, which forwards the
        // caller's value.
        this.showImage(currentItem.getPlayer(), bindOptions, true);
        this.applyScaleType(bindOptions.getScaleType(currentItem.getSurfaceSession()));
    }

    @Override
    public View getView() {
        return this.imageView.getView();
    }

    @Override
    public io.reactivex.Observable<ImageResponse> clicks() {
        return this.imageView.clicks();
    }

    @Override
    public void bindWithOptions(final TopicsEntity topicsEntity, final BindOptions bindOptions, final boolean b) {
        this.showImage(topicsEntity, bindOptions, b);
        // No surface session exists on this path, so the scale type is requested with null.
        this.applyScaleType(bindOptions.getScaleType(null));
    }

    @Override
    public void recycle() {
        final SurfaceController item = this.currentItem;
        // Reverts to the placeholder when nothing was ever bound or the last item is not prepared;
        // a prepared item keeps its current image.
        if (item == null || !item.isPrepared()) {
            this.imageView.showPlaceholder();
        }
    }

    @Override
    public void unbind() {
        // Unbinding is left entirely to the view; the stored item and the registered listeners are
        // untouched.
        this.imageView.unbind();
    }

}

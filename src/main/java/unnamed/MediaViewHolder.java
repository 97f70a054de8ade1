/*
 * RecyclerView holder for one media carousel card. The constructor finds the media image view,
 * hands the caption stub to a LazyView, and gives the image a border taken from the theme. bind
 * turns an entry into a two-argument click handler. The handler runs a destination click action
 * built with an item builder that holds the entry's one-based position, or does nothing when the
 * destination has no handler.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.twitter.media.ui.fresco.FrescoMediaImageView;
import com.twitter.ui.components.text.legacy.TypefacesTextView;
import kotlin.jvm.functions.Function2;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class MediaViewHolder extends RecyclerView.ViewHolder implements ViewBinder.Binder<MediaCarousel.Entry> {
    public static final int DEFAULT_INDEX = 0;

    @NonNull
    public final ClickListenerFactory clickListenerFactory;

    @NonNull
    public final ItemBinder bindData;

    @NonNull
    public final CardLogger cardLogger;

    @NonNull
    public final LazyView<TypefacesTextView> captionView;

    @NonNull
    public final FrescoMediaImageView mediaView;

    public MediaViewHolder(@NonNull View itemView, @NonNull ClickListenerFactory clickListenerFactory, @NonNull ItemBinder itemBinder, @NonNull CardLogger cardLogger) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(clickListenerFactory, "clickListenerFactory");
        Intrinsics.checkNotNullParameter(itemBinder, "bindData");
        Intrinsics.checkNotNullParameter(cardLogger, "cardLogger");
        this.clickListenerFactory = clickListenerFactory;
        this.bindData = itemBinder;
        this.cardLogger = cardLogger;
        // The layout must contain R.id.media_item as a FrescoMediaImageView; otherwise the null
        // check or the cast throws.
        View findViewById = itemView.findViewById(R.id.media_item);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.media_item)");
        FrescoMediaImageView frescoMediaImageView = (FrescoMediaImageView) findViewById;
        this.mediaView = frescoMediaImageView;
        // LazyView receives the stub id and the caption view id; the caption is not looked up
        // here.
        this.captionView = new LazyView<>(itemView, R.id.caption_view_stub, R.id.caption_view);
        frescoMediaImageView.setImageType("card");
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // The border colour comes from the theme attribute coreColorLinkSelected, resolved through
        // the item view's context; the width is the medium_border_size dimension in pixels.
        frescoMediaImageView.setBorder(ThemeUtils.resolveAttr(context, R.attr.coreColorLinkSelected),
                frescoMediaImageView.getResources().getDimensionPixelOffset(R.dimen.medium_border_size));
    }

    @Override
    public final Function2 bind(MediaCarousel.Entry bindData) {
        EventItem.Builder itemBuilder = new EventItem.Builder();
        // Stores a one-based position: an entry at position 0 is recorded as 1.
        itemBuilder.position = bindData.position + 1;
        Destination destination = bindData.item.destination;
        ItemKind itemKind = ItemKind.SWIPEABLE_MEDIA;
        ClickType clickType = ClickType.CLICK;
        MediaItemClickAction onClick = new MediaItemClickAction(bindData, this);
        ClickListenerFactory factory = this.clickListenerFactory;
        // Without a handler for the destination, clicks do nothing.
        ClickAction mediaClickAction = !factory.destinationChecker.canHandle(destination)
                ? ClickAction.EMPTY
                : new ListenerClickAction(factory, destination, itemKind, clickType, itemBuilder, onClick, -1);
        // The returned function ignores its view and position arguments, runs the chosen action,
        // and returns true.
        return new ActionClickHandler(mediaClickAction);
    }
}

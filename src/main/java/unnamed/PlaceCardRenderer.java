/*
 * Binds PlaceCardItem content into place-card view holders: title and subtitle text, a map image
 * fetched by a per-holder MapImageLoader, optional place details and one action view.
 * createViewHolder makes a loader for each new holder and records it in holderLoaders, and bind
 * and unbind then look it up by holder. Each bind queues a release of its loader on the supplied
 * CompletableAction, while unbind cancels the holder's pending load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * Loader, callback and the requested flag live on the renderer, not the view holder. Each
 * bind selects the loader and callback of the holder it binds.
 */
public class PlaceCardRenderer extends BaseItemBinder2<PlaceCardItem, PlaceCardViewHolder> {
    private MapImageLoader.Callback bitmapCallback;
    private MapImageLoader bitmapLoader;
    private boolean bitmapRequested;
    /**
     * Maps each holder to the loader created with it; entries are added in createViewHolder and
     * never removed here.
     */
    private final Map<PlaceCardViewHolder, MapImageLoader> holderLoaders = new HashMap<>();
    private final LayoutInflater layoutInflater;
    private final PlaceCardViewBinder cardBinder;

    public PlaceCardRenderer(LayoutInflater inflater, PlaceCardViewBinder cardBinder) {
        super(PlaceCardItem.class);
        this.layoutInflater = inflater;
        this.cardBinder = cardBinder;
    }

    @Override // unnamed.BaseItemBinder2
    public PlaceCardViewHolder createViewHolder(ViewGroup viewGroup) {
        PlaceCardViewHolder vh = new PlaceCardViewHolder(this.layoutInflater.inflate(LayoutResources.placeCard, viewGroup, false));
        // The loader draws into this holder's map container, so it is tied to this one holder.
        this.bitmapLoader = this.cardBinder.createImageLoader(viewGroup.getContext(), vh.getMapContainer());
        this.bitmapCallback = bitmap -> setBitmap(vh, bitmap);
        this.holderLoaders.put(vh, this.bitmapLoader);
        return vh;
    }

    @Override // unnamed.BaseItemBinder2
    public void bind(PlaceCardViewHolder viewHolder, PlaceCardItem item, CompletableAction releaseCompletable) {
        super.bind(viewHolder, item, releaseCompletable);
        // The holder must come from this renderer's createViewHolder so that its loader is present
        // in holderLoaders.
        this.bitmapLoader = this.holderLoaders.get(viewHolder);
        this.bitmapCallback = bitmap -> setBitmap(viewHolder, bitmap);
        this.bitmapRequested = false;
        VenueContent content = item.content;
        this.cardBinder.setText(viewHolder.getTitleView(), content.title);
        this.cardBinder.setText(viewHolder.getSubtitleView(), content.subtitle);
        // Points of interest load the image by place and then show details, fetching them only
        // when the holder has none cached; other types load by latitude and longitude when a
        // location exists.
        if (content.type == VenueContent.Type.POI && content.place != null) {
            // A map image is requested at most once per bind; the flag is reset when a holder
            // is bound.
            if (!this.bitmapRequested) {
                this.bitmapLoader.loadPlace(content.place, this.bitmapCallback);
                this.bitmapRequested = true;
            }
            if (viewHolder.getPlaceDetails() == null) {
                this.cardBinder.loadPlaceDetails(content, viewHolder);
            } else {
                this.cardBinder.setText(viewHolder.getDetailView(), viewHolder.getPlaceDetails().label);
            }
        } else if (content.type != VenueContent.Type.POI && !this.bitmapRequested && content.location != null) {
            this.bitmapLoader.loadLocation(content.location.getLatitude(), content.location.getLongitude(), this.bitmapCallback);
            this.bitmapRequested = true;
        }
        CardAction dpiCard = content.action;
        // Only one action is bound: primary wins, and secondary is used only when primary is null.
        if (dpiCard.primary != null) {
            this.cardBinder.bindPrimary(dpiCard.primary, viewHolder.getPrimaryView());
        } else if (dpiCard.secondary != null) {
            this.cardBinder.bindSecondary(dpiCard.secondary, viewHolder.getSecondaryView());
        }
        // Copied to a local so the release targets this bind's loader even if a later bind
        // reassigns the field.
        MapImageLoader boundLoader = this.bitmapLoader;
        releaseCompletable.onCompleteRun(() -> boundLoader.release());
    }

    @Override // unnamed.BaseItemBinder2
    public void unbind(PlaceCardViewHolder viewHolder, PlaceCardItem item) {
        MapImageLoader loader = this.holderLoaders.get(viewHolder);
        if (loader != null) {
            // Holders without a recorded loader are skipped.
            loader.cancel();
        }
    }

    private void releaseBitmap() throws Exception {
        MapImageLoader loader = this.bitmapLoader;
        if (loader != null) {
            loader.release();
        }
    }

    private static void setBitmap(PlaceCardViewHolder viewHolder, Bitmap bitmap) {
        viewHolder.getMapImageView().setImageBitmap(bitmap);
    }

    /* unnamed/PlaceCardRenderer$Factory */
    public static class Factory extends BaseItemBinder2.BaseFactory<PlaceCardItem> {
        public Factory(Provider<PlaceCardRenderer> provider) {
            super(PlaceCardItem.class, provider);
        }
    }
}

/*
 * Extends the base presenter's populate so the media rail also gets a fixed leading item and a
 * trailing item, each with a tinted icon built from theme attributes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.twitter.composer.mediarail.view.MediaRailView;

public class MediaRailPresenter extends MediaRailPresenterBase {
    public MediaRailPresenter(
            MediaRailView mediaRailView,
            androidx.loader.app.LoaderManager loaderManager,
            int galleryType) {
        super(mediaRailView, loaderManager, galleryType);
    }

    @Override
    protected void populate() {
        // The base populate runs first, and then the two extra items are added.
        super.populate();
        MediaRailView webView = getMediaRailView();
        Resources resources = webView.getResources();
        Context context = webView.getContext();
        // The leading item has no label and passes 0 as its third argument; the trailing item
        // below has a localized label and passes 1.
        webView.addLeadingItem(new MediaRailItem(null, DrawableFactory.getTintedDrawable(context, TabAttrIds.leadingItemTint, ActionStringIds.leadingItemIcon), 0, MediaRailItemIds.leadingItem));
        webView.addTrailingItem(new MediaRailItem(resources.getString(MediaRailStrings.trailingItemLabel), DrawableFactory.getTintedDrawable(context, TabAttrIds.trailingItemTint, ActionStringIds.trailingItemIcon), 1, MediaRailItemIds.trailingItem));
    }
}

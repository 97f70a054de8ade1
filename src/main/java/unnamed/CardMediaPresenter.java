/*
 * Builds a card media view bound to the card's first available player image and hands that view
 * out through getView. The remaining presenter callbacks either do nothing, report the view as not
 * visible, take the content view from the empty presenter, or are routed to the shared activity
 * binder helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.twitter.card.CardMediaView;

import java.util.List;
import java.util.Objects;

class CardMediaPresenter implements Presenter2 {
    /**
     * Keys are tried in this order, so a card that has both a cover player image and a plain
     * player image uses the cover one.
     */
    private static final List<String> playerImageKeys =
            CollectionUtils2.listOf("cover_player_image", "cover_promo_image", "player_image");

    /**
     * Returns the first key in the list for which the card has a binding value, and passes the
     * search result through the not-null check.
     */
    static String resolveImageKey(CardData cardData) {
        return HandlerHelper.checkNotNull(
                Iterables.find(playerImageKeys, Objects.requireNonNull(cardData)::hasBindingValue));
    }

    private final CardMediaView mediaView;

    CardMediaPresenter(Context context, CardData cardData, float aspectRatio) {
        mediaView = new CardMediaView(context);
        // The image is loaded under the resolved key first, and the false flag and the aspect
        // ratio go straight to the binder.
        ImageInfo2 imageInfo = ImageInfo2.loadImage(resolveImageKey(cardData), cardData);
        MediaViewBinder.bind(mediaView, HandlerHelper.checkNotNull(imageInfo), false, aspectRatio);
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public View getContentView() {
        return EmptyPresenter.INSTANCE.getContentView();
    }

    @Override
    public void reset() {
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void unbind() {
        ActivityBinder.unbind(this);
    }

    @Override
    public void release() {
        ActivityBinder.release(this);
    }

    @Override
    public void setEnabled(boolean active) {
        ActivityBinder.setEnabled(this, active);
    }

    @Override
    public void bind(Activity activity, Tweet tweet, ScribeAssociation scribeContext) {
        ActivityBinder.bind(this, activity, tweet, scribeContext);
    }

    @Override
    public View getView() {
        return mediaView;
    }
}

/*
 * Drives a TwitterEditText used for password entry. Construction puts it in masked mode,
 * showPassword switches to visible input, and setupPasswordMode switches back. The two modes also
 * set different extra state on the view. IconDrawables wraps each icon from the delegate, together
 * with a shared state icon, in a two-layer drawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import com.twitter.ui.widget.TwitterEditText;

public class EditTextStateController extends EditTextController {
    private static final int[] EMPTY_STATE = new int[0];
    private static final int[] FOCUSED_STATE = {StateAttr.state_revealed};
    private final TwitterEditText editText;

    private static class IconDrawables implements EditTextController.IconProvider {
        private final EditTextController.EditTextDelegate delegate;
        private final Drawable defaultIcon;
        private final int iconLeftInset;
        private final int iconRightInset;
        private final StateListDrawable stateIcon;

        IconDrawables(ResourceProvider resourceProvider, EditTextController.EditTextDelegate editTextDelegate) {
            Resources resources = resourceProvider.getResources();
            this.delegate = editTextDelegate;
            this.defaultIcon = resourceProvider.getDrawable(ActionStringIds.ic_default_status);
            // The resource must be a StateListDrawable, or this cast throws ClassCastException.
            this.stateIcon = (StateListDrawable) resourceProvider.getDrawable(IconResIds2.iconTertiary);
            this.iconRightInset = resources.getDimensionPixelSize(DimenIdentifier.status_icon_right_inset);
            this.iconLeftInset = resources.getDimensionPixelSize(DimenIdentifier.status_icon_left_inset);
        }

        // Stacks the given icon with the state icon, each inset on its own side.
        private Drawable withStateLayers(Drawable drawable) {
            // A new LayerDrawable is built on each call, while one state icon instance is shared
            // by all of them.
            LayerDrawable layerDrawable = new LayerDrawableFactory(new Drawable[]{drawable, this.stateIcon});
            // Layer 0, the given icon, is inset from the left; layer 1, the state icon, is inset
            // from the right.
            layerDrawable.setLayerInset(0, this.iconLeftInset, 0, 0, 0);
            layerDrawable.setLayerInset(1, 0, 0, this.iconRightInset, 0);
            return layerDrawable;
        }

        @Override
        public Drawable getBaseIcon() {
            return withStateLayers(this.delegate.getBaseIcon());
        }

        @Override
        public Drawable getIconFor(TwitterEditText twitterEditText) {
            return withStateLayers(this.delegate.getIconFor(twitterEditText));
        }

        @Override
        public Drawable getStateIcon() {
            return this.stateIcon;
        }

        @Override
        public Drawable getDefaultIcon() {
            return withStateLayers(this.defaultIcon);
        }
    }

    public EditTextStateController(TwitterEditText twitterEditText) {
        // Builds two ResourceProvider objects from the same view, one for the icon wrapper and one
        // for its delegate.
        this(twitterEditText, new IconDrawables(ResourceProvider.forView(twitterEditText), new EditTextController.EditTextDelegate(ResourceProvider.forView(twitterEditText))));
    }

    public EditTextStateController(TwitterEditText twitterEditText, IconDrawables iconDrawables) {
        super(twitterEditText, iconDrawables);
        this.editText = twitterEditText;
        // Called last so that the view starts in masked mode.
        setupPasswordMode();
    }

    public void clearText() {
        ViewUtils.clearText(this.editText);
    }

    public void setOnIconClickListener(TwitterEditText.OnStatusIconClickListener listener) {
        this.editText.setOnStatusIconClickListener(listener);
    }

    public void setStatusText(String text) {
        // Resetting first clears any earlier status before the new text is set.
        ViewUtils.resetStatus(this.editText);
        ViewUtils.setStatusText(this.editText, text);
    }

    // 129 is a text password input type.
    public void setupPasswordMode() {
        // 1 marks the view as important for accessibility, and the extra state is empty in this
        // mode.
        androidx.core.view.ViewCompat.setImportantForAccessibility(this.editText, 1);
        this.editText.setExtraState(EMPTY_STATE);
        // TYPE_CLASS_TEXT 1 plus TYPE_TEXT_VARIATION_PASSWORD 128 gives 129.
        this.editText.setInputType(129);
    }

    // 145 is a visible password input type.
    public void showPassword() {
        // 2 marks the view as not important for accessibility while the password is shown.
        androidx.core.view.ViewCompat.setImportantForAccessibility(this.editText, 2);
        this.editText.setExtraState(FOCUSED_STATE);
        // TYPE_CLASS_TEXT 1 plus TYPE_TEXT_VARIATION_VISIBLE_PASSWORD 144 gives 145.
        this.editText.setInputType(145);
    }
}

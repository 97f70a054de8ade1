/*
 * Drives an image view that works as an on/off toggle. bind() attaches the view, sets its icon and
 * description, then reapplies the remembered state, and a click flips the state and reports it to
 * the callback. Changes made before bind() are kept in fields and applied once a view is bound.
 * isVisible records whether enable or disable was called last, and show() respects it.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

public class ToggleImageController2 implements ImageControl, View.OnClickListener {
    public interface ToggleCallback {
        void onActivated();

        void onDeactivated();
    }

    private int activeColor;
    private final ToggleCallback callback;
    private ImageView imageView;
    private boolean isActive;
    private boolean isVisible = true;

    public ToggleImageController2(final ToggleCallback aCallback) {
        callback = aCallback;
    }

    @Override
    public void show() {
        // A disabled controller stays hidden even when show() is called.
        if (isVisible && imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bind(final ImageView aImageView) {
        imageView = aImageView;
        final Resources resources = aImageView.getResources();
        imageView.setImageResource(DrawableIds4.toggle_icon);
        imageView.setContentDescription(resources.getString(IntersectionsStrings.toggle_description));
        imageView.setOnClickListener(this);
        // The active color is read before the state is reapplied, because activate() uses it as
        // the color filter.
        activeColor = resources.getColor(ColorRes2.toggle_active_color);
        if (isActive) {
            activate();
        } else {
            deactivate();
        }
    }

    public void disable() {
        isVisible = false;
        hide();
    }

    public void enable() {
        isVisible = true;
        show();
    }

    public void hide() {
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    public void activate() {
        isActive = true;
        if (imageView != null) {
            imageView.setColorFilter(activeColor);
            imageView.setSelected(true);
        }
    }

    public void deactivate() {
        isActive = false;
        if (imageView != null) {
            imageView.clearColorFilter();
            imageView.setSelected(false);
        }
    }

    @Override
    public void onClick(final View v) {
        // The view is updated before the callback runs, so the callback sees the new state.
        if (isActive) {
            deactivate();
            callback.onDeactivated();
        } else {
            activate();
            callback.onActivated();
        }
    }
}

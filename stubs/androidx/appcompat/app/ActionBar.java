// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): the support ActionBar, handing on to the framework's ActionBar.
package androidx.appcompat.app;

import android.view.View;

/**
 * Unlike AppCompat's abstract ActionBar, this one is concrete and hands every call to the
 * framework ActionBar it wraps. Its LayoutParams extend the framework's ActionBar.LayoutParams,
 * not MarginLayoutParams.
 */
public class ActionBar {
    public static class LayoutParams extends android.app.ActionBar.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int gravity) {
            super(gravity);
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }
    }

    final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setTitle(int resId) {
        bar.setTitle(resId);
    }

    public CharSequence getTitle() {
        return bar.getTitle();
    }

    public void setSubtitle(CharSequence subtitle) {
        bar.setSubtitle(subtitle);
    }

    public void setCustomView(View view) {
        bar.setCustomView(view);
    }

    public void setCustomView(View view, LayoutParams layoutParams) {
        bar.setCustomView(view, layoutParams);
    }

    public View getCustomView() {
        return bar.getCustomView();
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    public void setDisplayShowCustomEnabled(boolean showCustom) {
        bar.setDisplayShowCustomEnabled(showCustom);
    }

    public void show() {
        bar.show();
    }

    public void hide() {
        bar.hide();
    }

    public boolean isShowing() {
        return bar.isShowing();
    }
}

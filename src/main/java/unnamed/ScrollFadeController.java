/*
 * Fades two edge views as the host scrolls: the start view is opaque only while the host can still
 * scroll up, and the end view only while it can scroll down. The constructor registers updateAlpha
 * as a scroll-changed listener, so the alphas follow every scroll.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ScrollFadeController {

    private final ViewGroup hostView;
    private final View startView;
    private final View endView;

    public ScrollFadeController(ViewGroup view, View view1, View view2) {
        hostView = view;
        startView = view1;
        endView = view2;
        view.getViewTreeObserver().addOnScrollChangedListener(this::updateAlpha);
    }

    private boolean areVisible() {
        return startView.getVisibility() == View.VISIBLE && endView.getVisibility() == View.VISIBLE;
    }

    private void setViewsVisibility(int i) {
        startView.setVisibility(i);
        endView.setVisibility(i);
    }

    public void hide() {
        ViewUtils2.hide(startView);
        ViewUtils2.hide(endView);
    }

    /**
     * Recomputes alpha right away, because no scroll event may follow the views becoming visible.
     */
    public void show() {
        setViewsVisibility(View.VISIBLE);
        updateAlpha();
    }

    /**
     * Does nothing unless both views are visible, and a host that cannot scroll gets both alphas
     * set to 0. At the top, canScrollVertically(-1) is false, so the start view goes to 0 while
     * the end view stays at 1 if content remains below.
     */
    public void updateAlpha() {
        float f;
        float f1;
        boolean flag;
        boolean flag1;
        if (!areVisible()) {
            return;
        }
        if (!ViewUtils.isScrollable(hostView)) {
            startView.setAlpha(0.0F);
            endView.setAlpha(0.0F);
            return;
        }
        flag = !hostView.canScrollVertically(-1);
        flag1 = !hostView.canScrollVertically(1);
        View view = startView;
        if (flag) {
            f = 0.0F;
        } else {
            f = 1.0F;
        }
        view.setAlpha(f);
        view = endView;
        if (flag1) {
            f1 = 0.0F;
        } else {
            f1 = 1.0F;
        }
        view.setAlpha(f1);
    }
}

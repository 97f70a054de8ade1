/*
 * Wraps a BadgeView for a view host that FACTORY creates around a mounted view. Setters forward
 * text, visibility and text size straight to the view. Clicks are mapped to the constant
 * ConstantFunction.INSTANCE, so subscribers get a bare click signal.
 */
package unnamed;

import android.view.View;

import com.twitter.ui.widget.BadgeView;

public class BadgeViewHost implements ViewHost2<BadgeView> {
    public static final Mapper2<BadgeView, BadgeViewHost> FACTORY = new Mapper2<BadgeView, BadgeViewHost>() {
        @Override
        public BadgeViewHost apply(BadgeView mountedView) {
            return new BadgeViewHost(mountedView);
        }
    };
    private final BadgeView badgeView;
    private final io.reactivex.Observable<View> clickObservable;

    private BadgeViewHost(BadgeView badge) {
        this.badgeView = badge;
        // The click stream is created once per host, and every getClicks call maps this same
        // observable.
        this.clickObservable = ViewClicks.clicks(this.badgeView);
    }

    private static ConstantFunction toConstant(View view) throws Exception {
        return ConstantFunction.INSTANCE;
    }

    public io.reactivex.Observable<ConstantFunction> getClicks() {
        return this.clickObservable.map(view -> toConstant(view));
    }

    public void setBadgeText(String badgeText) {
        this.badgeView.setText(badgeText);
    }

    public void setBadgeVisible(boolean isVisible) {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden badge takes no layout space.
        this.badgeView.setVisibility(isVisible ? 0 : 8);
    }

    public void setBadgeTextSize(float value) {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so value is taken as raw pixels.
        this.badgeView.setTextSize(0, value);
    }
}

package unnamed;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Wraps a {@link AppBarLayout}
 */
public class AppBarLayoutWrapper {

    /**
     * Every call goes straight to this layout; the wrapper keeps no state of its own.
     */
    private final AppBarLayout appBarLayout;

    public AppBarLayoutWrapper(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    /**
     * Add the given {@link AppBarLayout.OnOffsetChangedListener} to the underlying {@link AppBarLayout}
     */
    public void addOffsetListener(AppBarLayout.OnOffsetChangedListener listener) {
        appBarLayout.addOnOffsetChangedListener(listener);
    }


    /**
     * @return the underlying {@link AppBarLayout}'s scroll range, managed by {@link AppBarLayout#getTotalScrollRange()}
     */
    public int getScrollRange() {
        return appBarLayout.getTotalScrollRange();
    }

    /**
     * Returns the current measured height, which is 0 before the view has been laid out.
     */
    public int getAppBarHeight() {
        return appBarLayout.getHeight();
    }

    /**
     * Collapse the {@link AppBarLayout} without any animation
     */
    public void collapse() {
        appBarLayout.setExpanded(false, false);
    }

    /**
     * Expand the {@link AppBarLayout} without any animation
     */
    public void expand() {
        appBarLayout.setExpanded(true, false);
    }

    public io.reactivex.Observable<ConstantFunction> observeOffset() {
        return io.reactivex.Observable.<Integer>create(emitter -> {
            AppBarLayout.OnOffsetChangedListener listener = (layout, offset) -> emitter.onNext(offset);
            addOffsetListener(listener);
            emitter.setCancellable(() -> removeOffsetListener(listener));
        }).map(ConstantFunction.asMapper());
    }

    /**
     * Remove the given {@link AppBarLayout.OnOffsetChangedListener} from the underlying {@link AppBarLayout}
     */
    public void removeOffsetListener(AppBarLayout.OnOffsetChangedListener listener) {
        appBarLayout.removeOnOffsetChangedListener(listener);
    }

    /**
     * Expand the {@link AppBarLayout} with animation
     */
    public void expandAnimated() {
        appBarLayout.setExpanded(true, true);
    }

}

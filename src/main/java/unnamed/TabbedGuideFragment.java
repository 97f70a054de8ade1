/*
 * Fragment that forwards tab, dismissal and int-value callbacks to a GuideDelegate. Back and home
 * go instead to static helpers that are given this fragment.
 */
package unnamed;

import android.net.Uri;

import com.twitter.aeromod.explore.main.di.view.TabbedGuideViewObjectGraph;

public class TabbedGuideFragment extends BaseFragment implements IntListener, TabNavigable, TabLifecycle, Dismissible2 {

    /**
     * Looks the delegate up on every call by casting the graph to TabbedGuideViewObjectGraph; a
     * graph of another type throws ClassCastException.
     */
    GuideDelegate getGuideDelegate() {
        return ((TabbedGuideViewObjectGraph) this.getGraph()).guideDelegate();
    }

    @Override
    public boolean isAtTop() {
        return this.getGuideDelegate().isAtTop();
    }

    @Override
    public boolean handleBack() {
        return TabLifecycleHelper.handleBack(this);
    }

    @Override
    public boolean handleHome() {
        return TabNavigableHelper.handleHome(this);
    }

    @Override
    public void handleUri(final Uri uri) {
        this.getGuideDelegate().handleUri(uri);
    }

    @Override
    public boolean hasContent() {
        return this.getGuideDelegate().hasContent();
    }

    @Override
    public boolean isLoading() {
        return this.getGuideDelegate().isLoading();
    }

    @Override
    public boolean handleBackPress(final boolean b) {
        return this.getGuideDelegate().handleBackPress(b);
    }

    @Override
    public void onDismiss() {
        // Dismissal maps to the delegate's reset.
        this.getGuideDelegate().reset();
    }

    @Override
    public void onValue(final int n) {
        this.getGuideDelegate().onValue(n);
    }
}

/*
 * Adapts the main screen's tab pages to a bottom navigation ViewPager and publishes page
 * selections. setItemInternal pushes each selected page and its position into a subject that
 * getSelectionObservable exposes. A data set observer, registered in the constructor, calls
 * updateSelectedPosition(-1) whenever the page list changes or is invalidated. saveState records
 * the current pages. restoreState removes and reports any fragment found under a saved tag whose
 * class no current page uses. URIs go through the tab resolver before the base adapter looks up
 * their position.
 */
package unnamed;

import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.twitter.app.main.BottomNavViewPager;
import com.twitter.app.main.MainActivity;

/**
 * {@link TabFragmentPagerAdapter} for the main navigation, backed by a {@link BottomNavViewPager}.
 */
public class MainNavPagerAdapter extends TabFragmentPagerAdapter implements FragmentHost3 {

    private final BottomNavViewPager viewPager;
    private final TabUriResolver2 uriResolver;
    /**
     * A PublishSubject keeps no last value, so subscribers see only selections made after they
     * subscribe.
     */
    private final io.reactivex.subjects.PublishSubject<SafePair<PageInfo, Integer>> selectionSubject = io.reactivex.subjects.PublishSubject.create();

    public MainNavPagerAdapter(MainActivity activity, BottomNavViewPager viewPager, TabUriResolver2 uriResolver) {
        super(activity, viewPager);
        this.viewPager = viewPager;
        this.uriResolver = uriResolver;

        registerDataSetObserver(createDataSetObserver());
    }

    private DataSetObserver createDataSetObserver() {
        return new DataSetObserver() {
            @Override
            public void onChanged() {
                // Both callbacks make the same call, so a change and an invalidation are handled
                // alike.
                updateSelectedPosition(-1);
            }

            @Override
            public void onInvalidated() {
                updateSelectedPosition(-1);
            }
        };
    }

    private boolean isFragmentClassRegistered(Class clazz) {
        // Linear scan comparing classes with equals; it returns false when pages is empty.
        for (PageInfo fragmentInfo : pages) {
            if (clazz.equals(fragmentInfo.fragmentClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // The cast throws ClassCastException if the state was not saved by a
        // TabFragmentPagerAdapter.
        TabFragmentPagerAdapter.SavedState savedState = (TabFragmentPagerAdapter.SavedState) state;

        // removes restored fragments whose class is no longer used by any page
        final String[] tags = savedState.fragmentTags;
        // Every restored tag is checked, including those past the current page count.
        for (int i = 0; i < tags.length; ++i) {
            String tag = tags[i];
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            // Tags with no fragment in the manager are skipped; only live fragments of an unused
            // class are removed.
            if (fragment != null && !isFragmentClassRegistered(fragment.getClass())) {
                // commit schedules the removal rather than running it at once, so the fragment can
                // still be attached while the loop goes on.
                fragmentManager.beginTransaction()
                        .remove(fragment)
                        .commit();

                String message = "Removed un-used fragment " + fragment.getClass().getSimpleName();
                // The removal is reported as an IllegalStateException but not thrown, so restoring
                // continues.
                ErrorReporter.reportException(new IllegalStateException(message));
            }
        }
    }

    @Override
    public Parcelable saveState() {
        return new TabFragmentPagerAdapter.SavedState(pages);
    }

    @Override
    protected void setItemInternal(PageInfo item, int position) {
        selectionSubject.onNext(SafePair.of(item, position));
    }

    @Override
    public PageInfo getFragment() {
        // Yields null when there is no current page, through the null check in getItemForTab.
        return getItemForTab(getCurrentPage());
    }

    public PageInfo getItemForTab(final PageInfo pageInfo) {
        return (pageInfo == null) ? null : getItemForPage(pageInfo);
    }

    @Override
    public int getPositionForUri(Uri uri) {
        // The base class matches the resolver's target URI, not the URI given; a null target
        // returns -1 without asking the base class.
        Uri fragmentUri = uriResolver.resolve(uri).targetUri;
        if (fragmentUri != null) {
            return super.getPositionForUri(fragmentUri);
        }
        return -1;
    }

    @Override
    public androidx.viewpager.widget.PagerAdapter asPagerAdapter() {
        return this;
    }

    @Override
    public boolean isVisible() {
        // isShown is true only if the pager and all of its ancestors are visible and attached.
        return viewPager.isShown();
    }

    @Override
    public io.reactivex.Observable<SafePair<PageInfo, Integer>> getSelectionObservable() {
        return selectionSubject;
    }
}

/*
 * Pager adapter that keeps page selection in step with a ViewPager and republishes fragment
 * attachments as events. It registers itself as the pager's page-change listener in its
 * constructor, unselects the previous page and selects the new one on each page change, and
 * reports the new page to a supplied listener. A suspended flag, set by suspendPages and cleared
 * by resumePages, makes a newly attached fragment at the current position get selected. The handle
 * calls are forwarded to the current fragment when it implements PageHandler.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.twitter.ui.view.RtlViewPager;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class TabPagerAdapter extends BasePagerAdapter implements ViewPager.OnPageChangeListener, PageHandler {

    private boolean suspended;

    private final PageSelectionListener pageChangeListener;
    private final PublishSubject<ValuePair<BaseFragment, Integer>> pageEvents = PublishSubject.create();

    /**
     * Borrows the fragment manager of the first page whose fragment exists; returns null when no
     * page has a fragment yet.
     */
    private androidx.fragment.app.FragmentManager findFragmentManager() {
        for (PageItem item : pages) {
            Fragment fragment = item.findFragment(hostFragmentManager);
            if (fragment != null) {
                return fragment.getFragmentManager();
            }
        }
        return null;
    }

    public TabPagerAdapter(androidx.fragment.app.FragmentActivity activity, RtlViewPager pagerContainer,
                           PageSelectionListener pageChangeListener, androidx.fragment.app.FragmentManager fragmentManager) {
        super(activity, pagerContainer, PagerSettings.defaults(), fragmentManager);
        this.pageChangeListener = pageChangeListener;
        // Starts from the pager's current item so that the adapter's position matches before any
        // page-change callback.
        int initialIndex = pagerContainer.getCurrentItem();
        setCurrentPosition(initialIndex);
        pagerContainer.addOnPageChangeListener(this);
    }

    @Override
    protected void onFragmentAttached(BaseFragment fragment, int index) {
        // While suspended, a fragment arriving at the current position is selected on attach;
        // every attachment, current or not, is published to observePages.
        if (suspended && index == getCurrentPosition()) {
            PageItem pageInfo = getPage(index);
            selectPage(pageInfo);
        }
        pageEvents.onNext(ValuePair.of(fragment, index));
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageScrolled(int index, float a, int b) { }

    /**
     * Unselects the old page before selecting the new one, and records the position before
     * notifying the listener so that it sees the updated state.
     */
    @Override
    public void onPageSelected(int position) {
        PageItem pageInfo = getPage(position);
        unselectPage(getSelectedPage());
        selectPage(pageInfo);
        setCurrentPosition(position);
        pageChangeListener.onPageSelected(pageInfo);
    }

    public void resumePages() {
        suspended = false;
        PageItem currentPage = getActivePage();
        unselectPage(currentPage);
    }

    public void suspendPages() {
        suspended = true;
        PageItem currentPage = getActivePage();
        selectPage(currentPage);
    }

    public void updateItems(List<PageItem> newItems, boolean shouldClearFragments) {
        // Removal uses commitNowAllowingStateLoss so that old fragments are gone at once, before
        // setPages installs the new list, even after state has been saved. Nothing is removed when
        // no page fragment is found.
        if (shouldClearFragments) {
            androidx.fragment.app.FragmentManager fragmentManager = findFragmentManager();
            if (fragmentManager != null) {
                for (PageItem item : pages) {
                    BaseFragment fragment = item.findFragment(hostFragmentManager);
                    if (fragment != null) {
                        fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                    }
                }
            }
        }
        setPages(newItems);
    }

    public boolean isFirstPage() {
        return getCurrentPosition() == 0;
    }

    public boolean isLastPage() {
        // With no pages, getCount() - 1 is -1, so this is false at position 0.
        return getCurrentPosition() == this.getCount() - 1;
    }

    @Override
    public boolean handle() {
        // Returns false when the current fragment is missing or does not implement PageHandler.
        PageHandler host = TypeUtils.castOrNull(getCurrentFragment(), PageHandler.class);
        return host != null && host.handle();
    }

    @Override
    public boolean handle(boolean needsConsent) {
        PageHandler host = TypeUtils.castOrNull(getCurrentFragment(), PageHandler.class);
        return host != null && host.handle(needsConsent);
    }

    @Override
    public boolean handleDefault() {
        return PageHandlerDefaults.handleDefault(this);
    }

    public io.reactivex.Observable<ValuePair<BaseFragment, Integer>> observePages() {
        return pageEvents;
    }
}

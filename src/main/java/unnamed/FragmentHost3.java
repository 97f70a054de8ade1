package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * The main screen's tab pages as its parts see them: the pages, the current one, the page for an
 * address and the selections.
 */
public interface FragmentHost3 {

    void setItems(List<PageInfo> items);

    void setCurrent(PageInfo page);

    PageInfo getFragment();

    /** The page's position for the address, or -1. */
    int getPositionForUri(Uri uri);

    androidx.viewpager.widget.PagerAdapter asPagerAdapter();

    boolean isVisible();

    /** Each selected page with its position. */
    io.reactivex.Observable<SafePair<PageInfo, Integer>> getSelectionObservable();
}

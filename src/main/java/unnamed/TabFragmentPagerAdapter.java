package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter over {@link PageInfo}s: each page's fragment is made from its class and arguments
 * and kept in the activity's fragment manager under the page's tag; the selected page follows the
 * pager.
 */
public abstract class TabFragmentPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    protected final List<PageInfo> pages = new ArrayList<>();
    protected final FragmentManager fragmentManager;
    private final Context context;
    private final ViewPager pager;
    private FragmentTransaction transaction;
    private int selectedPosition = -1;

    protected TabFragmentPagerAdapter(FragmentActivity activity, ViewPager pager) {
        this.context = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelectedPosition(position);
            }
        });
    }

    /** Called for each page that becomes the selected one. */
    protected abstract void setItemInternal(PageInfo item, int position);

    public void setItems(List<PageInfo> items) {
        pages.clear();
        pages.addAll(items);
        notifyDataSetChanged();
        if (!pages.isEmpty()) {
            updateSelectedPosition(pager.getCurrentItem());
        }
    }

    /** Selects the page in the pager; null clears the selection. */
    public void setCurrent(PageInfo page) {
        int position = page == null ? -1 : pages.indexOf(page);
        if (position >= 0) {
            pager.setCurrentItem(position, false);
        }
        updateSelectedPosition(position);
    }

    protected void updateSelectedPosition(int position) {
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        if (position >= 0 && position < pages.size()) {
            setItemInternal(pages.get(position), position);
        }
    }

    /** Clears the selected page while the screen is away, so that its page is selected anew when it comes back. */
    public void resumePages() {
        updateSelectedPosition(-1);
    }

    /** Selects the pager's current page again as the screen comes back. */
    public void suspendPages() {
        updateSelectedPosition(pager.getCurrentItem());
    }

    public PageInfo getCurrentPage() {
        return selectedPosition >= 0 && selectedPosition < pages.size() ? pages.get(selectedPosition) : null;
    }

    /** The page as this adapter holds it now, or null where it holds no such page. */
    public PageInfo getItemForPage(PageInfo pageInfo) {
        return pages.contains(pageInfo) ? pageInfo : null;
    }

    public int getPositionForUri(Uri uri) {
        for (int i = 0; i < pages.size(); i++) {
            if (uri.equals(pages.get(i).uri)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PageInfo page = pages.get(position);
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = fragmentManager.findFragmentByTag(page.tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = Fragment.instantiate(context, page.fragmentClass.getName(), page.arguments);
            transaction.add(container.getId(), fragment, page.tag);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getItemPosition(Object object) {
        String tag = ((Fragment) object).getTag();
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).tag.equals(tag)) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    /** The tags of the pages' fragments, so that a restore can find the fragments it finds again. */
    public static class SavedState implements Parcelable {
        public final String[] fragmentTags;

        public SavedState(List<PageInfo> pages) {
            fragmentTags = new String[pages.size()];
            for (int i = 0; i < fragmentTags.length; i++) {
                fragmentTags[i] = pages.get(i).tag;
            }
        }

        SavedState(Parcel in) {
            fragmentTags = in.createStringArray();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringArray(fragmentTags);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}

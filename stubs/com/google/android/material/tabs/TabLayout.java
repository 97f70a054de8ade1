// Stand-in for Material components (com.google.android.material:material): TabLayout, a scrolling row of tabs, one selected, that tells its listeners of selections.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    public static final int MODE_AUTO = 2;
    public static final int GRAVITY_FILL = 0;
    public static final int GRAVITY_CENTER = 1;

    /** A tab. */
    public static class Tab {
        TabLayout parent;
        TabView view;
        int position = -1;
        private CharSequence text, contentDesc;
        private Drawable icon;
        private View customView;
        private Object tag;

        public Tab setText(CharSequence text) {
            this.text = text;
            update();
            return this;
        }

        public Tab setText(int resId) {
            return setText(parent.getResources().getText(resId));
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setIcon(Drawable icon) {
            this.icon = icon;
            update();
            return this;
        }

        public Tab setIcon(int resId) {
            return setIcon(parent.getContext().getDrawable(resId));
        }

        public Drawable getIcon() {
            return icon;
        }

        public Tab setCustomView(View view) {
            this.customView = view;
            update();
            return this;
        }

        public Tab setCustomView(int layoutResId) {
            return setCustomView(android.view.LayoutInflater.from(parent.getContext()).inflate(layoutResId, view, false));
        }

        public View getCustomView() {
            return customView;
        }

        public Tab setContentDescription(CharSequence contentDesc) {
            this.contentDesc = contentDesc;
            update();
            return this;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Object getTag() {
            return tag;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            if (parent == null) throw new IllegalArgumentException("Tab not attached to a TabLayout");
            parent.selectTab(this);
        }

        public boolean isSelected() {
            return parent != null && parent.getSelectedTabPosition() == position && position != -1;
        }

        void update() {
            if (view != null) view.update();
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** A tab's view: its custom view, or its icon and text. */
    public final class TabView extends LinearLayout {
        final Tab tab;
        private final TextView textView;
        private final ImageView iconView;

        TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            iconView = new ImageView(context);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            setOnClickListener(v -> tab.select());
            update();
        }

        void setTextColors(android.content.res.ColorStateList colors) {
            if (colors != null) textView.setTextColor(colors);
        }

        void update() {
            removeAllViews();
            if (tab.customView != null) {
                if (tab.customView.getParent() instanceof ViewGroup) ((ViewGroup) tab.customView.getParent()).removeView(tab.customView);
                addView(tab.customView);
            } else {
                iconView.setImageDrawable(tab.icon);
                if (tab.icon != null) addView(iconView);
                textView.setText(tab.text);
                addView(textView);
            }
            setContentDescription(tab.contentDesc != null ? tab.contentDesc : tab.text);
            setSelected(tab.isSelected());
        }
    }

    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private Tab mSelected;
    private int mMode = MODE_FIXED;
    private ViewPager mViewPager;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(mStrip, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setFillViewport(true);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        tab.view.setTextColors(mTextColors);
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        addTab(tab, mTabs.size(), setSelected);
    }

    public void addTab(Tab tab, int position, boolean setSelected) {
        if (tab.parent != this) throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        mTabs.add(position, tab);
        for (int i = 0; i < mTabs.size(); i++) mTabs.get(i).position = i;
        // MODE_AUTO gets the same wrap-content, zero-weight width as MODE_SCROLLABLE here.
        // Material's MODE_AUTO instead lays tabs out like MODE_FIXED while they fit and only
        // scrolls once they overflow.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mMode == MODE_FIXED ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, mMode == MODE_FIXED ? 1f : 0f);
        mStrip.addView(tab.view, position, lp);
        if (setSelected) tab.select();
    }

    public void removeTab(Tab tab) {
        removeTabAt(tab.getPosition());
    }

    public void removeTabAt(int position) {
        Tab removed = mTabs.remove(position);
        mStrip.removeView(removed.view);
        removed.position = -1;
        for (int i = 0; i < mTabs.size(); i++) mTabs.get(i).position = i;
        if (removed == mSelected) selectTab(mTabs.isEmpty() ? null : mTabs.get(Math.max(0, position - 1)));
    }

    public void removeAllTabs() {
        for (Tab t : mTabs) t.position = -1;
        mTabs.clear();
        mStrip.removeAllViews();
        mSelected = null;
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public int getSelectedTabPosition() {
        return mSelected == null ? -1 : mSelected.position;
    }

    public void selectTab(Tab tab) {
        selectTab(tab, true);
    }

    /**
     * updateIndicator is ignored in this stub, which draws no selection indicator and never
     * scrolls the selected tab into view. Material's TabLayout uses the flag to move its indicator
     * and scroll position.
     */
    public void selectTab(Tab tab, boolean updateIndicator) {
        Tab current = mSelected;
        if (current == tab) {
            if (current != null) for (OnTabSelectedListener l : new ArrayList<>(mListeners)) l.onTabReselected(tab);
            return;
        }
        mSelected = tab;
        if (current != null) {
            current.update();
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) l.onTabUnselected(current);
        }
        if (tab != null) {
            tab.update();
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) l.onTabSelected(tab);
            if (mViewPager != null && mViewPager.getCurrentItem() != tab.position) mViewPager.setCurrentItem(tab.position);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.remove(listener);
    }

    public void clearOnTabSelectedListeners() {
        mListeners.clear();
    }

    public void setTabTextColors(android.content.res.ColorStateList textColor) {
        for (Tab t : mTabs) t.view.setTextColors(textColor);
        mTextColors = textColor;
    }

    public android.content.res.ColorStateList getTabTextColors() {
        return mTextColors;
    }

    private android.content.res.ColorStateList mTextColors;

    public void setTabMode(int mode) {
        mMode = mode;
        for (Tab t : mTabs) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) t.view.getLayoutParams();
            // Like addTab, this treats MODE_AUTO as scrollable sizing rather than Material's
            // fit-then-scroll behaviour.
            lp.width = mode == MODE_FIXED ? 0 : LayoutParams.WRAP_CONTENT;
            lp.weight = mode == MODE_FIXED ? 1f : 0f;
        }
        requestLayout();
    }

    public int getTabMode() {
        return mMode;
    }

    /** Makes a tab for each of the pager's pages, titled by the adapter, and keeps the selection and the page together. */
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        removeAllTabs();
        if (viewPager == null || viewPager.getAdapter() == null) return;
        androidx.viewpager.widget.PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) addTab(newTab().setText(adapter.getPageTitle(i)), i == viewPager.getCurrentItem());
        // This stub builds the tabs once and never rebuilds them when the adapter's data changes,
        // whereas Material by default refreshes the tabs on adapter changes. The listener also
        // reacts only to page selection, not to scroll offsets.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != mSelected) selectTab(tab);
            }
        });
    }
}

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

    /** A tab; its work is here, and g, its short name, is what the layout makes, so a tab is both. */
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

        // ---- short names that callers use ----
        /** getPosition */
        public int g() {
            return getPosition();
        }

        /** getTag */
        public Object i() {
            return getTag();
        }

        /** getText */
        public CharSequence j() {
            return getText();
        }

        /** setCustomView */
        public Tab o(int layoutResId) {
            setCustomView(layoutResId);
            return this;
        }

        /** setTag */
        public Tab t(Object tag) {
            setTag(tag);
            return this;
        }

        /** setText */
        public Tab u(CharSequence text) {
            setText(text);
            return this;
        }
    }

    /** Tab under its short name; the layout makes tabs of this class. */
    public static class g extends Tab {
    }

    /**
     * OnTabSelectedListener under its short name: R2 selected, a1 unselected, Z1 reselected. Each
     * callback is there for the tab under either of its names; an implementation gives one.
     */
    public interface d {
        default void R2(g tab) {
            R2((Tab) tab);
        }

        default void R2(Tab tab) {
        }

        default void a1(g tab) {
            a1((Tab) tab);
        }

        default void a1(Tab tab) {
        }

        default void Z1(g tab) {
            Z1((Tab) tab);
        }

        default void Z1(Tab tab) {
        }
    }

    public interface OnTabSelectedListener extends d {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);

        @Override
        default void R2(g tab) {
            onTabSelected(tab);
        }

        @Override
        default void a1(g tab) {
            onTabUnselected(tab);
        }

        @Override
        default void Z1(g tab) {
            onTabReselected(tab);
        }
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
    private final List<d> mListeners = new ArrayList<>();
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

    public g newTab() {
        g tab = new g();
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

    public g getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : (g) mTabs.get(index);
    }

    public int getSelectedTabPosition() {
        return mSelected == null ? -1 : mSelected.position;
    }

    public void selectTab(Tab tab) {
        selectTab(tab, true);
    }

    public void selectTab(Tab tab, boolean updateIndicator) {
        Tab current = mSelected;
        if (current == tab) {
            if (current != null) for (d l : new ArrayList<>(mListeners)) l.Z1((g) tab);
            return;
        }
        mSelected = tab;
        if (current != null) {
            current.update();
            for (d l : new ArrayList<>(mListeners)) l.a1((g) current);
        }
        if (tab != null) {
            tab.update();
            for (d l : new ArrayList<>(mListeners)) l.R2((g) tab);
            if (mViewPager != null && mViewPager.getCurrentItem() != tab.position) mViewPager.setCurrentItem(tab.position);
        }
    }

    public void addOnTabSelectedListener(d listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeOnTabSelectedListener(d listener) {
        mListeners.remove(listener);
    }

    public void clearOnTabSelectedListeners() {
        mListeners.clear();
    }

    /** addOnTabSelectedListener */
    public void d(d listener) {
        addOnTabSelectedListener(listener);
    }

    /** removeOnTabSelectedListener */
    public void E(d listener) {
        removeOnTabSelectedListener(listener);
    }

    /** getTabAt */
    public g x(int index) {
        return getTabAt(index);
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
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != mSelected) selectTab(tab);
            }
        });
    }
}

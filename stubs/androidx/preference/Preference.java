// Stand-in for AndroidX preference (androidx.preference:preference): a Preference that reads its attributes from XML, shows a row, and keeps its value in its manager's SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Preference implements Comparable<Preference> {
    public static final int DEFAULT_ORDER = Integer.MAX_VALUE;

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    /** What a preference tells the adapter that shows it. */
    interface Listener {
        void onPreferenceChange(Preference preference);

        void onPreferenceHierarchyChange(Preference preference);
    }

    private static final int[] ATTRS = {
            android.R.attr.key, android.R.attr.title, android.R.attr.summary, android.R.attr.icon,
            android.R.attr.enabled, android.R.attr.selectable, android.R.attr.persistent, android.R.attr.defaultValue,
            android.R.attr.layout, android.R.attr.widgetLayout, android.R.attr.dependency, android.R.attr.order,
            android.R.attr.fragment, android.R.attr.shouldDisableView, android.R.attr.iconSpaceReserved,
    };

    private final Context mContext;
    PreferenceManager mPreferenceManager;
    PreferenceGroup mParent;
    Listener mListener;
    private String mKey;
    private CharSequence mTitle, mSummary;
    private Drawable mIcon;
    private int mIconResId;
    private boolean mEnabled = true, mSelectable = true, mPersistent = true, mVisible = true, mDependencyMet = true, mParentDependencyMet = true;
    private boolean mShouldDisableView = true;
    private Object mDefaultValue;
    private int mLayoutResId, mWidgetLayoutResId, mOrder = DEFAULT_ORDER;
    private String mDependencyKey, mFragment;
    private Intent mIntent;
    private Bundle mExtras;
    private OnPreferenceClickListener mOnClickListener;
    private OnPreferenceChangeListener mOnChangeListener;
    private List<Preference> mDependents;
    private Object mTag;

    public Preference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mContext = context;
        // Only android: attributes are read; AndroidX also reads its app: attributes such as
        // app:key and app:title, which are ignored here.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, defStyleRes);
        mKey = a.getString(0);
        mTitle = a.getText(1);
        mSummary = a.getText(2);
        mIconResId = a.getResourceId(3, 0);
        mEnabled = a.getBoolean(4, true);
        mSelectable = a.getBoolean(5, true);
        mPersistent = a.getBoolean(6, true);
        if (a.hasValue(7)) mDefaultValue = onGetDefaultValue(a, 7);
        mLayoutResId = a.getResourceId(8, 0);
        mWidgetLayoutResId = a.getResourceId(9, 0);
        mDependencyKey = a.getString(10);
        mOrder = a.getInt(11, DEFAULT_ORDER);
        mFragment = a.getString(12);
        mShouldDisableView = a.getBoolean(13, true);
        a.recycle();
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Preference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Preference(Context context) {
        this(context, null);
    }

    protected Object onGetDefaultValue(TypedArray a, int index) {
        return null;
    }

    // ---- attributes ----
    public Context getContext() {
        return mContext;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public boolean hasKey() {
        return !TextUtils.isEmpty(mKey);
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public void setTitle(CharSequence title) {
        if (!TextUtils.equals(title, mTitle)) {
            mTitle = title;
            notifyChanged();
        }
    }

    public void setTitle(int titleResId) {
        setTitle(mContext.getText(titleResId));
    }

    public CharSequence getSummary() {
        return mSummary;
    }

    public void setSummary(CharSequence summary) {
        if (!TextUtils.equals(summary, mSummary)) {
            mSummary = summary;
            notifyChanged();
        }
    }

    public void setSummary(int summaryResId) {
        setSummary(mContext.getText(summaryResId));
    }

    public Drawable getIcon() {
        if (mIcon == null && mIconResId != 0) mIcon = mContext.getDrawable(mIconResId);
        return mIcon;
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
        mIconResId = 0;
        notifyChanged();
    }

    public void setIcon(int iconResId) {
        mIcon = null;
        mIconResId = iconResId;
        notifyChanged();
    }

    public boolean isEnabled() {
        return mEnabled && mDependencyMet && mParentDependencyMet;
    }

    public void setEnabled(boolean enabled) {
        if (mEnabled != enabled) {
            mEnabled = enabled;
            notifyDependencyChange(shouldDisableDependents());
            notifyChanged();
        }
    }

    public boolean isSelectable() {
        return mSelectable;
    }

    public void setSelectable(boolean selectable) {
        if (mSelectable != selectable) {
            mSelectable = selectable;
            notifyChanged();
        }
    }

    public final boolean isVisible() {
        return mVisible;
    }

    public final void setVisible(boolean visible) {
        if (mVisible != visible) {
            mVisible = visible;
            if (mListener != null) mListener.onPreferenceHierarchyChange(this);
        }
    }

    public boolean isPersistent() {
        return mPersistent;
    }

    public void setPersistent(boolean persistent) {
        mPersistent = persistent;
    }

    public void setDefaultValue(Object defaultValue) {
        mDefaultValue = defaultValue;
    }

    public int getOrder() {
        return mOrder;
    }

    public void setOrder(int order) {
        if (order != mOrder) {
            mOrder = order;
            if (mListener != null) mListener.onPreferenceHierarchyChange(this);
        }
    }

    public int getLayoutResource() {
        return mLayoutResId;
    }

    public void setLayoutResource(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    public int getWidgetLayoutResource() {
        return mWidgetLayoutResId;
    }

    public void setWidgetLayoutResource(int widgetLayoutResId) {
        mWidgetLayoutResId = widgetLayoutResId;
    }

    public Intent getIntent() {
        return mIntent;
    }

    public void setIntent(Intent intent) {
        mIntent = intent;
    }

    public String getFragment() {
        return mFragment;
    }

    public void setFragment(String fragment) {
        mFragment = fragment;
    }

    public Bundle getExtras() {
        if (mExtras == null) mExtras = new Bundle();
        return mExtras;
    }

    public String getDependency() {
        return mDependencyKey;
    }

    public void setDependency(String dependencyKey) {
        unregisterDependency();
        mDependencyKey = dependencyKey;
        registerDependency();
    }

    public PreferenceGroup getParent() {
        return mParent;
    }

    public PreferenceManager getPreferenceManager() {
        return mPreferenceManager;
    }

    public SharedPreferences getSharedPreferences() {
        return mPreferenceManager == null ? null : mPreferenceManager.getSharedPreferences();
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        mOnClickListener = listener;
    }

    public OnPreferenceClickListener getOnPreferenceClickListener() {
        return mOnClickListener;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        mOnChangeListener = listener;
    }

    public OnPreferenceChangeListener getOnPreferenceChangeListener() {
        return mOnChangeListener;
    }

    public boolean callChangeListener(Object newValue) {
        return mOnChangeListener == null || mOnChangeListener.onPreferenceChange(this, newValue);
    }

    // ---- the row ----
    /** Makes the row that onBindViewHolder fills: the layout resource, or icon, title, summary and widget frame. */
    View createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View row;
        if (mLayoutResId != 0) {
            row = inflater.inflate(mLayoutResId, parent, false);
        } else {
            float dp = mContext.getResources().getDisplayMetrics().density;
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setMinimumHeight((int) (56 * dp));
            layout.setPadding((int) (16 * dp), (int) (8 * dp), (int) (16 * dp), (int) (8 * dp));
            ImageView icon = new ImageView(mContext);
            icon.setId(android.R.id.icon);
            layout.addView(icon, new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
            LinearLayout texts = new LinearLayout(mContext);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(mContext);
            title.setId(android.R.id.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            texts.addView(title);
            TextView summary = new TextView(mContext);
            summary.setId(android.R.id.summary);
            summary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            texts.addView(summary);
            layout.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            LinearLayout widgetFrame = new LinearLayout(mContext);
            widgetFrame.setId(android.R.id.widget_frame);
            widgetFrame.setGravity(Gravity.CENTER_VERTICAL);
            layout.addView(widgetFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row = layout;
        }
        ViewGroup widgetFrame = row.findViewById(android.R.id.widget_frame);
        if (widgetFrame != null) {
            if (mWidgetLayoutResId != 0) {
                inflater.inflate(mWidgetLayoutResId, widgetFrame);
            } else {
                View widget = onCreateWidget(widgetFrame);
                if (widget != null) widgetFrame.addView(widget);
            }
            widgetFrame.setVisibility(widgetFrame.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }
        return row;
    }

    /** The widget that a preference without a widget layout shows at the row's end; none here. */
    View onCreateWidget(ViewGroup widgetFrame) {
        return null;
    }

    /** Which rows can share a view: the same class and layouts. */
    String viewKind() {
        return getClass().getName() + "/" + mLayoutResId + "/" + mWidgetLayoutResId;
    }

    public void onBindViewHolder(PreferenceViewHolder holder) {
        View itemView = holder.itemView;
        itemView.setOnClickListener(this::performClick);
        itemView.setClickable(isSelectable());
        itemView.setFocusable(isSelectable());
        TextView title = (TextView) holder.findViewById(android.R.id.title);
        if (title != null) {
            title.setText(mTitle);
            title.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        }
        TextView summary = (TextView) holder.findViewById(android.R.id.summary);
        if (summary != null) {
            CharSequence s = getSummary();
            summary.setText(s);
            summary.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
        ImageView icon = (ImageView) holder.findViewById(android.R.id.icon);
        if (icon != null) {
            Drawable d = getIcon();
            icon.setImageDrawable(d);
            // A missing icon is always GONE here, because iconSpaceReserved is never read; when
            // that attribute is set, AndroidX uses INVISIBLE instead and keeps the icon's space.
            icon.setVisibility(d == null ? View.GONE : View.VISIBLE);
        }
        if (mShouldDisableView) setEnabledStateOnViews(itemView, isEnabled());
    }

    private void setEnabledStateOnViews(View v, boolean enabled) {
        v.setEnabled(enabled);
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = vg.getChildCount() - 1; i >= 0; i--) setEnabledStateOnViews(vg.getChildAt(i), enabled);
        }
    }

    // ---- clicks ----
    protected void onClick() {
    }

    protected void performClick(View view) {
        performClick();
    }

    public void performClick() {
        if (!isEnabled() || !isSelectable()) return;
        onClick();
        if (mOnClickListener != null && mOnClickListener.onPreferenceClick(this)) return;
        PreferenceManager pm = getPreferenceManager();
        if (pm != null && pm.mOnPreferenceTreeClickListener != null && pm.mOnPreferenceTreeClickListener.onPreferenceTreeClick(this)) return;
        if (mIntent != null) mContext.startActivity(mIntent);
    }

    // ---- the hierarchy and its manager ----
    protected void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        mPreferenceManager = preferenceManager;
        dispatchSetInitialValue();
    }

    public void onAttached() {
        registerDependency();
    }

    public void onDetached() {
        unregisterDependency();
    }

    void dispatchSetInitialValue() {
        if (shouldPersist() && getSharedPreferences().contains(mKey)) {
            // This stub calls the one-argument onSetInitialValue directly, so an override of the
            // deprecated two-argument form is never called; AndroidX calls the two-argument form,
            // which then calls the one-argument form.
            onSetInitialValue(null);
        } else if (mDefaultValue != null) {
            onSetInitialValue(mDefaultValue);
        }
    }

    protected void onSetInitialValue(Object defaultValue) {
    }

    @Deprecated
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        onSetInitialValue(defaultValue);
    }

    protected void notifyChanged() {
        if (mListener != null) mListener.onPreferenceChange(this);
    }

    protected void notifyHierarchyChanged() {
        if (mListener != null) mListener.onPreferenceHierarchyChange(this);
    }

    protected Preference findPreferenceInHierarchy(String key) {
        if (TextUtils.isEmpty(key) || mPreferenceManager == null) return null;
        return mPreferenceManager.findPreference(key);
    }

    private void registerDependency() {
        if (TextUtils.isEmpty(mDependencyKey)) return;
        Preference dependency = findPreferenceInHierarchy(mDependencyKey);
        // A dependency key that matches no preference is silently ignored here; AndroidX throws
        // IllegalStateException saying the dependency was not found.
        if (dependency == null) return;
        if (dependency.mDependents == null) dependency.mDependents = new ArrayList<>();
        if (!dependency.mDependents.contains(this)) dependency.mDependents.add(this);
        onDependencyChanged(dependency, dependency.shouldDisableDependents());
    }

    private void unregisterDependency() {
        if (mDependencyKey == null) return;
        Preference dependency = findPreferenceInHierarchy(mDependencyKey);
        if (dependency != null && dependency.mDependents != null) dependency.mDependents.remove(this);
    }

    public void notifyDependencyChange(boolean disableDependents) {
        if (mDependents == null) return;
        for (Preference p : mDependents) p.onDependencyChanged(this, disableDependents);
    }

    public void onDependencyChanged(Preference dependency, boolean disableDependent) {
        if (mDependencyMet == disableDependent) {
            mDependencyMet = !disableDependent;
            notifyDependencyChange(shouldDisableDependents());
            notifyChanged();
        }
    }

    public void onParentChanged(Preference parent, boolean disableChild) {
        if (mParentDependencyMet == disableChild) {
            mParentDependencyMet = !disableChild;
            notifyDependencyChange(shouldDisableDependents());
            notifyChanged();
        }
    }

    public boolean shouldDisableDependents() {
        return !isEnabled();
    }

    // ---- persistence ----
    protected boolean shouldPersist() {
        return mPreferenceManager != null && isPersistent() && hasKey();
    }

    protected boolean persistString(String value) {
        if (!shouldPersist()) return false;
        // This stub writes even when the stored value is already the same, and so do the other
        // persist methods below; AndroidX skips such a write and still returns true.
        getSharedPreferences().edit().putString(mKey, value).apply();
        return true;
    }

    protected String getPersistedString(String defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getString(mKey, defaultReturnValue) : defaultReturnValue;
    }

    public boolean persistStringSet(Set<String> values) {
        if (!shouldPersist()) return false;
        getSharedPreferences().edit().putStringSet(mKey, values).apply();
        return true;
    }

    public Set<String> getPersistedStringSet(Set<String> defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getStringSet(mKey, defaultReturnValue) : defaultReturnValue;
    }

    protected boolean persistInt(int value) {
        if (!shouldPersist()) return false;
        getSharedPreferences().edit().putInt(mKey, value).apply();
        return true;
    }

    protected int getPersistedInt(int defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getInt(mKey, defaultReturnValue) : defaultReturnValue;
    }

    protected boolean persistBoolean(boolean value) {
        if (!shouldPersist()) return false;
        getSharedPreferences().edit().putBoolean(mKey, value).apply();
        return true;
    }

    protected boolean getPersistedBoolean(boolean defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getBoolean(mKey, defaultReturnValue) : defaultReturnValue;
    }

    @Override
    public int compareTo(Preference another) {
        if (mOrder != another.mOrder) return Integer.compare(mOrder, another.mOrder);
        if (mTitle == another.mTitle) return 0;
        if (mTitle == null) return 1;
        if (another.mTitle == null) return -1;
        return mTitle.toString().compareToIgnoreCase(another.mTitle.toString());
    }

    @Override
    public String toString() {
        // With no title this stub returns the key; AndroidX joins the title and summary that are
        // not empty, so a preference with only a summary gives that summary.
        return TextUtils.isEmpty(mTitle) ? String.valueOf(mKey) : mTitle + (TextUtils.isEmpty(mSummary) ? "" : " " + mSummary);
    }
}

// Stand-in for AndroidX preference (androidx.preference:preference): PreferenceGroup, a preference that holds others, in order.
package androidx.preference;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PreferenceGroup extends Preference {
    private final List<Preference> mPreferences = new ArrayList<>();
    private boolean mOrderingAsAdded = true;
    private int mCurrentOrder = 0;
    private boolean mAttachedToHierarchy;

    public PreferenceGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Ordering and initial expanded child count are not read from the attributes here, while
        // the library reads orderingFromXml and initialExpandedChildrenCount.
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PreferenceGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PreferenceGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOrderingAsAdded(boolean orderingAsAdded) {
        mOrderingAsAdded = orderingAsAdded;
    }

    public boolean isOrderingAsAdded() {
        return mOrderingAsAdded;
    }

    public int getPreferenceCount() {
        return mPreferences.size();
    }

    public Preference getPreference(int index) {
        return mPreferences.get(index);
    }

    public boolean addPreference(Preference preference) {
        if (mPreferences.contains(preference)) return true;
        if (preference.getOrder() == DEFAULT_ORDER) {
            if (mOrderingAsAdded) preference.setOrder(mCurrentOrder++);
            if (preference instanceof PreferenceGroup) ((PreferenceGroup) preference).setOrderingAsAdded(mOrderingAsAdded);
        }
        int index = Collections.binarySearch(mPreferences, preference);
        if (index < 0) index = -index - 1;
        mPreferences.add(index, preference);
        preference.mParent = this;
        // The new child is not told whether this group disables dependents, while the library's
        // addPreference calls onParentChanged with that state.
        preference.mListener = mListener;
        if (mPreferenceManager != null) preference.onAttachedToHierarchy(mPreferenceManager);
        if (mAttachedToHierarchy) preference.onAttached();
        notifyHierarchyChanged();
        return true;
    }

    public boolean removePreference(Preference preference) {
        boolean removed = mPreferences.remove(preference);
        if (removed) {
            if (mAttachedToHierarchy) preference.onDetached();
            preference.mParent = null;
            preference.mListener = null;
            notifyHierarchyChanged();
        }
        return removed;
    }

    public void removeAll() {
        for (Preference p : new ArrayList<>(mPreferences)) removePreference(p);
    }

    @SuppressWarnings("unchecked")
    public <T extends Preference> T findPreference(CharSequence key) {
        if (key == null) throw new IllegalArgumentException("Key cannot be null");
        if (TextUtils.equals(getKey(), key)) return (T) this;
        for (Preference p : mPreferences) {
            if (TextUtils.equals(p.getKey(), key)) return (T) p;
            if (p instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) p).findPreference(key);
                if (found != null) return (T) found;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        super.onAttachedToHierarchy(preferenceManager);
        for (Preference p : mPreferences) p.onAttachedToHierarchy(preferenceManager);
    }

    @Override
    public void onAttached() {
        super.onAttached();
        mAttachedToHierarchy = true;
        for (Preference p : mPreferences) p.onAttached();
    }

    @Override
    public void onDetached() {
        super.onDetached();
        mAttachedToHierarchy = false;
        for (Preference p : mPreferences) p.onDetached();
    }

    @Override
    public void notifyDependencyChange(boolean disableDependents) {
        super.notifyDependencyChange(disableDependents);
        for (Preference p : mPreferences) p.onParentChanged(this, disableDependents);
    }

    void setListenerDeep(Listener listener) {
        mListener = listener;
        for (Preference p : mPreferences) {
            if (p instanceof PreferenceGroup) ((PreferenceGroup) p).setListenerDeep(listener);
            else p.mListener = listener;
        }
    }

    /** The visible preferences under this group, depth first, groups before their children. */
    void flatten(List<Preference> out) {
        for (Preference p : mPreferences) {
            if (!p.isVisible()) continue;
            // Nested screens are dropped entirely in this stub, while the library shows a nested
            // screen as one row and leaves out only its children.
            if (!(p instanceof PreferenceScreen)) out.add(p);
            if (p instanceof PreferenceGroup && !(p instanceof PreferenceScreen)) ((PreferenceGroup) p).flatten(out);
        }
    }
}

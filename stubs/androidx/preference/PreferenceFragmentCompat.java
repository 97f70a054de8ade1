// Stand-in for AndroidX preference (androidx.preference:preference): PreferenceFragmentCompat, a fragment that inflates a preference screen and shows it as a RecyclerView list.
package androidx.preference;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class PreferenceFragmentCompat extends Fragment implements PreferenceManager.OnPreferenceTreeClickListener {
    private PreferenceManager mPreferenceManager;
    private RecyclerView mList;
    private final Adapter mAdapter = new Adapter();
    private Drawable mDivider;

    /** Shows the screen's visible preferences, one row each, and follows their changes. */
    private final class Adapter extends RecyclerView.Adapter<PreferenceViewHolder> implements Preference.Listener {
        private final List<Preference> mRows = new ArrayList<>();
        private final List<String> mKinds = new ArrayList<>();

        void rebuild() {
            mRows.clear();
            PreferenceScreen screen = getPreferenceScreen();
            if (screen != null) {
                screen.setListenerDeep(this);
                screen.flatten(mRows);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            String kind = mRows.get(position).viewKind();
            int index = mKinds.indexOf(kind);
            if (index < 0) {
                mKinds.add(kind);
                index = mKinds.size() - 1;
            }
            return index;
        }

        @Override
        public PreferenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            for (Preference p : mRows) {
                if (p.viewKind().equals(mKinds.get(viewType))) return new PreferenceViewHolder(p.createView(parent));
            }
            throw new IllegalStateException("No preference for view type " + viewType);
        }

        @Override
        public void onBindViewHolder(PreferenceViewHolder holder, int position) {
            mRows.get(position).onBindViewHolder(holder);
        }

        @Override
        public void onPreferenceChange(Preference preference) {
            int index = mRows.indexOf(preference);
            if (index >= 0) notifyItemChanged(index);
        }

        @Override
        public void onPreferenceHierarchyChange(Preference preference) {
            rebuild();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferenceManager = new PreferenceManager(requireContext());
        mPreferenceManager.setOnPreferenceTreeClickListener(this);
        Bundle args = getArguments();
        onCreatePreferences(savedInstanceState, args == null ? null : args.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT"));
    }

    /** Where a screen adds its preferences; callers give it here. */
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The RecyclerView itself becomes the fragment's view here, while the library inflates a
        // themed list layout and places the list inside a container.
        mList = onCreateRecyclerView(inflater, container, savedInstanceState);
        mList.setLayoutManager(onCreateLayoutManager());
        mList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, mDivider == null ? 0 : mDivider.getIntrinsicHeight());
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                if (mDivider == null) return;
                // This stub puts a divider below every child row, while the library skips rows
                // whose view holder disallows a divider below, or whose next row disallows one
                // above.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    int top = child.getBottom();
                    mDivider.setBounds(0, top, parent.getWidth(), top + mDivider.getIntrinsicHeight());
                    mDivider.draw(c);
                }
            }
        });
        mList.setAdapter(mAdapter);
        mAdapter.rebuild();
        return mList;
    }

    public RecyclerView onCreateRecyclerView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // This stub builds a bare RecyclerView, while the library inflates its list from a themed
        // layout resource.
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return list;
    }

    public RecyclerView.LayoutManager onCreateLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @Override
    public void onDestroyView() {
        mList = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        PreferenceScreen screen = getPreferenceScreen();
        if (screen != null) screen.onAttached();
    }

    @Override
    public void onStop() {
        super.onStop();
        PreferenceScreen screen = getPreferenceScreen();
        if (screen != null) screen.onDetached();
    }

    public PreferenceManager getPreferenceManager() {
        return mPreferenceManager;
    }

    public PreferenceScreen getPreferenceScreen() {
        return mPreferenceManager == null ? null : mPreferenceManager.getPreferenceScreen();
    }

    public void setPreferenceScreen(PreferenceScreen preferenceScreen) {
        if (mPreferenceManager.setPreferences(preferenceScreen) && preferenceScreen != null) {
            if (isStartedState()) preferenceScreen.onAttached();
            mAdapter.rebuild();
        }
    }

    private boolean isStartedState() {
        return mList != null && mList.isAttachedToWindow();
    }

    public void addPreferencesFromResource(int preferencesResId) {
        PreferenceScreen screen = mPreferenceManager.inflateFromResource(requireContext(), preferencesResId, getPreferenceScreen());
        if (getPreferenceScreen() == screen) {
            if (isStartedState()) screen.onAttached();
            mAdapter.rebuild();
        } else {
            setPreferenceScreen(screen);
        }
    }

    public void setPreferencesFromResource(int preferencesResId, String key) {
        PreferenceScreen xmlRoot = mPreferenceManager.inflateFromResource(requireContext(), preferencesResId, null);
        Preference root = key == null ? xmlRoot : xmlRoot.findPreference(key);
        if (!(root instanceof PreferenceScreen)) throw new IllegalArgumentException("Preference object with key " + key + " is not a PreferenceScreen");
        setPreferenceScreen((PreferenceScreen) root);
    }

    @SuppressWarnings("unchecked")
    public <T extends Preference> T findPreference(CharSequence key) {
        return mPreferenceManager == null ? null : (T) mPreferenceManager.findPreference(key);
    }

    public final RecyclerView getListView() {
        return mList;
    }

    public void setDivider(Drawable divider) {
        mDivider = divider;
        if (mList != null) mList.invalidateItemDecorations();
    }

    public void setDividerHeight(int height) {
        // The height argument is ignored in this stub, while the library stores it and uses it in
        // place of the divider's intrinsic height.
        if (mList != null) mList.invalidateItemDecorations();
    }

    /** A preference that names a fragment asks the activity, when it listens, to show it. */
    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if (preference.getFragment() != null && getActivity() instanceof OnPreferenceStartFragmentCallback) {
            return ((OnPreferenceStartFragmentCallback) getActivity()).onPreferenceStartFragment(this, preference);
        }
        return false;
    }

    public interface OnPreferenceStartFragmentCallback {
        boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref);
    }
}

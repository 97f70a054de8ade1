// Stand-in for AndroidX viewpager2 (androidx.viewpager2:viewpager2): FragmentStateAdapter, whose pages are fragments added to each page's container while it is attached and removed when it is recycled.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentStateAdapter.FragmentViewHolder> {
    public static final class FragmentViewHolder extends RecyclerView.ViewHolder {
        FragmentViewHolder(FrameLayout container) {
            super(container);
        }

        FrameLayout getContainer() {
            return (FrameLayout) itemView;
        }
    }

    private final FragmentManager mFragmentManager;
    private final Map<Long, Fragment> mFragments = new HashMap<>();

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        this(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
    }

    public FragmentStateAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        // The lifecycle argument is dropped. The library's adapter uses it to manage the
        // fragments' lifecycle state.
        mFragmentManager = fragmentManager;
        super.setHasStableIds(true);
    }

    public abstract Fragment createFragment(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setSaveEnabled(false);
        return new FragmentViewHolder(container);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        long itemId = getItemId(position);
        holder.getContainer().setTag(itemId);
        if (!mFragments.containsKey(itemId)) mFragments.put(itemId, createFragment(position));
    }

    @Override
    public final void onViewAttachedToWindow(FragmentViewHolder holder) {
        Fragment fragment = mFragments.get((Long) holder.getContainer().getTag());
        if (fragment == null || mFragmentManager.isStateSaved() || mFragmentManager.isDestroyed()) return;
        if (fragment.isAdded()) {
            View view = fragment.getView();
            if (view != null && view.getParent() != holder.getContainer()) {
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                holder.getContainer().addView(view);
            }
            return;
        }
        mFragmentManager.beginTransaction().add(holder.getContainer().getId(), fragment, "f" + holder.getItemId()).commitNow();
    }

    @Override
    public final void onViewRecycled(FragmentViewHolder holder) {
        Long itemId = (Long) holder.getContainer().getTag();
        // The fragment is forgotten without saving its state, so a page that comes back gets a
        // fresh fragment from createFragment. The library saves each removed fragment's state and
        // restores it later.
        Fragment fragment = itemId == null ? null : mFragments.remove(itemId);
        if (fragment != null && fragment.isAdded() && !mFragmentManager.isStateSaved()) {
            mFragmentManager.beginTransaction().remove(fragment).commitNow();
        }
    }

    /** Takes away every page's fragment when the pager drops this adapter. */
    public void detach() {
        for (Fragment fragment : mFragments.values()) {
            if (fragment.isAdded() && !mFragmentManager.isStateSaved()) mFragmentManager.beginTransaction().remove(fragment).commitNow();
        }
        mFragments.clear();
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        throw new UnsupportedOperationException("Stable Ids are required for the adapter to function properly, and the adapter takes care of setting the flag.");
    }
}

// Stand-in for AndroidX preference (androidx.preference:preference): PreferenceViewHolder, which does its work: a row's holder that finds its views once.
package androidx.preference;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PreferenceViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mCachedViews = new SparseArray<>();

    PreferenceViewHolder(View itemView) {
        super(itemView);
    }

    public View findViewById(int id) {
        View cached = mCachedViews.get(id);
        if (cached != null) return cached;
        View v = itemView.findViewById(id);
        if (v != null) mCachedViews.put(id, v);
        return v;
    }
}

// Stand-in for AndroidX preference (androidx.preference:preference): PreferenceViewHolder under its short name, which does its work: a row's holder that finds its views once.
package androidx.preference;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class g extends RecyclerView.ViewHolder {
    private final SparseArray<View> mCachedViews = new SparseArray<>();

    g(View itemView) {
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

/*
 * Exposes a RecyclerView adapter typed to a specific view holder class.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerAdapterProvider<VH extends RecyclerView.ViewHolder> {
    RecyclerView.Adapter<VH> getAdapter();
}

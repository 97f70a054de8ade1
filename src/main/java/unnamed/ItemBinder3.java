/*
 * Binds an item and its payloads into an item view holder at a given display size.
 */
package unnamed;

public interface ItemBinder3 {
    void bind(ItemViewHolder itemView, BoundItem item, BindPayloads payloads, int displaySize);
}

/*
 * Item adapter that, after the normal binding, gives earlier positions higher elevation so they
 * draw above later ones.
 */
package unnamed

class ElevatedItemAdapter(
    itemProvider: ItemProviderSource<CompositeKey>,
        itemBinderDirectory: DmSearchAdapterSpec<CompositeKey>,
        releaseCompletable: CompletableAction
) : ItemAdapter<CompositeKey>(itemProvider, itemBinderDirectory, releaseCompletable) {

    override fun onBindViewHolder(holder: ItemAdapter.Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        // With 5 items, position 0 gets elevation 5 and position 4 gets elevation 1.
        holder.itemView.elevation = (getItemCount() - position).toFloat()
    }
}

package unnamed

class ElevatedItemAdapter(
    itemProvider: ItemProviderSource<CompositeKey>,
        itemBinderDirectory: DmSearchAdapterSpec<CompositeKey>,
        releaseCompletable: CompletableAction
) : ItemAdapter<CompositeKey>(itemProvider, itemBinderDirectory, releaseCompletable) {

    override fun G(holder: ItemAdapter.Holder, position: Int) {
        super.G(holder, position)
        // Elevation drops by one per position, so earlier items draw above later ones.
        holder.f0.elevation = (d() - position).toFloat()
    }
}

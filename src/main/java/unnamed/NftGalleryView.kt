/*
 * Shows NFTs in a grid and links the picker's state, clicks and effects to the screen. render
 * hands each state to a watcher whose block, registered with distinct on the nfts property, maps
 * each NFT to an NftItem and sends the list to the state provider. events merges item clicks with
 * end-of-list signals used for paging, and handleEffect opens the picker, the detail screen or the
 * collections dialog.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.twitter.nft.subsystem.api.args.NFTDetailContentViewArgs
import com.twitter.nft.subsystem.api.args.NFTPickerAvatarContentViewArgs
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class NftGalleryView(
    rootView: View,
    itemAdapter: ItemAdapter<NftItem>,
    private val stateProvider: StateProvider<NftItem>,
    private val onNftItemClicked: PublishSubject<NftItem>,
    private val navigator: Navigator<*>,
    private val fragmentManager: FragmentManager
) : ViewDelegate<NftPickerViewState, NftClickEvent, PickerAction> {

    /**
     * The column count is read from an integer resource once and stays fixed for the life of this
     * view.
     */
    private val columns = rootView.resources.getInteger(R.integer.nft_grid_columns)
    private val recyclerView: RecyclerView = rootView.findViewById(R.id.nft_fragment_list)
    private val layoutManager = GridLayoutManager(rootView.context, columns)
    /**
     * Assigned in init only after the recycler has its layout manager and adapter.
     */
    private val stateWatcher: StateWatcher<NftPickerViewState>

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = itemAdapter
        stateWatcher = watch {
            distinct(NftPickerViewState::nfts) {
                val itemList = nfts.map {
                    NftItem(
                        contractAddress = it.metadata.contractAddress,
                        collectionName = it.metadata.collection?.name,
                        smartContract = it.metadata.smartContract,
                        imageUrl = it.imageUrl,
                        label = it.title,
                        isVerified = NftItem.create(it, emptyList())
                    )
                }
                submit(itemList)
            }
        }
    }

    private fun submit(items: List<NftItem>) {
        stateProvider.send(Event(items))
    }

    override fun events(): Observable<NftClickEvent> {
        // A clicked item becomes ItemClicked and each emission of observeEndOfList becomes
        // NextPage; both are interleaved in arrival order.
        return Observable.mergeArray(
            onNftItemClicked.map { NftClickEvent.ItemClicked(it) },
            EndOfListObserver.observeEndOfList(recyclerView).map { NftClickEvent.NextPage }
        )
    }

    override fun handleEffect(effect: PickerAction) {
        // Effects other than ShowPicker, ShowDetail and Close fall through every branch and do
        // nothing.
        if (effect is PickerAction.ShowPicker) {
            navigator.navigate(
                NFTPickerAvatarContentViewArgs(
                    effect.item.contractAddress,
                    effect.item.imageUrl,
                    effect.item.smartContract,
                )
            )
        } else if (effect is PickerAction.ShowDetail) {
            // ShowDetail passes null to NFTDetailContentViewArgs, so nothing from the effect
            // reaches the detail screen.
            navigator.navigate(NFTDetailContentViewArgs(null))
        } else if (effect is PickerAction.Close) {
            // Close shows a newly built collections dialog through the fragment manager instead of
            // navigating.
            NftPickerCollectionsDialog.Builder().build().show(fragmentManager)
        }
    }

    override fun render(state: NftPickerViewState) {
        // Rendering only feeds the watcher; the list itself is rebuilt in the block set up in
        // init.
        stateWatcher.update(state)
    }

    interface Factory {
        fun create(rootView: View): NftGalleryView
    }
}

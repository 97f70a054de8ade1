package unnamed

import android.view.View
import android.widget.TextView

/**
 * Shows the collection that the collection screen opened: its name, and its contract address under it.
 */
class NFTCollectionViewDelegate(rootView: View) : ViewDelegate<NFTCollectionViewState, SealedState, SealedBase> {

    private val nameView: TextView = rootView.findViewById(R.id.nft_collection_name)
    private val addressView: TextView = rootView.findViewById(R.id.nft_collection_address)

    private val renderer = watch<NFTCollectionViewState> {
        distinct(NFTCollectionViewState::name) { nameView.text = name }
        distinct(NFTCollectionViewState::address) { addressView.text = address }
    }

    override fun render(state: NFTCollectionViewState) {
        renderer.update(state)
    }

    interface Factory {
        fun create(rootView: View): NFTCollectionViewDelegate
    }
}

/*
 * Supplies the pages of the NFT gallery pager, building each page's fragment through the
 * FragmentProvider from fixed content-view args.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.twitter.nft.subsystem.api.args.NFTCollectionsGalleryFragmentContentViewArgs
import com.twitter.nft.subsystem.api.args.NFTGalleryFragmentContentViewArgs

/** Adapter that implements the pager behavior on the NFT Gallery. */
class NftPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val fragmentProvider: FragmentProvider,
) : FragmentStateAdapter(fragmentActivity) {

    enum class Tab {
        RECENT,
        COLLECTION
    }

    /**
     * Fixed at two to match the positions createFragment accepts; the Tab entries RECENT and
     * COLLECTION are listed in the same order as positions 0 and 1, and any other position throws
     * IllegalStateException.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> fragmentProvider.getFragment(NFTGalleryFragmentContentViewArgs)
            1 -> fragmentProvider.getFragment(NFTCollectionsGalleryFragmentContentViewArgs)

            else -> error("Only 2 fragments are setup")
        }
}

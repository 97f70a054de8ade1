/*
 * Supplies default screen class references: each method returns a fixed activity or fragment
 * class, so an implementer can override any single target and inherit the rest. No method creates
 * or starts anything; callers get only the Class object and launch it themselves.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import com.twitter.nft.avatarpicker.NFTPickerAvatarActivity
import com.twitter.nft.detail.NFTDetailActivity
import com.twitter.nft.gallery.activities.NFTGalleryActivity
import com.twitter.nft.gallery.activities.collections.NFTCollectionActivity
import com.twitter.nft.nux.creation.NFTAvatarNuxCreationActivity
import com.twitter.nft.walletconnect.NFTWalletConnectActivity

interface NftNavigator {

    fun nuxAvatarCreationActivity(): Class<out Activity> = NFTAvatarNuxCreationActivity::class.java

    fun collectionActivity(): Class<out Activity> = NFTCollectionActivity::class.java

    fun emptyRequestFragment(): Class<out Fragment> = BaseEmptyRequest::class.java

    fun softInputFragment(): Class<out Fragment> = SoftInputDialogFragment::class.java

    fun detailActivity(): Class<out Activity> = NFTDetailActivity::class.java

    fun emptySectionFragment(): Class<out Fragment> = EmptySection::class.java

    /**
     * Returns the same class as emptySectionFragment.
     */
    fun emptySectionFragment2(): Class<out Fragment> = EmptySection::class.java

    fun galleryActivity(): Class<out Activity> = NFTGalleryActivity::class.java

    fun pickerAvatarActivity(): Class<out Activity> = NFTPickerAvatarActivity::class.java

    fun walletConnectActivity(): Class<out Activity> = NFTWalletConnectActivity::class.java

    /**
     * Returns the same class as walletConnectActivity.
     */
    fun walletConnectActivity2(): Class<out Activity> = NFTWalletConnectActivity::class.java
}

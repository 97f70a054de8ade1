/*
 * Wraps a user image view for profile pictures: construction tags the image type as profile,
 * applies layer 2 and binds a click-event label, after which callers load, resize, relayer, hide
 * or clear the image through this controller. Clicks on the view are exposed as a stream of
 * value-less items.
 */
package unnamed

import com.twitter.media.ui.image.UserImageView

public open class ProfileImageController @JvmOverloads constructor(imageView: UserImageView, behavioralEventHelper: ClickBceDelegate, bceLabel: String? = "avatar") : ViewBinding<UserImageView> {

    private val imageView: UserImageView
    private val behavioralEventHelper: ClickBceDelegate

    init {
        this.imageView = imageView
        this.behavioralEventHelper = behavioralEventHelper
        imageView.setImageType("profile")
        TextUtils2.applyLayer(imageView, 2)
        behavioralEventHelper.bindLabel(imageView, bceLabel)
    }

    override fun observeImpressions(): io.reactivex.Observable<ConstantFunction> {
        return behavioralEventHelper.observeViewClicks(imageView).map(ConstantFunction.toNoValue())
    }

    public fun unbind() {
        imageView.clearImage()
    }

    public fun setImageSize(profileImageSize: Int) {
        imageView.setSize(profileImageSize)
    }

    public fun loadImage(imageUrl: String?, cacheOptionId: Long, isCircular: Boolean, shouldDecodeSvg: Boolean) {
        // Circular cropping is applied before the URL is set, so it is already in place when that
        // image loads.
        ImageLoader.applyOptions(imageView, ToggleSetting(isCircular))
        imageView.setImageUrl(imageUrl, cacheOptionId, shouldDecodeSvg)
    }

    public fun applyLayer(layer: Int) {
        TextUtils2.applyLayer(imageView, layer)
    }

    public fun setRoundedOverlay(visible: Boolean) {
        imageView.setRoundedOverlayEnabled(visible)
    }

    public fun setImageVisible(visible: Boolean) {
        // 0 and 8 are the platform values of View.VISIBLE and View.GONE, so hiding also takes the
        // view out of layout.
        imageView.setVisibility(if (visible) 0 else 8)
    }
}

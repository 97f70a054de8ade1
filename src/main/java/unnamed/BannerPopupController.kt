/*
 * Shows and hides one banner popup in a lazily inflated frame. show stores the data, builds a view
 * through the factory keyed by the data's exact class, and animates it in. hide animates it out
 * and then removes that view. The close button appears only while the stored data reports it is
 * ready.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class BannerPopupController(private val activity: Activity, private val animationDelegate: BannerPopupAnimator, private val viewModuleFactoryMap: Map<Class<out DataSource5>, DialogCreator<Context, DataSource5, ViewProvider12>>, private val attachmentDelegate: ViewAttachmentHost) {
	/**
	 * Inflated on first access, which also hands the frame to the attachment host; every later use
	 * reuses this same frame.
	 */
	private val inflatedContainer: FrameLayout by lazy {
		LayoutInflater.from(activity).inflate(ProfileLayoutIds.banner_popup, null, false).let {
			(it as FrameLayout).apply { attachmentDelegate.attachTo(this) }
		}
	}

	private val containerView: FrameLayout by lazy { inflatedContainer.findViewById<FrameLayout>(ProfileViewIds.banner_popup_container) }

	private var currentData: DataSource5? = null
		/**
		 * Each assignment re-checks the close button, so show updates it even when no banner view
		 * can be built afterwards.
		 */
		private set(value) {
			field = value
			refreshCloseButton()
		}

	private var bannerView: View? = null

	private fun refreshCloseButton() {
		val closeButton = inflatedContainer.findViewById<View>(ProfileViewIds.close_button)
		if (currentData?.isReady() == true) {
			closeButton.visibility = View.VISIBLE
			closeButton.setOnClickListener(this::onCloseClicked)
		} else closeButton.visibility = View.GONE
	}

	private fun onCloseClicked(view: View) {
		animationDelegate.animateHideBannerPopup(inflatedContainer)
		currentData?.getDataFlow()?.invoke()
	}

	fun hide(onHideComplete: () -> Unit = NoOpHideCallback) {
		animationDelegate.animateHideBannerPopup(inflatedContainer) {
			bannerView?.let { containerView.removeView(it) }
			onHideComplete()
		}
	}

	fun show(bannerPopupData: DataSource5, onShowComplete: () -> Unit = NoOpShowCallback) {
		currentData = bannerPopupData
		// The lookup matches the runtime class exactly, so a subclass needs its own entry. If
		// there is no entry or no view, nothing is added or animated.
		val createdView = viewModuleFactoryMap[bannerPopupData::class.java]?.create(activity, bannerPopupData)?.view ?: return
		bannerView = createdView
		// -1 and -2 are match-parent width and wrap-content height.
		containerView.addView(bannerView, ViewGroup.LayoutParams(-1, -2))
		animationDelegate.animateShowBannerPopup(inflatedContainer, onShowComplete)
	}

	object NoOpHideCallback : () -> Unit { override fun invoke() {}}
	object NoOpShowCallback : () -> Unit { override fun invoke() {}}
}

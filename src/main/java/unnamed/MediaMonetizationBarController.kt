/*
 * Wraps the monetization bar layout: it exposes container clicks as an observable and controls the
 * bar's visibility and text label. Instances come only from FACTORY because the constructor is
 * private.
 */
package unnamed

import com.jakewharton.rxbinding3.view.clicks
import android.view.View
import android.widget.LinearLayout
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.Observable

class MediaMonetizationBarController private constructor(private val container: LinearLayout) : ViewHost2<LinearLayout> {
	private val textView: TypefacesTextView = container.findViewById(MediaMonetizationViewIds.monetization_bar_container_text)
	fun getClicks(): Observable<Unit> = container.clicks()

	fun setVisible(visible: Boolean) {
		container.visibility = if (visible) View.VISIBLE else View.GONE
	}

	/**
	 * Setting text also makes the bar visible, so callers need not call setVisible(true) first.
	 */
	fun setText(text: String) {
		container.visibility = View.VISIBLE
		textView.text = text
	}

	companion object {
		private fun create(mediaMonetizationWrapper: LinearLayout): MediaMonetizationBarController = MediaMonetizationBarController(mediaMonetizationWrapper)
		@JvmField
		val FACTORY: Mapper2<LinearLayout, MediaMonetizationBarController> = Mapper2 { create(it) }
	}
}

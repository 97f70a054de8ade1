package tv.periscope.android.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import unnamed.LayoutIds19
import unnamed.ViewIds3

/**
 * A simple dialog you can use to display onboarding information to users.
 * It displays the given image and text. It can be dismissed by either clicking
 * on a Skip button or a close button.
 */
class OnboardingDialog(
        activity: Activity,
        private val layoutInflater: LayoutInflater,
        preferencesWrapper: ModalDialog.PreferencesWrapper,
        private val onboardingImage: Int,
        private val onboardingText: Int
) : ModalDialog(activity, preferencesWrapper) {
    /**
     * Inflated once, on first use, so each createContents() call returns the same view with its
     * listeners and content already bound.
     */
    private val modalContents: View by lazy {
        layoutInflater.inflate(LayoutIds19.onboarding_dialog, null, false).apply {
            // Skip and close both go through dismiss(), which completes the Completable returned
            // by showIfNeeded().
            findViewById<View>(ViewIds3.skip).setOnClickListener { dismiss() }
            findViewById<View>(ViewIds3.close).setOnClickListener { dismiss() }
            findViewById<TextView>(ViewIds3.text).setText(onboardingText)
            findViewById<ImageView>(ViewIds3.image).setImageResource(onboardingImage)
        }
    }

    override fun createContents(): View = modalContents
}

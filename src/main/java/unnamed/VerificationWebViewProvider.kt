package unnamed

import android.app.Activity

import com.twitter.aeromod.verification.applicationform.VerificationRequestWebViewActivity

/**
 * Provides the [Activity] class used to show the verification request web page.
 */
interface VerificationWebViewProvider {
    /**
     * Provides the associated webview Activity class.
     *
     * By default **VerificationRequestWebViewActivity** is used.
     */
    fun getWebViewActivityClass(): Class<out Activity?> {
        // This is an interface default, so implementers override it only to supply a different
        // Activity class.
        return VerificationRequestWebViewActivity::class.java
    }
}

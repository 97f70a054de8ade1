/*
 * A default method returns QRCodeActivity's class unless an implementer overrides it.
 */
package unnamed

import android.app.Activity
import com.twitter.aeromod.qrcodes.QRCodeActivity

interface QrCodeActivityProvider {
    fun getActivityClass(): Class<out Activity?> {
        return QRCodeActivity::class.java
    }
}

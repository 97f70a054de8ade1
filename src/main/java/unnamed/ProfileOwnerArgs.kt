/*
 * Reads the optional owner username from a wrapped Bundle.
 */
package unnamed

import android.os.Bundle

class ProfileOwnerArgs(bundle: Bundle) : BundleArgs(bundle) {

    fun getOwnerUsername(): String? = bundle.getString("owner_username")

    companion object
}

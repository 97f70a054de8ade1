/*
 * Initializes Filament's utilities whenever dismiss is called.
 */
package unnamed

import com.google.android.filament.utils.Utils

class FilamentInitializer : Dismissible3 {
    override fun dismiss() = Utils.init()
}

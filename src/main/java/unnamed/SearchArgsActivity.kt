/*
 * Activity arguments that can carry search settings, stored through SearchSettingsExtras.
 */
package unnamed

import com.twitter.app.common.base.ActivityArgs

class SearchArgsActivity : ActivityArgs {
    constructor()
    constructor(searchSettings: SearchSettings2) : this() {
        // Writes into the intent inherited from ActivityArgs, so the settings travel with it.
        SearchSettingsExtras.put(mIntent, searchSettings)
    }
}

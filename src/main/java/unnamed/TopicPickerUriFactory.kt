/*
 * Builds the topic picker deep link URI from the tab's id.
 */
package unnamed

import android.net.Uri

class TopicPickerUriFactory : UrtUriFactory {

    override fun resolve(tab: Tab): Uri {
        return Uri.parse("twitter://topics/picker/${tab.id}")
    }

}

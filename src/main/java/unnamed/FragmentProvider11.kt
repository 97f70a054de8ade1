/*
 * The default implementation returns the TweetPreferencesFragment class; implementers may override
 * it.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentProvider11 {

    fun getFragmentClass(): Class<out Fragment>? {
        return TweetPreferencesFragment::class.java
    }
}

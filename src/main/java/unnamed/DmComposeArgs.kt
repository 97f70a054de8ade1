/*
 * Wraps a Bundle as DM compose arguments; the nested builder fills mBundle and wraps it.
 */
package unnamed

import android.os.Bundle

class DmComposeArgs(
    bundle: Bundle
) : FragmentArgs2(bundle){
    class DmComposeArgsBuilder : FragmentArgs2.FragmentArgsBuilder<DmComposeArgs, DmComposeArgsBuilder>() {
        override fun createInstance(): DmComposeArgs {
            return DmComposeArgs(mBundle)
        }
    }
}

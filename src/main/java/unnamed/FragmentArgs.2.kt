/*
 * Wraps a Bundle as NudgeArgs-based fragment arguments; its ContentBuilder returns a new
 * ContentDialogFragment each time createFragment is called.
 */
package unnamed

import android.os.Bundle

public class FragmentArgs : NudgeArgs {
    constructor(bundle: Bundle) : super(bundle)

    public companion object {
        public fun create(args: Bundle): FragmentArgs = FragmentArgs(args)

        public class ContentBuilder : BaseArgs.BaseDialogBuilder<FragmentArgs, ContentBuilder> (
               185749209) {
            override fun createFragment(): ContentDialogFragment {
                return ContentDialogFragment()
            }
        }
    }
}

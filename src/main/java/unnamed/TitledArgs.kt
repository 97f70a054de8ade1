/*
 * Fragment arguments built on ScribeFragmentArgs; the nested builder writes a page title under the
 * page_title key and creates instances from its mBundle.
 */
package unnamed

import android.os.Bundle

public class TitledArgs : ScribeFragmentArgs {
    constructor(bundle: Bundle) : super(bundle)

    class Builder(args: ScribeFragmentArgs) : ScribeFragmentArgs.BaseBuilder<TitledArgs, Builder>(args) {
        public fun setPageTitle(title: String): Builder {
            bundle.putString(KEY_PAGE_TITLE, title)
            return this
        }

        public override fun createInstance(): TitledArgs {
            return TitledArgs(mBundle)
        }
    }

    companion object {
        private const val KEY_PAGE_TITLE = "page_title"
    }
}

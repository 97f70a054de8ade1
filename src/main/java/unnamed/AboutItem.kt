/*
 * Scribe item with key about and item type 5 that needs no request parameters and is cacheable;
 * both the Builder and create simply wrap the given bundle.
 */
package unnamed

import android.os.Bundle

class AboutItem(bundle: Bundle) : ScribeItemBase(bundle) {

    override fun getKey(): String {
        return "about"
    }

    override fun getItemType(): Int {
        return 5
    }

    override fun getRequestParams(): RequestParams {
        return RequestParams.NONE
    }

    override fun isCacheable(): Boolean {
        return true
    }

    class Builder constructor(args: Bundle) : ScribeItemBase.Builder<AboutItem, Builder>(args) {

        override fun build(): AboutItem {
            return AboutItem(this.args)
        }
    }

    companion object {

        fun create(args: Bundle): AboutItem {
            return AboutItem(args)
        }
    }
}

/*
 * Activity subclass adding nothing beyond BaseActivity except an empty companion.
 */
package unnamed

import com.twitter.app.common.base.BaseActivity

class BaseAppActivity2 : BaseActivity() {
    public companion object
}

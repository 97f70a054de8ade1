/*
 * Adds no behaviour of its own to the BaseActivity it extends.
 */
package unnamed

import com.twitter.app.common.base.BaseActivity

class CommonBaseActivity2 : BaseActivity()

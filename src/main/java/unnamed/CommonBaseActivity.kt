/*
 * A concrete BaseActivity subclass that adds no behaviour of its own.
 */
package unnamed

import com.twitter.app.common.base.BaseActivity

class CommonBaseActivity : BaseActivity()

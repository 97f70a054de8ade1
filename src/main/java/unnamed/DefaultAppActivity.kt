/*
 * An activity that adds nothing and inherits all its behavior from BaseAppActivity.
 */
package unnamed

import com.twitter.app.common.base.BaseActivity as BaseAppActivity

class DefaultAppActivity : BaseAppActivity() {
}

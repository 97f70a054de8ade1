/*
 * Declares an activity type that adds nothing to BaseActivity.
 */
package unnamed

import com.twitter.app.common.base.BaseActivity

class AppBaseActivity : BaseActivity()

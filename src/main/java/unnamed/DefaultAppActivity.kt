package unnamed

import com.twitter.app.common.base.BaseAppActivity

/**
 * Adds nothing; all behaviour comes from BaseAppActivity.
 */
class DefaultAppActivity : BaseAppActivity() {
}

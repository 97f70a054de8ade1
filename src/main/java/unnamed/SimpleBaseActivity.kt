/*
 * A concrete BaseActivity subclass with no members or overrides.
 */
package unnamed

import com.twitter.app.common.base.BaseActivity

class SimpleBaseActivity : BaseActivity()

/*
 * Subclasses BaseActivity, imported under an alias, without adding any members.
 */
package unnamed

import com.twitter.app.common.base.BaseActivity as BaseAppActivity

@Suppress("unused")
class BaseAppActivity3 : BaseAppActivity()

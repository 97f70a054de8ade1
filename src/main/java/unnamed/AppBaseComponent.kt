/*
 * Declares an empty subclass of BaseComponent that adds no members.
 */
package unnamed

import com.twitter.app.common.base.BaseComponent

class AppBaseComponent : BaseComponent()

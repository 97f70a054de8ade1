/*
 * An empty concrete subclass of BaseContainer that adds no members.
 */
package unnamed

import com.twitter.app.common.base.BaseContainer

class AppBaseContainer : BaseContainer() {

}

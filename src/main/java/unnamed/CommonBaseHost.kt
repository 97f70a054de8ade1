/*
 * Concrete, empty subclass that lets BaseHost be instantiated directly.
 */
package unnamed

import com.twitter.app.common.base.BaseHost

class CommonBaseHost : BaseHost()

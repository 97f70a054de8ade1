/*
 * Application subclass that adds nothing, so all behaviour comes from AppBase.
 */
package unnamed

import com.twitter.app.common.base.AppBase

class CommonBaseApp : AppBase() {}

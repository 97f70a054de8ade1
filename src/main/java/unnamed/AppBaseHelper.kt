package unnamed

import com.twitter.app.common.base.IntentArgs

/**
 * A single shared IntentArgs instance that adds no members of its own.
 */
object AppBaseHelper : IntentArgs()

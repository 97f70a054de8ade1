package unnamed

import com.twitter.app.common.base.BaseArgs

/**
 * A single shared BaseArgs instance that adds no members of its own.
 */
object AppBaseHelper : BaseArgs()

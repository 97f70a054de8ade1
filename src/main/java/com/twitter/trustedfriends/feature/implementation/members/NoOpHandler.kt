/*
 * A no-argument callback that does nothing, for slots needing a handler.
 */
package com.twitter.trustedfriends.feature.implementation.members

internal object NoOpHandler: () -> Unit {
  override fun invoke() {
    // no op
  }
}

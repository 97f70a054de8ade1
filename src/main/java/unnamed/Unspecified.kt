/*
 * A stateless ChannelAction subtype; as an object it has one shared instance.
 */
package unnamed

object Unspecified: ChannelAction()

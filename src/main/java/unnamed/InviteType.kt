/*
 * A fixed set of six invite kinds, with ordinals in declaration order.
 */
package unnamed

public enum class InviteType {
	FROM_CONSUMPTION,
	FROM_CREATION,
	FROM_MANAGE_SPEAKERS,
	FROM_INVITE_COHOSTS,
	FROM_REPLAY,
	DEFAULT,
}

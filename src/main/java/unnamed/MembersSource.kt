/*
 * Declares MembersSource as a type with no members of its own beyond BaseMembersSource.
 */
package unnamed

interface MembersSource : BaseMembersSource

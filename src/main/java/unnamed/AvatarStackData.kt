/*
 * Holds a count together with a list of profile image URL strings.
 */
package unnamed

class AvatarStackData(val count: Long, val profileImageUrls: List<String>)

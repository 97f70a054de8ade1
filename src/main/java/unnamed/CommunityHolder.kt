package unnamed

/**
 * Simple wrapper around a [Community2] instance.
 */
class CommunityHolder(community: Community2) {
    
    /** The wrapped community */
    val community: Community2
    
    /**
     * Assigned once; the property is read-only.
     */
    init {
       this.community = community
    }
}

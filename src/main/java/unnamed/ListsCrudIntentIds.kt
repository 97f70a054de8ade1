/*
 * Holds the ids, name, description, privacy flag and edit mode of a list, with hand-written value
 * equality, hashing and text that cover all seven properties.
 */
package unnamed

/**
 * Ids and details of a List.
 **/
class ListsCrudIntentIds(
    /**
     * Id of List
     **/
    val listId: Long,
    /**
     * Id of List Owner
     **/
    val listOwnerId: Long,
    /**
     * Id of List Creator
     **/
    val listCreatorId: Long,
    /**
     * List Name
     **/
    val listName: String,
    /**
     * List Description
     **/
    val listDescription: String,
    /**
     * List privacy
     **/
    val isPrivate: Boolean,
    /**
     * The list action mode
     **/
    val activityType: ListEditArgs.Mode,
) {
    /**
     * Two instances are equal only when all seven properties match. The name and description
     * compare by string content and activityType by the mode's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListsCrudIntentIds) return false

        if (listId != other.listId) return false
        if (listOwnerId != other.listOwnerId) return false
        if (listCreatorId != other.listCreatorId) return false
        if (listName != other.listName) return false
        if (listDescription != other.listDescription) return false
        if (isPrivate != other.isPrivate) return false
        if (activityType != other.activityType) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, so equal instances hash
        // equally. For example, listId 1 and listOwnerId 2 give 31 * 1 + 2 = 33 before the creator
        // id is added.
        var result = listId.hashCode()
        result = 31 * result + listOwnerId.hashCode()
        result = 31 * result + listCreatorId.hashCode()
        result = 31 * result + listName.hashCode()
        result = 31 * result + listDescription.hashCode()
        // The privacy flag contributes 1 for true and 0 for false.
        result = 31 * result + (if (isPrivate) 1 else 0)
        result = 31 * result + activityType.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every property, including the free-text name and description, in declaration
        // order.
        return "ListsCrudIntendIds(listId=$listId, listOwnerId=$listOwnerId, listCreatorId=$listCreatorId, listName=$listName, listDescription=$listDescription, isPrivate=$isPrivate, activityType=$activityType)"
    }
}

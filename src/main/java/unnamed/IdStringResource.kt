/*
 * Wraps a string resource id as a TextSource that is resolved against the given Resources.
 * Equality and hashCode depend only on the id, so instances with the same id are interchangeable
 * as map keys.
 */
package unnamed

import android.content.res.Resources

internal class IdStringResource(/** The id of the string resource */
        private val id: Int) : TextSource {

    override fun resolve(resources: Resources): String {
        return resources.getString(id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other !is IdStringResource) false else id == other.id

    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "IdStringResource(id=$id)"
    }

}

/*
 * Converts each invite source into a CohostInvite with an empty second field; equal results
 * collapse into one set entry.
 */
package unnamed

import com.twitter.rooms.model.helpers.CohostInvite

internal fun Set<CohostInviteSource>.toCohostInvites(): Set<CohostInvite> = map { cohostInvite ->
    CohostInvite(
        cohostInvite.imageUrl,
        "",
        cohostInvite.name,
        cohostInvite.isInvited
    )
}.toSet()

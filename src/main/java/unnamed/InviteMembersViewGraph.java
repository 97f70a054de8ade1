/*
 * Joins the invite members retained object graph with the listed view graph interfaces and adds no
 * members.
 */
package unnamed;

import com.twitter.communities.invite.di.InviteMembersActivityRetainedObjectGraph;

public interface InviteMembersViewGraph extends StateProvider6,
        GraphModule2,
        GraphScope,
        ViewGraphBase,
        InviteMembersActivityRetainedObjectGraph
{
}

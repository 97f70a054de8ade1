/*
 * Ignores the constant function and returns a query builder that orders conversation participants:
 * admins first, then by participant type, then by join time ascending, then by user id cast to an
 * integer.
 */
package unnamed;

public class SortOrderProvider implements BindingFactory<ConstantFunction>
{
    @Override
    public ModelQuery.Builder create(final ConstantFunction constantFunction) {
        return new ModelQuery.Builder().orderBy("conversation_participants_is_admin DESC,conversation_participants_participant_type,conversation_participants_join_time ASC,CAST(conversation_participants_user_id AS INT)");
    }
}

/*
 * Maps row state data to a TrustedFriendsList built from the row's timestamp and index.
 */
package unnamed;

public class PageRowMapper extends AbstractMapper<RowState.RowStateData, TrustedFriendsList> {
    @Override
    public TrustedFriendsList transform(RowState.RowStateData obj) {
        return new TrustedFriendsList(obj.getTimestamp(), obj.getIndex());
    }
}

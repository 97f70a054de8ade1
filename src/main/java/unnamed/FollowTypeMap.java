/*
 * Registers two string keys, FOLLOW_ALL and FollowAll, that both map to FOLLOW_ALL, and gives NONE
 * to the base class first.
 */
package unnamed;

public class FollowTypeMap extends CurrencyPicker<FollowType> {
    public FollowTypeMap() {
        super(FollowType.NONE,
                CurrencyPicker.entry("FOLLOW_ALL", FollowType.FOLLOW_ALL),
                CurrencyPicker.entry("FollowAll", FollowType.FOLLOW_ALL));
    }
}

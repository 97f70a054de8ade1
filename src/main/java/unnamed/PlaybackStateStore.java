/*
 * EnumConverter over all StripeAccountStatus constants, given NotStarted alongside the full value
 * list.
 */
package unnamed;

public class PlaybackStateStore extends EnumConverter<CreatorApplicationStatus.StripeAccountStatus> {

    public PlaybackStateStore() {
        super(CreatorApplicationStatus.StripeAccountStatus.values(), CreatorApplicationStatus.StripeAccountStatus.NotStarted);
    }

}

package unnamed;

/**
 * Whether the user is subscribed to an audio space (its reminder), as the server reports it.
 */
public class AudioSpaceSubscription {
    public final boolean isSubscribed;

    public AudioSpaceSubscription(boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }
}

package unnamed;

/** The service that a piece of found media (a GIF, say) comes from, under the name it is credited by. */
public class MediaProvider {

    public final String providerName;

    public MediaProvider(String providerName) {
        this.providerName = providerName;
    }
}

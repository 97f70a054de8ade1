package unnamed;

/**
 * Layouts of the NFT screens.
 */
public final class NftLayouts {

    public static final int collection = R.layout.nft_collection;

    private NftLayouts() {
    }
}

package unnamed;

/**
 * The layouts that screens' view graphs hand the view host factory, as R holds them.
 */
public final class ViewKeys {

    public static final int NUX = R.layout.nft_avatar_nux_creation;

    private ViewKeys() {
    }
}

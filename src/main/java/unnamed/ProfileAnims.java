package unnamed;

/**
 * Animation resource ids that its callers name, as R holds them.
 */
public final class ProfileAnims {

    public static final int balloonExit = R.anim.balloon_exit;

    private ProfileAnims() {
    }
}

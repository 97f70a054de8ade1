/*
 * Camera configuration with a default context factory, zero flags, and the BEST_FIT_NEWS_CAMERA
 * media policy whatever item is passed.
 */
package unnamed;

public class NewsCameraConfig extends BaseCameraConfig {
    @Override
    public ContextFactory3 createContextFactory() {
        return new DefaultContextFactory();
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public AvMediaPolicy getMediaPolicy(ParcelableItem2 item) {
        return AvMediaPolicy.BEST_FIT_NEWS_CAMERA;
    }
}

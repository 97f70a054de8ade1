/*
 * Keeps a VideoModeSwitcher.VideoMode in a public field as a ViewBase.
 */
package unnamed;

public class BuilderWrapper implements ViewBase {
    public VideoModeSwitcher.VideoMode builder;

    public BuilderWrapper(VideoModeSwitcher.VideoMode videoMode) {
        this.builder = videoMode;
    }
}

/*
 * Holds an AvPlayerController and, on every call, returns that player's current output surface
 * controller instead of caching it.
 */
package unnamed;

public class ContextHolder {

	private final AvPlayerController source;

	public SurfaceTextureController getUserSettings() {
		SurfaceTextureController surfaceTextureController;

		surfaceTextureController = source.getOutputSurface();
		return surfaceTextureController;
	}

	public ContextHolder(AvPlayerController source) {
		this.source = source;
	}
}

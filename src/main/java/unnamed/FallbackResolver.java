package unnamed;

/**
 * Returns the callbacks of the source's current attachment, or the fallback when there is none.
 */
public class FallbackResolver {

  private final AttachmentCallbacks fallback;

  private final AttachmentController source;

  public FallbackResolver(AttachmentCallbacks fallback, AttachmentController source) {
    this.fallback = fallback;
    this.source = source;
  }

  /**
   * Reads the current attachment on every call rather than caching it, so the result follows
   * attachment changes.
   */
  public AttachmentCallbacks resolve() {
    SurfaceController c = source.getCurrentAttachment();
    return c != null ? c.getCallbacks() : fallback;
  }
}

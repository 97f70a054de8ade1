/*
 * Declares one method that maps the given format argument to a provided result.
 */
package unnamed;

public interface DrmSessionProvider {

  com.google.android.exoplayer2.drm.j provide(com.google.android.exoplayer2.i0 format);
}

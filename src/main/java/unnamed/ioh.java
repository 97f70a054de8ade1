/*
 * Holds a DrmSession and an hoh in public fields; a() clears both to null.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSession;

public final class ioh {
  public DrmSession a;
  public hoh b;

  public void a() {
    a = null;
    b = null;
  }
}

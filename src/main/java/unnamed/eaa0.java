/*
 * Singleton mpq for qia0 whose static initializer builds three vig descriptors named detectorMode,
 * streamModeSmoothingRatio and rawSizeMaskEnabled.
 */
package unnamed;

import java.io.IOException;

final class eaa0 implements mpq<qia0> {
  static final eaa0 a = new eaa0();
  private static final vig b;
  private static final vig c;
  private static final vig d;

  static {
    // Each descriptor is built the same way: vig.a names it, a v4b0 given a number is attached,
    // and a() finishes it; b, c and d receive 1, 2 and 3 respectively.
    vig.b detectorModeBuilder = vig.a("detectorMode");
    v4b0 detectorModeProto = new v4b0();
    detectorModeProto.a(1);
    b = detectorModeBuilder.b(detectorModeProto.b()).a();
    vig.b streamModeSmoothingRatio = vig.a("streamModeSmoothingRatio");
    v4b0 streamModeSmoothingProto = new v4b0();
    streamModeSmoothingProto.a(2);
    c = streamModeSmoothingRatio.b(streamModeSmoothingProto.b()).a();
    vig.b rawSizeMaskEnabled = vig.a("rawSizeMaskEnabled");
    v4b0 rawSizeMaskEnabledProto = new v4b0();
    rawSizeMaskEnabledProto.a(3);
    d = rawSizeMaskEnabled.b(rawSizeMaskEnabledProto.b()).a();
  }

  private eaa0() {}

  @Override
  public final void a(Object o, Object o1) throws IOException {
    qia0 config = (qia0) o;
    npq context = (npq) o1;
    throw null;
  }
}

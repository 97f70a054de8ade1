/*
 * Cuts records out of a byte stream with a three-state machine: state 0 scans for a two-byte sync
 * pattern, state 1 fills and checks a 4-byte header, state 2 copies the rest of the record to the
 * output d. The method d binds the output; c returns to scanning and forgets the timestamp.
 */
package unnamed;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class dxo implements s8f {

  private j240 d;
  private String e;
  /**
   * Bytes of the current header or record handled so far, the header's 4 included.
   */
  private int g;
  private boolean h;
  /**
   * Whether the last scanned byte was 0xFF, kept across calls so a pattern split between two
   * buffers is still found.
   */
  private boolean i;
  private long j;
  /**
   * Whole record length from b.c, header included, since g stays 4 when state 2 starts.
   */
  private int k;
  private int f = 0;
  private final jmr a = new jmr(4);
  private final exo.a b;
  private long l;
  private final String c;

  public dxo() {
    this(null);
  }

  public dxo(String c) {
    // Byte 0 is fixed at 0xFF, so the header buffer already starts with the first sync byte when b
    // stores the second.
    a.d()[0] = -1;
    b = new exo.a();
    // The code treats this value as unset; records finished while l holds it get no time.
    l = -9223372036854775807L;
    this.c = c;
  }

  /** Scans for a 0xFF byte followed by a byte with its top three bits set. */
  private void b(jmr jmr1) {
    byte[] bs = jmr1.d();
    int e = jmr1.e();
    int f = jmr1.f();
    for (; e < f; e++) {
      boolean z = (bs[e] & 0xff) == 255;
      int i = this.i && (bs[e] & 0xe0) == 224 ? 1 : 0;
      this.i = z;
      if (i != 0) {
        // g is 2 because header bytes 0 and 1 are now in a.
        jmr1.P(e + 1);
        this.i = false;
        a.d()[1] = bs[e];
        g = 2;
        this.f = 1;
        return;
      }
    }
    jmr1.P(f);
  }

  @RequiresNonNull("output")
  private void g(jmr jmr1) {
    // Takes only what the record still needs, leaving the next record's bytes for the following
    // state.
    int min = Math.min(jmr1.a(), this.k - g);
    d.a(jmr1, min);
    int i = g += min;
    int k = this.k;
    if (i < k) {
      return;
    }
    long l = this.l;
    // Each finished record is reported at l, then l advances by j: l = 0 and j = 20833 give 0,
    // 20833, 41666.
    if (l != -9223372036854775807L) {
      d.b(l, 1, k, 0, null);
      this.l += j;
    }
    g = 0;
    f = 0;
  }

  @RequiresNonNull("output")
  private void h(jmr jmr1) {
    // The header may arrive over several calls; g counts how much of it is in a.
    int min = Math.min(jmr1.a(), 4 - g);
    jmr1.j(a.d(), g, min);
    if ((g += min) < 4) {
      return;
    }
    a.P(0);
    if (!b.a(a.n())) {
      g = 0;
      f = 1;
      return;
    }
    exo.a b1 = b;
    k = b1.c;
    // The output format is set once, from the first valid header.
    if (!h) {
      // Integer division: b1.g = 1000 and b1.d = 48000 give j = 1000000000 / 48000 = 20833.
      j = b1.g * 1000000L / b1.d;
      hoh hoh1 = new hoh.b().S(e).e0(b.b).W(4096).H(b.e).f0(b.d).V(c).E();
      d.f(hoh1);
      h = true;
    }
    // The header is written before the body, so the record reaches d whole.
    a.P(0);
    d.a(a, 4);
    f = 2;
  }

  @Override
  public void a(jmr jmr1) {
    w71.h(d);
    // One call may pass through several states until the buffer is empty.
    while (jmr1.a() > 0) {
      int f = this.f;
      if (f != 0) {
        if (f != 1) {
          if (f != 2) {
            throw new IllegalStateException();
          }
          g(jmr1);
          continue;
        }
        h(jmr1);
        continue;
      }
      b(jmr1);
    }
  }

  @Override
  public void c() {
    f = 0;
    g = 0;
    // Cleared so a 0xFF seen before the reset cannot pair with a byte after it.
    i = false;
    l = -9223372036854775807L;
  }

  @Override
  public void d(v7g v7g1, ai40.d d1) {
    d1.a();
    e = d1.b();
    d = v7g1.s(d1.c(), 1);
  }

  @Override
  public void e() {}

  @Override
  public void f(long l, int i) {
    if (l != -9223372036854775807L) {
      this.l = l;
    }
  }
}

/*
 * Two-element sequence that holds algorithm and then parameters. They are read from positions 0
 * and 1 of g1Seq, and i() writes them back in that same order.
 */
package unnamed;

public final class PairSequence
extends x0 {
    public final hq7 algorithm;
    public final u0 parameters;

    public PairSequence(g1 g1Seq) {
        // Any other size throws IllegalArgumentException, with the size appended to the message.
        if (g1Seq.size() == 2) {
            this.algorithm = hq7.J(g1Seq.H(0));
            this.parameters = u0.D(g1Seq.H(1));
        } else {
            throw new IllegalArgumentException(StringOutlines.appendSize(g1Seq, (StringBuilder)new StringBuilder("Bad sequence size: ")));
        }
    }

    @Override
    public final d1 i() {
        l0 l0Vector = new l0(2);
        l0Vector.a(this.algorithm);
        l0Vector.a(this.parameters);
        uq7 sequence = new uq7(l0Vector);
        return sequence;
    }
}

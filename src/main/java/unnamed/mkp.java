/*
 * Two helpers each read entry i of a kkp receiver. The first builds a tj5 through tj5.f from b(i)
 * and a(i); the second builds an ikp through ikp.h from getString(i). Each passes the receiver to
 * qkk.g first and its result to qkk.f with a message before returning it.
 */
package unnamed;

public final class mkp {
    public static final tj5 a(kkp receiver, int i) {
        qkk.g(receiver, "<this>");
        tj5 f = tj5.f(receiver.b(i), receiver.a(i));
        qkk.f(f, "fromString(getQualifiedC\u2026 isLocalClassName(index))");
        return f;
    }

    public static final ikp b(kkp receiver, int i) {
        qkk.g(receiver, "<this>");
        ikp h = ikp.h(receiver.getString(i));
        qkk.f(h, "guessByFirstCharacter(getString(index))");
        return h;
    }
}

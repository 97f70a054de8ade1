/*
 * Holds two public int constants, which are assigned in a static initializer rather than inline.
 */
package unnamed;

public final class StringIds4
{
    public static final int firstStringRes;
    public static final int secondStringRes;
    static
    {
        firstStringRes = 2131953959;
        secondStringRes = 2131958229;
    }
}

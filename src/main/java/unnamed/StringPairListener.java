/*
 * Callback that receives two strings together.
 */
package unnamed;

public interface StringPairListener {
    void onStringPair(String a, String b);
}

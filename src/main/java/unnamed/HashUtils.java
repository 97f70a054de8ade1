/*
 * Combines hash codes with a multiplier of 31, treating null objects as 0.
 */
package unnamed;

public class HashUtils {
   public static int combineHash(int hash, int newHash) {
      // The first hash gets 31 added before multiplying; for example, combineHash(1, 2) is 32 * 31
      // + 2 = 994, and int overflow wraps silently.
      return (hash + 31) * 31 + newHash;
   }

   public static int combineHash6(int a, int b, int c, int d, int e, int f) {
      // Uses the same seed step as combineHash, then folds in each further value by multiplying by
      // 31.
      int hash = (a + 31) * 31 + b;
      hash = hash * 31 + c;
      hash = hash * 31 + d;
      hash = hash * 31 + e;
      return hash * 31 + f;
   }

   public static int hashOf(Object first, Object second) {
      int firstHash = first == null ? 0 : first.hashCode();
      int secondHash = second == null ? 0 : second.hashCode();
      return combineHash(firstHash, secondHash);
   }

   public static int hashOf6(Object a, Object b, Object c, Object d, Object e, Object f) {
      int aHash = a == null ? 0 : a.hashCode();
      int bHash = b == null ? 0 : b.hashCode();
      int cHash = c == null ? 0 : c.hashCode();
      int dHash = d == null ? 0 : d.hashCode();
      int eHash = e == null ? 0 : e.hashCode();
      int fHash = f == null ? 0 : f.hashCode();
      return combineHash6(aHash, bHash, cHash, dHash, eHash, fHash);
   }
}

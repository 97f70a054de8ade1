/*
 * Supplies the "tweet" kind string and a default graph that starts at index 0, has a count of 12
 * and is disabled.
 */
package unnamed;

public final class TweetDefaults
{
    public static String getKind() {
        return "tweet";
    }
    
    public static Graph defaultGraph() {
        return new Graph.Builder().setStartIndex(0).setCount(12).setEnabled(false).build();
    }
}

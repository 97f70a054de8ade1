/*
 * Logger with one fixed tag. Debug output is written only while uhl.a is true. Each warning text
 * is written once and then remembered in a static set shared by every instance.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class obn implements phn {
    private static final Set<String> warnedMessages;
    
    static {
        warnedMessages = new HashSet<String>();
    }
    
    @Override
    public void debug(final String s) {
        this.debugMessage(s, null);
    }
    
    public void debugMessage(final String s, final Throwable t) {
        if (uhl.a) {
            Log.d("LOTTIE", s, t);
        }
    }
    
    @Override
    public void debugThrowable(final String s, final Throwable t) {
        if (uhl.a) {
            Log.d("LOTTIE", s, t);
        }
    }
    
    @Override
    public void warnOnce(final String s) {
        this.warnOnceWithThrowable(s, null);
    }
    
    @Override
    public void warnOnceWithThrowable(final String s, final Throwable t) {
        // Matching is by exact text, so a later call with the same text but a different throwable
        // is skipped.
        if (obn.warnedMessages.contains(s)) {
            return;
        }
        Log.w("LOTTIE", s, t);
        obn.warnedMessages.add(s);
    }
}

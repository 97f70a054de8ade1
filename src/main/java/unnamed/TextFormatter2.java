package unnamed;

import com.google.android.exoplayer2.Format;

public interface TextFormatter2 {
    /**
     * Turns a Format into a String.
     */
    String format(Format input);
}

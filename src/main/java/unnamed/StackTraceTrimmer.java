package unnamed;

public final class StackTraceTrimmer implements StackTraceTransformer {
    public final int maxDepth;

    public StackTraceTrimmer() {
        maxDepth = 1024;
    }

    /**
     * Keeps the first and last frames of an over-long stack trace, up to {@link #maxDepth} in total.
     */
    @Override
    public final StackTraceElement[] trim(StackTraceElement[] elements) {
        int length = elements.length;
        int max = this.maxDepth;
        // A trace within the limit is returned as the same array, not a copy.
        if (length <= max) {
            return elements;
        }
        StackTraceElement[] newStackTrace = new StackTraceElement[max];
        // For max 1024 this keeps 512 head and 512 tail frames. For an odd max the extra frame
        // goes to the head, so 5 gives 3 and 2.
        int tail = max / 2;
        int head = max - tail;
        System.arraycopy(elements, 0, newStackTrace, 0, head);
        System.arraycopy(elements, elements.length - tail, newStackTrace, head, tail);
        return newStackTrace;
    }
}

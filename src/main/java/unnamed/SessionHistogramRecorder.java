package unnamed;

/**
 * Records data for three histograms for a {@link SessionContext}.
 */
public class SessionHistogramRecorder {

    private final SessionHistogram primaryHistogram;
    private final SessionHistogram secondaryHistogram;
    private final SessionHistogram displayHistogram;

    /**
     * Any null argument is replaced by a default histogram; non-null arguments are used as given.
     */
    SessionHistogramRecorder(SessionHistogram primaryHistogram,
                             SessionHistogram secondaryHistogram,
                             SessionHistogram displayHistogram) {
        // Read once here, so later changes to the switch do not affect histograms this recorder
        // already built.
        boolean isReduced = FeatureSwitches.getDefault().getBoolean("android_reduced_display_session_histogram_enabled");
        // All default histograms share this one session context.
        SessionContext session = new SessionContext();

        this.primaryHistogram = primaryHistogram == null ?
                new PrimarySessionHistogram(session, isReduced) : primaryHistogram;
        // The secondary default is also a PrimarySessionHistogram; only the display default is a
        // different type.
        this.secondaryHistogram = secondaryHistogram == null ?
                new PrimarySessionHistogram(session, isReduced) : secondaryHistogram;
        this.displayHistogram = displayHistogram == null ?
                new DisplaySessionHistogram(session, isReduced) : displayHistogram;
    }

    /**
     * Returns a recorder with default histograms.
     */
    public static SessionHistogramRecorder create() {
        return new SessionHistogramRecorder(null, null, null);
    }

    /**
     * @return The display histogram for a given {@link SessionContext}
     */
    public SessionHistogram getDisplayHistogram() {
        return displayHistogram;
    }

    /**
     * @return The primary content histogram for a given {@link SessionContext}
     */
    public SessionHistogram getPrimaryHistogram() {
        return primaryHistogram;
    }

    /**
     * @return The secondary content histogram for a given {@link SessionContext}
     */
    public SessionHistogram getSecondaryHistogram() {
        return secondaryHistogram;
    }

    /**
     * Records a {@link SessionEvent} in the histograms
     *
     * @param event {@link SessionEvent} holding the event data
     */
    public void record(SessionEvent event) {
        primaryHistogram.record(event.primaryValue);
        secondaryHistogram.record(event.secondaryValue);
        // The display histogram records the primary value, not the secondary one.
        displayHistogram.record(event.primaryValue);
    }
}

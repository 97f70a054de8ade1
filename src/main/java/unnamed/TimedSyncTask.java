/*
 * A metric span whose elapsed time is fixed to the duration given at construction.
 */
package unnamed;

public class TimedSyncTask extends MetricSpan
{
    private final long duration;
    
    public TimedSyncTask(final String s, final MetricType.Kind kind, final String s2, final MetricStore store, final long duration) {
        super(s, kind, s2, store);
        this.duration = duration;
    }
    
    @Override
    protected void finish() {
        super.finish();
        // Assigned after super.finish, so it replaces whatever was measured; a duration of 250
        // reports 250 however long the span actually ran.
        this.elapsedTime = this.duration;
    }
}

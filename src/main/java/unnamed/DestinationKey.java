/*
 * Value key pairing a playback destination with an activity class; it works in hash-based
 * collections because equals and hashCode read the same two fields.
 */
package unnamed;

import android.app.Activity;

public class DestinationKey
{
    public final VideoDockPlaybackState destination;
    public final Class<? extends Activity> activityClass;
    
    public DestinationKey(final VideoDockPlaybackState destination, final Class<? extends Activity> activityClass) {
        this.destination = destination;
        this.activityClass = activityClass;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a
        // DestinationKey; the fields are then compared through ObjectUtils.equal.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final DestinationKey destinationKey = (DestinationKey)o;
        return ObjectUtils.equal(this.destination, destinationKey.destination) && ObjectUtils.equal(this.activityClass, destinationKey.activityClass);
    }
    
    @Override
    public int hashCode() {
        return ObjectUtils.hash(this.destination, this.activityClass);
    }
}

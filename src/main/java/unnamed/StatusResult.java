package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * A Play services call's result that holds only its Status, as `StatusCreator` reads it from a Parcel.
 */
public final class StatusResult {
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }
}

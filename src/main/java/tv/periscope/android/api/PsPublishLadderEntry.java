/*
 * Pairs a bandwidth limit with publish parameters and turns both into a RankedItem, passing the
 * limit first.
 */
package tv.periscope.android.api;

import unnamed.ApiField;
import unnamed.RankedItem;

public class PsPublishLadderEntry {

    @ApiField("bandwidth_limit")
    public int bandwidthLimit;

    @ApiField("publish_params")
    public PsPublishParams publishParams;

    /**
     * Throws NullPointerException if publishParams is null; it also writes default bitrates into
     * publishParams.
     */
    public RankedItem create() {
        return RankedItem.create(bandwidthLimit, publishParams.create());
    }
}

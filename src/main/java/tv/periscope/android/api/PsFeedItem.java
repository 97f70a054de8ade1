/*
 * Holds one feed entry as plain public fields: a type code, a broadcast, display options, a
 * channel and a list of broadcasts, none of which are checked here.
 */
package tv.periscope.android.api;

import java.util.List;

import tv.periscope.android.api.service.channels.PsChannel;

import unnamed.ApiField;

public class PsFeedItem {

    /**
     * Type codes for the type field; nothing in this class reads them.
     */
    public static final String TYPE_BROADCAST = "br";
    public static final String TYPE_CHANNEL_CAROUSEL = "cc";

    public String type;
    public PsBroadcast broadcast;
    public Options options;
    public PsChannel channel;
    public List<PsBroadcast> channelBroadcasts;

    public static class Options {
        @ApiField("hero")
        public boolean hero;
    }
}

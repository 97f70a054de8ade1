/*
 * Carries a channel id inside an Intent. Builder.setChannelId stores it under the "channel_id"
 * extra, and getChannelId reads that same key back.
 */
package unnamed;

import android.content.Intent;

import com.twitter.app.common.base.IntentArgs;

public class ChannelArgs extends IntentArgs
{
    private ChannelArgs(final Intent intent) {
        super(intent);
    }
    
    public static ChannelArgs fromIntent(final Intent intent) {
        return new ChannelArgs(intent);
    }
    
    public String getChannelId() {
        // Returns null when the extra was never set on the intent.
        return this.mIntent.getStringExtra("channel_id");
    }
    
    public static final class Builder extends IntentArgs.Builder<ChannelArgs, Builder>
    {
        /**
         * Passes a null intent to the other constructor, which leaves the IntentArgs.Builder base
         * to supply one.
         */
        public Builder() {
            this(null);
        }
        
        public Builder(final Intent intent) {
            super(intent);
        }
        
        @Override
        public ChannelArgs createArgs() {
            return new ChannelArgs(this.intent);
        }
        
        public Builder setChannelId(final String s) {
            this.intent.putExtra("channel_id", s);
            return this;
        }
    }
}

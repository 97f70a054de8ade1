/*
 * Logs click events for the buttons of the live news camera screen, under the current user's
 * identity. Each public handler passes a fixed button name to logClick, which builds the event
 * name and sends a ClientEventLog to Analytics.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class NewsCameraLogger
{
    private final UserIdentifier userIdentifier;
    private final ScribeAssociation2 scribeContext;
    
    public NewsCameraLogger(final UserIdentifier userIdentifier, final ScribeAssociation2 scribeContext) {
        this.userIdentifier = userIdentifier;
        this.scribeContext = scribeContext;
    }
    
    private EventName buildItem(final String s, final String s2) {
        // The event name has five parts: the scribe page, the fixed newscamera and live parts, and
        // then s and s2. For a back click that is page, newscamera, live, back_button, click.
        return EventName.create(this.scribeContext.getPage(), "newscamera", "live", s, s2);
    }
    
    private void logClick(final String s) {
        Analytics.log(new ClientEventLog(this.userIdentifier, this.buildItem(s, "click")));
    }
    
    public void onBackClick() {
        this.logClick("back_button");
    }
    
    public void onLiveClick() {
        this.logClick("live_button");
    }
    
    public void onCloseClick() {
        this.logClick("close_button");
    }
    
    public void onStopClick() {
        this.logClick("stop_button");
    }
}

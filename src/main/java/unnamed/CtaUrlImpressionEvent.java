/*
 * An event tag whose fixed checked string is cta_url_impression.
 */
package unnamed;

public class CtaUrlImpressionEvent extends CheckedString implements EventTag {
    public CtaUrlImpressionEvent() {
        super("cta_url_impression");
    }
}

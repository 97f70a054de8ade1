package unnamed;

/**
 * The creator flow (ticketed spaces or super follows) that the creator screens show: the main screen sets
 * it, the info, status and payout screens read it. It is one for the app's process.
 */
public class FlowTypeRepository {

    private static volatile FlowType flowType = FlowType.TICKETING;

    public void setState(FlowType value) {
        flowType = value;
    }

    public FlowType getState() {
        return flowType;
    }
}

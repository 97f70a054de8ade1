package unnamed;

/**
 * Which of the broadcaster's tips and hints are on.
 */
public interface BroadcastTipsConfig {
    boolean isTipsEnabled();

    boolean isHintsEnabled();

    boolean isLowBroadcastCountTipEnabled();

    boolean isLowBroadcastCountHintEnabled();
}

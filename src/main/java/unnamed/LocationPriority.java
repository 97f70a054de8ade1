package unnamed;

/** How a location request weighs accuracy against power, as LocationConfig asks for it. */
public enum LocationPriority {
    /** Block-level accuracy at a moderate cost in power; LocationConfig's default. */
    BALANCED_POWER
}

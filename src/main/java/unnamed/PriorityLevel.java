/*
 * Orders priorities LOW, MEDIUM, HIGH by declaration; on a tie max returns its second argument.
 */
package unnamed;

public enum PriorityLevel {
    LOW,
    MEDIUM,
    HIGH;

    public static PriorityLevel max(PriorityLevel priorityLevel, PriorityLevel priorityLevel2) {
        return priorityLevel.ordinal() > priorityLevel2.ordinal() ? priorityLevel : priorityLevel2;
    }
}

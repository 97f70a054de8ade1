package unnamed;

/** Marks an activity that shows as a modal over the screen that started it (the onboarding flow's placeholder). */
public interface ModalActivityMarker {
}

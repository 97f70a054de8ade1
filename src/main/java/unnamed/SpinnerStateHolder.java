/*
 * Configures EnumStateBase with every ApplicationStatus value and with NotStarted.
 */
package unnamed;

public class SpinnerStateHolder extends EnumStateBase<CreatorApplicationStatus.ApplicationStatus> {

    public SpinnerStateHolder() {
        super(CreatorApplicationStatus.ApplicationStatus.values(), CreatorApplicationStatus.ApplicationStatus.NotStarted);
    }
}

package unnamed;

/**
 * Use this flag to work out if 'click identifier control' is enabled.
 */
public final class ClickIdentifierControlFlag implements ReadyCheck4 {

  /**
   * The flag reads false when nothing else has been configured for it.
   */
  public static final FlagValue clickIdentifierControl = new FlagConfig(FlagNamespaces.of("com.google.android.gms.measurement"))
            .booleanFlag("measurement.service.click_identifier_control", false);

  @Override
  public final boolean isReady() {
    // The cast unboxes the value, so a null value would throw here.
    return (Boolean) clickIdentifierControl.get();
  }
}

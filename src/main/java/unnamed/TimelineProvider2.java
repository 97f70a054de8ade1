package unnamed;

public final class TimelineProvider2 {
  public static PlayServicesChecker provide() {
    // Returns the checker held by the service from ServiceAccessor.provideService().
    return ServiceAccessor.provideService().getPlayServicesChecker();
  }
}

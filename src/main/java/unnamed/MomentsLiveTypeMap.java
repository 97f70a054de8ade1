/*
 * Maps the strings moments and live to MOMENTS and LIVE_VIDEO, and gives NONE to the base class
 * first.
 */
package unnamed;

public class MomentsLiveTypeMap extends CurrencyPicker<MomentLiveType> {
  public MomentsLiveTypeMap() {
    super(MomentLiveType.NONE,
        CurrencyPicker.entry("moments", MomentLiveType.MOMENTS),
        CurrencyPicker.entry("live", MomentLiveType.LIVE_VIDEO));
  }
}

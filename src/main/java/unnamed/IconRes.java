/*
 * Holds three int resource identifiers, one each for the busy, on and off icons.
 */
package unnamed;

public final class IconRes {

  public static final int BUSY_ICON = 2131427596;
  public static final int ON_ICON = 2131427594;
  public static final int OFF_ICON = 2131427595;

}

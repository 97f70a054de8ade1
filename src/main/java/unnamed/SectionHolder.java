/*
 * Groups two lists of MediaSettings under a name. Both lists start as empty ArrayLists, and the
 * setters replace them with the caller's own list object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SectionHolder {
  public final String name;

  public List<MediaSettings> firstSection = new ArrayList<>();

  public List<MediaSettings> secondSection = new ArrayList<>();

  public SectionHolder(String name) {
    this.name = name;
  }

  public void setFirstSection(List<MediaSettings> firstSection) {
    this.firstSection = firstSection;
  }

  public void setSecondSection(List<MediaSettings> secondSection) {
    this.secondSection = secondSection;
  }
}

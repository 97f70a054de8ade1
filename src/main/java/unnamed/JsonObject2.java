/*
 * JSON object node that keeps its members in an ObjectMap keyed by property name. Its equality and
 * hash code depend only on those members.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class JsonObject2 extends JsonElement2 {
  private final ObjectMap<String, JsonElement2> members;

  public JsonObject2() {
    this.members = new ObjectMap<String, JsonElement2>();
  }

  @Override
  public boolean equals(Object o) {
    // Two objects with equal member maps are equal regardless of identity.
    return ((o == this) || ((o instanceof JsonObject2) && (((JsonObject2)o).members.equals(this.members))));
  }

  @Override
  public int hashCode()
  {
     return this.members.hashCode();
  }

  public void put(String property, JsonElement2 element) {
    // A null value is stored as JsonNull.INSTANCE, so put never stores null as a member value.
    if (element == null) {
      element = JsonNull.INSTANCE;
    }
    this.members.put(property, element);
  }

  public Set<Map.Entry<String, JsonElement2>> entries() {
    return this.members.entrySet();
  }
}

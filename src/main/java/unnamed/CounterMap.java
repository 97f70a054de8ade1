/*
 * Holds a private String-to-Integer HashMap named counts and nothing else.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CounterMap {
  private Map<String, Integer> counts = new HashMap<>();
}

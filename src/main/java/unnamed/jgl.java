/*
 * Parses an animated property's keyframe list from the reader. A string value is rejected with a
 * warning and an empty list. Otherwise, the entry under KEYFRAMES_KEY becomes a single keyframe
 * when it is not an array or when the array starts with a number; any other array gives one
 * keyframe per element. Other entries are skipped. The result is then linked so that each keyframe
 * takes fields from the next.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class jgl {
  static s6l.a KEYFRAMES_KEY = s6l.a.a("k");

  jgl() {
  }

  static <T> List<ggl<T>> parseKeyframes(s6l reader, AnimationComposition composition, float scale, ValueParser2<T> valueParser, boolean multiValue) throws IOException {
    List<ggl<T>> keyframes = new ArrayList<>();
    // Expression strings are not evaluated; the caller gets an empty list.
    if (reader.i() == s6l.b.STRING) {
      composition.addWarning("Lottie doesn\'t support expressions.");
      return keyframes;
    }

    reader.c();
    while (reader.hasNext()) {
      if (reader.k(KEYFRAMES_KEY) != 0) {
        reader.Q();
        continue;
      }

      if (reader.i() == s6l.b.BEGIN_ARRAY) {
        reader.b();
        // An array that starts with a number is read as one keyframe with the fifth argument
        // false; any other array gives one keyframe per element with that argument true.
        if (reader.i() == s6l.b.NUMBER) {
          ((List)keyframes).add(KeyframeReader.read(reader, composition, scale, valueParser, false, multiValue));
        } else {
          while (reader.hasNext()) {
            ((List)keyframes).add(KeyframeReader.read(reader, composition, scale, valueParser, true, multiValue));
          }
        }

        reader.e();
        continue;
      }

      ((List)keyframes).add(KeyframeReader.read(reader, composition, scale, valueParser, false, multiValue));
    }

    reader.f();
    jgl.linkKeyframes(((List)keyframes));
    return keyframes;
  }

  // Ends each keyframe where the next one starts, fills missing end values
  // from the next start value and drops an incomplete trailing keyframe.
  public static <T> void linkKeyframes(List<? extends ggl<T>> keyframes) {
    int index;
    for(index = 0; index < keyframes.size() - 1; ++index) {
      ggl<T> current = keyframes.get(index);
      ggl<T> next = keyframes.get(index + 1);
      current.h = next.g;
      // A missing value is filled only when the next keyframe has one; a DerivedKeyframe then
      // recomputes through refresh().
      if(current.c == null && next.b != null) {
        current.c = next.b;
        if((current instanceof DerivedKeyframe)) {
          ((DerivedKeyframe)current).refresh();
        }
      }
    }

    // An empty list has no trailing keyframe to check.
    if(keyframes.isEmpty()) {
      return;
    }
    ggl<T> last = keyframes.get(keyframes.size() - 1);
    // For example, three keyframes whose last lacks c leave two; a lone incomplete keyframe is
    // kept, because the size must exceed 1.
    if((last.b == null || last.c == null) && keyframes.size() > 1) {
      keyframes.remove(last);
    }
  }
}

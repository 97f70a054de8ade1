// Stand-in for AndroidX work (androidx.work:work-runtime): InputMerger, which makes one input from the outputs of the work before.
package androidx.work;

import java.util.List;

public abstract class InputMerger {
    public abstract Data merge(List<Data> inputs);
}

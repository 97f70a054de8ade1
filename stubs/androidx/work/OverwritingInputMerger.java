// Stand-in for AndroidX work (androidx.work:work-runtime): OverwritingInputMerger; a later input's value for a key wins.
package androidx.work;

import java.util.List;

public final class OverwritingInputMerger extends InputMerger {
    @Override
    public Data merge(List<Data> inputs) {
        Data.Builder output = new Data.Builder();
        for (Data input : inputs) output.putAll(input);
        return output.build();
    }
}

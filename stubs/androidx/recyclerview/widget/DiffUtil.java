// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): DiffUtil, which finds the items that two lists share (a longest common subsequence) and reports the inserts, removes and changes between them.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.List;

public class DiffUtil {
    private DiffUtil() {
    }

    /** The two lists compared. */
    public abstract static class Callback {
        /**
         * Throws only when called; AndroidX declares these four methods abstract, so a missing one
         * fails at compile time.
         */
        public int getOldListSize() {
            throw new UnsupportedOperationException(getClass().getName() + " gives no getOldListSize");
        }

        public int getNewListSize() {
            throw new UnsupportedOperationException(getClass().getName() + " gives no getNewListSize");
        }

        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            throw new UnsupportedOperationException(getClass().getName() + " gives no areItemsTheSame");
        }

        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            throw new UnsupportedOperationException(getClass().getName() + " gives no areContentsTheSame");
        }

        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return null;
        }
    }

    public abstract static class ItemCallback<T> {
        public boolean areContentsTheSame(T oldItem, T newItem) {
            throw new UnsupportedOperationException(getClass().getName() + " gives no areContentsTheSame");
        }

        public boolean areItemsTheSame(T oldItem, T newItem) {
            throw new UnsupportedOperationException(getClass().getName() + " gives no areItemsTheSame");
        }
    }

    public static DiffResult calculateDiff(Callback cb) {
        return calculateDiff(cb, true);
    }

    /**
     * detectMoves is ignored: a moved item always comes out as a remove plus an insert, and the
     * full table calls areItemsTheSame for every old/new pair, unlike AndroidX's Myers diff.
     */
    public static DiffResult calculateDiff(Callback cb, boolean detectMoves) {
        int n = cb.getOldListSize(), m = cb.getNewListSize();
        int[][] lcs = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                lcs[i][j] = cb.areItemsTheSame(i, j) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        // Walk the table: each step keeps, removes or inserts one item.
        List<int[]> steps = new ArrayList<>();
        int i = 0, j = 0;
        while (i < n || j < m) {
            if (i < n && j < m && cb.areItemsTheSame(i, j) && lcs[i][j] == lcs[i + 1][j + 1] + 1) {
                steps.add(new int[]{0, i++, j++});
            } else if (j < m && (i == n || lcs[i][j + 1] >= lcs[i + 1][j])) {
                steps.add(new int[]{1, -1, j++});
            } else {
                steps.add(new int[]{-1, i++, -1});
            }
        }
        return new DiffResult(cb, steps);
    }

    public static class DiffResult {
        public static final int NO_POSITION = -1;
        private final Callback mCallback;
        private final List<int[]> mSteps;

        DiffResult(Callback callback, List<int[]> steps) {
            mCallback = callback;
            mSteps = steps;
        }

        public int convertOldPositionToNew(int oldListPosition) {
            // An out-of-range position gives NO_POSITION here; AndroidX throws
            // IndexOutOfBoundsException.
            for (int[] s : mSteps) if (s[0] == 0 && s[1] == oldListPosition) return s[2];
            return NO_POSITION;
        }

        public int convertNewPositionToOld(int newListPosition) {
            for (int[] s : mSteps) if (s[0] == 0 && s[2] == newListPosition) return s[1];
            return NO_POSITION;
        }

        public void dispatchUpdatesTo(final RecyclerView.Adapter adapter) {
            dispatchUpdatesTo(new ListUpdateCallback() {
                @Override
                public void onInserted(int position, int count) {
                    adapter.notifyItemRangeInserted(position, count);
                }

                @Override
                public void onRemoved(int position, int count) {
                    adapter.notifyItemRangeRemoved(position, count);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    adapter.notifyItemMoved(fromPosition, toPosition);
                }

                @Override
                public void onChanged(int position, int count, Object payload) {
                    adapter.notifyItemRangeChanged(position, count, payload);
                }
            });
        }

        /** Reports each step at its place in the list as it is being changed, from the front. */
        public void dispatchUpdatesTo(ListUpdateCallback callback) {
            // Reports each item as its own call with count 1; AndroidX merges adjacent updates
            // into ranges, so three removed rows give three onRemoved calls here.
            int pos = 0;
            for (int[] s : mSteps) {
                if (s[0] == 1) {
                    callback.onInserted(pos++, 1);
                } else if (s[0] == -1) {
                    callback.onRemoved(pos, 1);
                } else {
                    if (!mCallback.areContentsTheSame(s[1], s[2])) {
                        callback.onChanged(pos, 1, mCallback.getChangePayload(s[1], s[2]));
                    }
                    pos++;
                }
            }
        }
    }
}

/*
 * Turns fixed-size samples grouped into file chunks into a table of larger read units, each
 * holding up to 8192 bytes of consecutive samples from one chunk. For each unit it records the
 * file offset, byte size, presentation time and a flag of 1. It also records the largest unit size
 * and the total duration over all samples.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

final class SampleTableBuilder {

    public static final class Table {
        public final long[] offsets;
        public final int[] sizes;
        public final int maxSize;
        public final long[] presentationTimes;
        public final int[] flags;
        public final long totalDuration;

        private Table(long[] offsets, int[] sizes, int maxSize, long[] presentationTimes, int[] flags, long totalDuration) {
            this.offsets = offsets;
            this.sizes = sizes;
            this.maxSize = maxSize;
            this.presentationTimes = presentationTimes;
            this.flags = flags;
            this.totalDuration = totalDuration;
        }
    }

    public static Table build(int sampleSize, long[] chunkOffsets, int[] chunkSampleCounts, long frameDuration) {
        // For 100-byte samples this gives 81 samples per unit. A chunk of 200 samples then becomes
        // units of 81, 81 and 38 samples, sized 8100, 8100 and 3800 bytes.
        int maxSamplesPerChunk = 8192 / sampleSize;
        int tableSize = 0;
        for (int chunkSampleCount : chunkSampleCounts) {
            tableSize += Util.ceilDivide(chunkSampleCount, maxSamplesPerChunk);
        }
        long[] offsets = new long[tableSize];
        int[] sizes = new int[tableSize];
        long[] presentationTimes = new long[tableSize];
        int[] flags = new int[tableSize];

        int presentationOffset = 0;
        int sampleIndex = 0;
        int maxSize = 0;
        for (int i = 0; i < chunkSampleCounts.length; i++) {
            int remainingChunkSamples = chunkSampleCounts[i];
            long chunkFileOffset = chunkOffsets[i];
            while (remainingChunkSamples > 0) {
                int batch = Math.min(maxSamplesPerChunk, remainingChunkSamples);
                offsets[sampleIndex] = chunkFileOffset;
                sizes[sampleIndex] = sampleSize * batch;
                maxSize = Math.max(maxSize, sizes[sampleIndex]);
                // Time counts the whole samples before this unit. With a frame duration of 10, the
                // second unit above starts at 81 * 10 = 810.
                presentationTimes[sampleIndex] = presentationOffset * frameDuration;
                flags[sampleIndex] = 1;
                chunkFileOffset += sizes[sampleIndex];
                presentationOffset += batch;
                remainingChunkSamples -= batch;
                sampleIndex++;
            }
        }
        long totalDuration = presentationOffset * frameDuration;
        return new Table(offsets, sizes, maxSize, presentationTimes, flags, totalDuration);
    }
}

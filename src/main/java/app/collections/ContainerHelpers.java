package app.collections;

/**
 * Shared empty arrays, capacity rounding and a binary search over the used part of a sorted key
 * array, for the sparse maps of this package.
 */
final class ContainerHelpers {
    static final int[] EMPTY_INTS = new int[0];
    static final long[] EMPTY_LONGS = new long[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    private ContainerHelpers() {
    }

    static int idealIntArraySize(int need) {
        // Rounds bytes, not elements: need 3 ints is 12 bytes, rounded up to 20, so 5 ints.
        return idealByteArraySize(need * 4) / 4;
    }

    static int idealLongArraySize(int need) {
        // need 3 longs is 24 bytes, rounded up to 52, so 6 longs.
        return idealByteArraySize(need * 8) / 8;
    }

    /**
     * The smallest (2^i - 12) bytes that holds need, so an array plus its header fills a power of two.
     */
    private static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }
        // Past the largest size tried, need is returned unchanged.
        return need;
    }

    /**
     * Searches keys [0, size): the index of key, or the complement of its insertion point.
     */
    static int binarySearch(int[] keys, int size, int key) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right even when lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            if (keys[mid] < key) {
                lo = mid + 1;
            } else if (keys[mid] > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // Negative for a missing key; ~result is the insertion point. Key 5 in {2, 8} gives ~1 =
        // -2; size 0 always gives -1.
        return ~lo;
    }

    static int binarySearch(long[] keys, int size, long key) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            if (keys[mid] < key) {
                lo = mid + 1;
            } else if (keys[mid] > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}

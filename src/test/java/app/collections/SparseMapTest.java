/*
 * Checks that LongSparseMap and IntSparseMap keep their keys in ascending order whether entries
 * arrive by put or by out-of-order append. Also checks that index lookup, default values, removal,
 * clone and clear behave as they would on key-sorted arrays.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SparseMapTest {

    @Test
    public void longMapKeepsKeysSortedThroughPutAppendRemoveCloneAndClear() {
        LongSparseMap<String> map = new LongSparseMap<>(0);
        // Keys 400 down to 10 go in descending order, so each put lands at the front.
        for (long k = 40; k >= 1; k--) {
            map.put(k * 10, "v" + k * 10);
        }
        // 500 is above every key, but 15 is not, so append must still insert 15 in place. put on
        // 20 replaces a value, leaving 40 + 2 = 42 entries.
        map.append(500, "v500");
        map.append(15, "v15");
        map.put(20, "twenty");
        assertEquals(42, map.size());
        assertEquals("twenty", map.get(20));
        assertEquals("none", map.get(25, "none"));

        map.remove(30);
        map.removeAt(map.indexOfKey(15));
        assertFalse(map.containsKey(30));
        // A missing key reports the complement of its insertion point. With 15 and 30 removed the
        // keys run 10, 20, 40, so 30 would go at index 2; adding 35 brings the size back to 41.
        assertEquals(~2, map.indexOfKey(30));
        map.put(35, "v35");
        assertEquals(41, map.size());
        assertEquals(10L, map.keyAt(0));
        assertEquals(20L, map.keyAt(1));
        assertEquals(35L, map.keyAt(2));
        assertEquals("v500", map.valueAt(40));

        // The copy must keep its 41 entries after the original is cleared.
        LongSparseMap<String> copy = map.clone();
        map.clear();
        assertEquals(0, map.size());
        assertNull(map.get(10));
        assertEquals(41, copy.size());
        assertEquals("v400", copy.get(400));
    }

    @Test
    public void intMapKeepsKeysSortedThroughPutAppendCloneAndClear() {
        IntSparseMap<String> map = new IntSparseMap<>();
        String seven = "seven";
        // 1 is appended after 3, which is out of order; the toString check below shows 1 still
        // comes first.
        map.append(3, "three");
        map.append(1, "one");
        map.put(2, "two");
        for (int k = 100; k < 130; k++) {
            map.append(k, "v" + k);
        }
        map.put(7, seven);
        assertEquals(34, map.size());
        assertTrue(map.toString().startsWith("{1=one, 2=two, 3=three, 7=seven, 100=v100, 101=v101"));
        // The "seven" entry sits at index 3, after keys 1, 2 and 3; the 30 appended keys 100 to
        // 129 then fill indices 4 to 33.
        assertEquals(3, map.indexOfValue(seven));
        assertEquals(129, map.keyAt(33));
        assertEquals("v129", map.valueAt(33));
        assertEquals("x", map.get(4, "x"));

        IntSparseMap<String> copy = map.clone();
        // Changing key 2 after cloning must not reach the copy, which still reads "two".
        map.put(2, "TWO");
        map.clear();
        assertEquals(0, map.size());
        assertNull(map.get(1));
        assertEquals("two", copy.get(2));
        assertEquals(34, copy.size());
    }
}

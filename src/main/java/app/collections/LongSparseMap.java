/*
 * Maps long keys to objects in two parallel arrays kept in key order and searched by binary search
 * from ContainerHelpers over the first count slots. Removal is lazy: remove and removeAt only
 * overwrite the value with the private deletedMarker and set needsCompaction, and compact later
 * squeezes those slots out in one pass. get and put work with marker slots in place, while size,
 * keyAt, valueAt and indexOfKey compact first so that indexes count only live entries. put inserts
 * by shifting and grows both arrays together; append adds at the end when the key exceeds every
 * stored key and otherwise defers to put.
 */
package app.collections;

public class LongSparseMap<E> implements Cloneable {

    /**
     * Compared by identity; get filters it and the index accessors compact first, so callers never
     * receive it as a value.
     */
    private static final Object deletedMarker = new Object();//已删除值的标记

    /**
     * Set by remove and removeAt and cleared by compact and clear; while it is set, raw positions
     * may include dead slots.
     */
    private boolean needsCompaction = false;//标识:数组中存在值为deletedMarker的数据,需要压缩
    /**
     * Number of used slots, marker slots included; keys in 0..count-1 stay strictly ascending.
     */
    private int count;//数据结构中可用数据的范围值
    private long[] keys; // 存放key对应的数据组
    private Object[] values; // 存放value对应的数据组

    public LongSparseMap() {
        this(10);
    }

    //构造函数
    /**
     * 容量 长度
     * @param initialCapacity 初始大小
     */
    public LongSparseMap(int initialCapacity) {
        // With zero capacity the shared empty arrays are used; the first put or append sees 0 >= 0
        // and allocates before writing anything.
        if (initialCapacity == 0) {
            keys = ContainerHelpers.EMPTY_LONGS;
            values = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            // The real capacity is whatever idealLongArraySize returns for the request.
            initialCapacity = ContainerHelpers.idealLongArraySize(initialCapacity);
            keys = new long[initialCapacity];
            values = new Object[initialCapacity];
        }
    }

    /**
     * 压缩数组对象。
     * 压缩keys与values内容,删除value值为deletedMarker的数据内容。
     */
    private void compact() {
        // Forward pass with read index i and write index o. Example: keys [1, 4, 6, 8] with 4 and
        // 6 marked and count 4: 1 stays, 8 moves to slot 1, its old slot is nulled and count
        // becomes 2. Order is preserved, so no re-sort is needed.
        int n = count;
        int o = 0;
        long[] keys = this.keys;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != deletedMarker) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }

        needsCompaction = false;
        count = o;
    }

    //方法
    /**
     * 在尾部插入键值对
     * 将键值对追加到数组后面，如果不能确定追加的键值对key大于数组内原有的key将触发put操作
     * 注意：该数组是有序的，因此插入的时候也应该把该值插入到正确位置
     *
     * @param key   主键
     * @param value 值对象
     */
    public void append(long key, E value) {
        // Equal or smaller keys go through put so the order survives; for example, appending 7
        // after a last key of 9 inserts 7 before 9.
        if (count != 0 && key <= keys[count - 1]) {
            put(key, value);
            return;
        }

        // If removals left dead slots and the arrays are full, compacting may make room without
        // reallocating; the last key can only get smaller, so the check above stays valid.
        if (needsCompaction && count >= keys.length) {
            compact();
        }

        int pos = count;
        if (pos >= keys.length) {
            //如果长度不够，进行扩容
            int n = ContainerHelpers.idealLongArraySize(pos + 1);

            // The new arrays share one length, so keys[i] and values[i] stay paired after the
            // copy.
            long[] nkeys = new long[n];
            Object[] nvalues = new Object[n];

            //在原有数组复制数组的数据到新数组
            // 将元素复制到新的数组中
            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);

            keys = nkeys;
            values = nvalues;
        }

        keys[pos] = key;
        values[pos] = value;
        count = pos + 1;
    }

    public void clear() {
        // Values are nulled up to count to release them; the keys stay behind but are unreachable
        // once count is 0. Any pending markers vanish too, so the flag is reset.
        int n = count;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        count = 0;
        needsCompaction = false;
    }


    /**
     * 复制
     *
     * @return 本对象的数据的复制对象
     */
    @Override
    public LongSparseMap<E> clone() {
        LongSparseMap<E> clone = null;
        try {
            // Fields are copied as they are, including count and any pending markers. Both arrays
            // are then cloned so structural changes stay within one map, yet both maps still point
            // at the same value objects.
            clone = (LongSparseMap<E>) super.clone();
            //调用object对象的父类的clone方法,返回类型为object类型。
            //类型传化转换
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            // Cannot occur for a Cloneable class, so it is converted to an AssertionError.
            throw new AssertionError(cnse);
        }
        return clone;
    }

    //map方法集合

    /**
     * 返回是否key值在数组中
     * 不能检测存到value
     *
     * @param key long 类型的key
     * @return 存储返回true, 否则返回false
     */
    public boolean containsKey(long key) {
        // indexOfKey compacts first, so a removed key has already been squeezed out and reports
        // false.
        return indexOfKey(key) >= 0;
    }

    /**
     * 如果没有找到返回null
     *
     * @param key 主键
     * @return 与key对象对应的object对象
     */
    public E get(long key) {
        // A null default makes a missing key, a removed key and a stored null indistinguishable.
        return get(key, null);
    }

    /**
     * 使用二分查找法取得该key对应的值
     *
     * @param key          主键
     * @param valueIfKeyNotFound 如果没有匹配默认的对象
     * @return 找到了则返回找到对象, 否则返回valueIfKeyNotFound
     */
    public E get(long key, E valueIfKeyNotFound) {
        // No compaction here: a hit on a removed key still lands on its marker slot, which counts
        // as absent.
        int i = ContainerHelpers.binarySearch(keys, count, key);
        if (i < 0 || values[i] == deletedMarker) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[i];
        }
    }

    /**
     * 使用二分法查找key。
     *
     * @param key 查找key.
     * @return key 第一次出现的位置. 如果没有找到返回负数表示key的位置，应插入到该位置的下标取反的值
     */
    public int indexOfKey(long key) {
        // Compacting first makes a non-negative result usable with keyAt and valueAt; for a
        // negative result, ~result is where the key would be inserted.
        if (needsCompaction) {
            compact();
        }

        return ContainerHelpers.binarySearch(keys, count, key);
    }

    /**
     * 返回数组索引指定的key
     *
     * @param index 索引
     * @return 与索引相对应的key
     */
    public long keyAt(int index) {
        // After compaction index 0 holds the smallest live key; index must lie in 0..size()-1.
        if (needsCompaction) {
            compact();
        }

        return keys[index];
    }

    /**
     * 插入
     *
     * @param key   主键
     * @param value 值对象
     */
    public void put(long key, E value) {
        //如果存在key，则更新对应的value值，否则插入
        //找到key在数组中的位置
        int i = ContainerHelpers.binarySearch(keys, count, key);
        // The value of an existing key is replaced in place. This also revives a removed key:
        // after remove(5), put(5, v) overwrites the marker. needsCompaction stays set, and the
        // next compact simply finds nothing to drop.
        if (i >= 0) {
            //说明已经有了这个key
            values[i] = value;
        } else {
            // ~i turns the negative search result into the insertion point.
            i = ~i;
            //数组的可用长度小于确定的位置
            //并且这个位置的值是不可用
            if (i < count && values[i] == deletedMarker) {
                // A marker at the insertion point can take the new key without shifting. Example:
                // keys [2, 5, 9] after remove(5); put(4) gets i = 1, finds the marker there and
                // overwrites key 5 with 4, keeping the order.
                keys[i] = key;
                values[i] = value;
                return;
            }

            if (needsCompaction && count >= keys.length) {
                compact();
                // Compaction shifted entries left, so the insertion point is recomputed.
                i = ~ContainerHelpers.binarySearch(keys, count, key);
            }

            // If the arrays are still full, both are copied into larger ones sized by
            // idealLongArraySize(count + 1).
            if (count >= keys.length) {
                int n = ContainerHelpers.idealLongArraySize(count + 1);

                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // The tail shifts one slot right to free slot i, and arraycopy copes with the overlap.
            // Example: with keys [2, 5, 9], put(7) moves 9 to slot 3 and puts 7 in slot 2.
            if (count - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, count - i);
                System.arraycopy(values, i, values, i + 1, count - i);
            }

            keys[i] = key;
            values[i] = value;
            count++;
        }
    }

    /**
     * 通过key移除数据,比索引移除操作消耗效率。
     * 通过key获取对应的value值，然后设置为deletedmarker.
     *
     * @param key key
     */
    public void remove(long key) {
        // Searches without compacting, so a key that is already marked is still found; the inner
        // check then skips it without setting the flag again. A missing key is ignored.
        int i = ContainerHelpers.binarySearch(keys, count, key);

        if (i >= 0) {
            if (values[i] != deletedMarker) {
                values[i] = deletedMarker;
                needsCompaction = true;
            }
        }
    }

    /**
     * 通过索引移除数据，将对应的value设置为deletedMarker
     *
     * @param index 索引
     */
    public void removeAt(int index) {
        //如果尚未被标记为删除

        if (values[index] != deletedMarker) {
            // index is a raw array position read without compacting first, so it must be below
            // count. Positions do not shift until the next compaction, which size, keyAt, valueAt,
            // indexOfKey or an insert into full arrays triggers.
            values[index] = deletedMarker;
            needsCompaction = true;
        }
    }

    /**
     * 返回该对象的数据值数量。
     *
     * @return 该对象内包含的数据数量
     */
    public int size() {
        // Pending markers are dropped first, so the count covers live entries only.
        if (needsCompaction) {
            compact();
        }

        return count;
    }


    /**
     * 返回值对象
     * 根据索引去获取
     *
     * @param index 索引
     * @return 索引所对象对应的value值，如果为空返回null
     */
    public E valueAt(int index) {
        // Compacts the same way as keyAt, so valueAt(i) belongs to keyAt(i).
        if (needsCompaction) {
            compact();
        }

        return (E) values[index];
    }

    /**
     * 返回该对象的转化为string字符串
     * 返回值例子：{1=JX, 2=gan}
     *
     * @return string 字符的返回
     */
    @Override
    public String toString() {
        // size() compacts, so count below covers live entries only; 28 characters per entry is
        // just the starting buffer capacity.
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(count * 28);
        buffer.append('{');
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            long key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // The self-reference check stops endless recursion: a map holding itself under key 2
            // prints 2=(this Map).
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}

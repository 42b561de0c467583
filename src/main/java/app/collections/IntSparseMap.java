/*
 * Maps int keys to objects using two parallel arrays kept in key order, so lookups run a binary
 * search from ContainerHelpers over the first count slots. put inserts in order by shifting later
 * entries right and grows both arrays together when they are full. append takes a fast path when
 * the key is larger than every stored key and otherwise falls back to put. A slot whose value is
 * the private deletedMarker counts as absent: get skips it, put may reuse it, and compact squeezes
 * such slots out. size, keyAt, valueAt and indexOfValue run compact first whenever needsCompaction
 * is set, so positions refer only to live entries.
 */
package app.collections;

public class IntSparseMap<E> implements Cloneable {

    /**
     * Compared by identity only; get filters it out and the index accessors compact first, so the
     * reference does not reach callers.
     */
    private static final Object deletedMarker = new Object();//已删除值的标记

    private boolean needsCompaction = false;//标识:数组中存在值为deletedMarker的数据,需要压缩
    /**
     * Slots 0..count-1 of both arrays are in use, marker slots included; keys in that range stay
     * strictly ascending, and anything past it is ignored.
     */
    private int count;//数据结构中可用数据的范围值
    private int[] keys; // 存放key对应的数据组
    private Object[] values; // 存放value对应的数据组

    public IntSparseMap() {
        // The default request of 10 goes through idealIntArraySize like any other capacity.
        this(10);
    }

    //构造函数
    /**
     * 容量 长度
     * @param initialCapacity 初始大小
     */
    public IntSparseMap(int initialCapacity) {
        // A zero capacity shares the ContainerHelpers empty arrays; they are not written to,
        // because the first insertion finds count >= keys.length (0 >= 0) and allocates new arrays
        // first.
        if (initialCapacity == 0) {
            keys = ContainerHelpers.EMPTY_INTS;
            values = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            // The requested size is replaced by whatever idealIntArraySize returns, so the real
            // capacity can differ from the argument.
            initialCapacity = ContainerHelpers.idealIntArraySize(initialCapacity);
            keys = new int[initialCapacity];
            values = new Object[initialCapacity];
        }
    }

    /**
     * 压缩数组对象。
     * 压缩keys与values内容,删除value值为deletedMarker的数据内容。
     */
    private void compact() {
        // Single pass where i reads every used slot and o is the next write slot for a live entry.
        // Example: values [A, marker, B] with count 3: A stays at 0, the marker is skipped, B
        // moves from 2 to 1, slot 2 is nulled and count becomes 2. Relative order is kept, so the
        // keys stay sorted.
        int n = count;
        int o = 0;
        int[] keys = this.keys;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != deletedMarker) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    // Nulling the old slot drops the duplicate reference to the moved value; the
                    // stale key left behind lies past count and is never read.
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
    public void append(int key, E value) {
        // A key must be above the current last key to be appended; an equal or smaller one, for
        // example 3 when the keys end in 4, goes through put, which finds its place or replaces
        // the existing entry.
        if (count != 0 && key <= keys[count - 1]) {
            put(key, value);
            return;
        }

        // When the arrays are full, compacting may free room and avoid growing. The key check
        // above still holds, because compaction keeps the keys sorted and can only lower the last
        // one.
        if (needsCompaction && count >= keys.length) {
            compact();
        }

        int pos = count;
        if (pos >= keys.length) {
            //如果长度不够，进行扩容
            int n = ContainerHelpers.idealIntArraySize(pos + 1);

            // Both arrays are reallocated to the same length so keys[i] stays paired with
            // values[i]; the full old contents are copied across.
            int[] nkeys = new int[n];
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
        // Only values are nulled, releasing their references; keys are left in place because count
        // = 0 makes them unreachable. Capacity is kept.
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
    public IntSparseMap<E> clone() {
        IntSparseMap<E> clone = null;
        try {
            // super.clone copies count and needsCompaction as they are. The arrays are then cloned
            // so later puts on either map leave the other untouched, while the stored value
            // objects are shared by both.
            clone = (IntSparseMap<E>) super.clone();
            //调用object对象的父类的clone方法,返回类型为object类型。
            //类型传化转换
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            // The class implements Cloneable, so this cannot happen; it is rethrown unchecked
            // instead of being declared.
            throw new AssertionError(cnse);
        }
        return clone;
    }

    //map方法集合

    /**
     * 如果没有找到返回null
     *
     * @param key 主键
     * @return 与key对象对应的object对象
     */
    public E get(int key) {
        // Passing null as the default makes a stored null and a missing key look the same.
        return get(key, null);
    }

    /**
     * 使用二分查找法取得该key对应的值
     *
     * @param key          主键
     * @param valueIfKeyNotFound 如果没有匹配默认的对象
     * @return 找到了则返回找到对象, 否则返回valueIfKeyNotFound
     */
    public E get(int key, E valueIfKeyNotFound) {
        // The search runs without compacting, so a matching slot may still hold deletedMarker;
        // that case is reported as not found.
        int i = ContainerHelpers.binarySearch(keys, count, key);
        if (i < 0 || values[i] == deletedMarker) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[i];
        }
    }

    /**
     * 通过值查找索引
     *
     * @param value object对象值
     * @return 存在则返回索引,否则返回-1
     */
    public int indexOfValue(E value) {
        // Compacting first makes the returned index match keyAt and valueAt. The match uses ==
        // identity, so an equal but distinct object gives -1.
        if (needsCompaction) {
            compact();
        }

        for (int i = 0; i < count; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 返回数组索引指定的key
     *
     * @param index 索引
     * @return 与索引相对应的key
     */
    public int keyAt(int index) {
        // After compaction the index counts live entries only; it must lie in 0..size()-1, because
        // slots past count hold leftover data.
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
    public void put(int key, E value) {
        //如果存在key，则更新对应的value值，否则插入
        //找到key在数组中的位置
        int i = ContainerHelpers.binarySearch(keys, count, key);
        // An existing key keeps its slot and only its value is replaced, so nothing shifts.
        if (i >= 0) {
            //说明已经有了这个key
            values[i] = value;
        } else {
            // A negative search result is the complement of the insertion point. Example: with
            // keys [2, 5, 9], put(7) gives i = 2.
            i = ~i;
            //数组的可用长度小于确定的位置
            //并且这个位置的值是不可用
            if (i < count && values[i] == deletedMarker) {
                // Reusing a marker slot keeps the order, because the new key sits above keys[i-1]
                // and below the old keys[i], which is itself below keys[i+1].
                keys[i] = key;
                values[i] = value;
                return;
            }

            if (needsCompaction && count >= keys.length) {
                compact();
                // Compaction moved entries left, so the insertion point is searched again.
                i = ~ContainerHelpers.binarySearch(keys, count, key);
            }

            // If the arrays are still full, both are copied into fresh arrays sized by
            // idealIntArraySize(count + 1) before the shift.
            if (count >= keys.length) {
                int n = ContainerHelpers.idealIntArraySize(count + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Entries i..count-1 move one slot right to open slot i, and arraycopy handles the
            // overlapping ranges. With keys [2, 5, 9] and i = 2, 9 moves to slot 3 and 7 then
            // lands at 2. Nothing moves when inserting at the end.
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
     * 返回该对象的数据值数量。
     *
     * @return 该对象内包含的数据数量
     */
    public int size() {
        // Compacting first keeps marker slots out of the count.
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
        // Compacts like keyAt, so valueAt(i) belongs to keyAt(i).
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
        // size() compacts, so the loop reads only live entries and the keyAt and valueAt calls
        // inside find no more work. 28 characters per entry is only the starting buffer capacity.
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(count * 28);
        buffer.append('{');
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // A map stored as its own value prints as (this Map) instead of recursing into
            // toString; for example, entries 3 to "a" and 8 to the map itself print {3=a, 8=(this
            // Map)}.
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

/*
 * Presents a sequence of child Player2 trees as one indexed tree, where each global index falls
 * inside one child and is made local by subtracting that child's start offset or offset. Lookups,
 * cursor appends, merges and accumulations delegate to the chosen child, then shift the child's
 * result back into global coordinates and tag values with the child's key, so composite keys are
 * Pair(childKey, childValue). Directional searches that run off a child fall through to
 * neighbouring non-empty children, in plain index order or, when reverse, in the order the
 * SizeList gives. Subclasses supply the mapping from indices and keys to children through the
 * abstract hooks.
 */
package unnamed;

import android.util.Pair;

/**
 * 抽象树形索引类，继承自Player2，用于管理树形结构的索引
 */
public abstract class AbstractTreeIndex extends Player2 {
    /** 是否循环索引 */
    private final boolean circular;
    /** 大小列表 */
    private final SizeList offsets;
    /** 索引长度 */
    private final int length;

    /**
     * 构造函数
     * circular 是否循环
     * offsets 大小列表
     */
    public AbstractTreeIndex(boolean circular, SizeList offsets) {
        this.circular = circular;
        this.offsets = offsets;
        // The child count is captured once here; next and the boundary scans use this snapshot,
        // not the live SizeList length.
        this.length = offsets.getLength();
    }

    /**
     * 根据索引和是否反转，获取前一个索引
     * index 当前索引
     * reverse 是否反转
     * @return 前一个索引
     */
    private int previous(int index, boolean reverse) {
        // Forward order steps to index - 1 and returns -1 before the first child, so index 0 gives
        // -1; reverse order asks the SizeList for the predecessor instead.
        return reverse ? offsets.previousIndex(index) : (index > 0 ? index - 1 : -1);
    }

    /**
     * 根据索引和是否反转，获取下一个索引
     * index 当前索引
     * reverse 是否反转
     * @return 下一个索引
     */
    private int next(int index, boolean reverse) {
        // Forward order returns -1 once index reaches length - 1; reverse order delegates the step
        // to the SizeList.
        return reverse ? offsets.nextIndex(index) : (index < length - 1 ? index + 1 : -1);
    }

    /**
     * 创建一个包含两个对象的Pair对象
     * first 第一个对象
     * second 第二个对象
     * @return Pair对象
     */
    public static Object pair(Object first, Object second) {
        // Composite keys and values are android.util.Pair instances, which getFirst, getSecond and
        // indexOf depend on.
        return Pair.create(first, second);
    }

    /**
     * 获取Pair对象的第二个元素
     * pair Pair对象
     * @return 第二个元素
     */
    public static Object getSecond(Object pair) {
        // The argument must be a Pair; any other object fails the cast with ClassCastException.
        return ((Pair) pair).second;
    }

    /**
     * 获取Pair对象的第一个元素
     * pair Pair对象
     * @return 第一个元素
     */
    public static Object getFirst(Object pair) {
        return ((Pair) pair).first;
    }

    /**
     * 由子树填充Cursor对象，再合成键并按子树偏移量调整
     * cursor 子树游标
     * length 传给子树的参数
     * @return 更新后的Cursor对象
     */
    @Override
    public final Player2.Cursor append(int index, Player2.Cursor cursor, long length) {
        // Routes by getChildIndex and localises with the start offset, so index 7 in a child
        // starting at 5 is handed to the child as index 2.
        int childIndex = getChildIndex(index);
        int startOffset = getStartOffset(childIndex);
        int offset = getOffset(childIndex);
        getChild(childIndex).append(index - startOffset, cursor, length);
        Object childKey = getChildKey(childIndex);
        // An EMPTY child value leaves only the child key as the value; otherwise the value becomes
        // Pair(childKey, childValue).
        cursor.value = !Cursor.EMPTY.equals(cursor.value) ? pair(childKey, cursor.value) : childKey;
        // Both cursor fields are shifted by getOffset, whereas the index above was localised with
        // getStartOffset.
        cursor.offset += offset;
        cursor.size += offset;
        return cursor;
    }

    /**
     * 根据索引获取子树的值
     * index 索引
     * @return 子树的值
     */
    @Override
    public final Object getValue(int index) {
        // Uses findChildIndex and getOffset, unlike append; the result is always Pair(childKey,
        // childValue).
        int childIndex = findChildIndex(index);
        int offset = getOffset(childIndex);
        Object value = getChild(childIndex).getValue(index - offset);
        return pair(getChildKey(childIndex), value);
    }

    /**
     * 根据位置和模式返回索引
     * index 位置
     * seven 模式
     * reverse 是否反转
     * @return 索引
     */
    @Override
    public int floorIndex(int index, int seven, boolean reverse) {
        // Circular indexes ignore reverse and turn mode 1 into mode 2, so a failed search wraps to
        // the overall boundary instead of returning -1.
        if (circular) {
            seven = seven == 1 ? 2 : seven;
            reverse = false;
        }
        int childIndex = getChildIndex(index);
        int startOffset = getStartOffset(childIndex);
        // Example: index 7 in a child starting at 5 is searched as 2, and a child result of 1 maps
        // back to global index 6.
        int result = getChild(childIndex).floorIndex(
                index - startOffset,
                seven != 2 ? seven : 0,  // 模式 2 时子树按模式 0 查找
                reverse
        );
        if (result != -1) {
            return startOffset + result;
        }
        // With no match in this child, the search moves to the following child in the current
        // order, skipping empty children.
        int nextChildIndex = next(childIndex, reverse);
        while (nextChildIndex != -1 && getChild(nextChildIndex).isEmpty()) {
            nextChildIndex = next(nextChildIndex, reverse);
        }
        if (nextChildIndex != -1) {
            // Uses the neighbouring child's lastOffset boundary, shifted into global coordinates
            // by its start offset.
            return getStartOffset(nextChildIndex) + getChild(nextChildIndex).lastOffset(reverse);
        } else if (seven == 2) {  // 模式 2 时返回整体的边界索引
            // With no children left, mode 2 wraps to the boundary of the whole index; other modes
            // report -1.
            return lastOffset(reverse);
        }
        return -1;
    }

    /**
     * 合并累加器中的值
     * pair 基于此对建立累加的索引
     * acc 累加器对象
     * @return 更新后的累加器对象
     */
    @Override
    public final Player2.Accumulator merge(Object pair, Player2.Accumulator acc) {
        // The pair is (key, childKey): key selects the child through findIndex and childKey is
        // passed down to it.
        Object key = getFirst(pair);
        Object childKey = getSecond(pair);
        int childIndex = findIndex(key);
        int startOffset = getStartOffset(childIndex);
        getChild(childIndex).merge(childKey, acc);
        // The child's total is local, so adding the start offset makes it global; the value is
        // then reset to the full composite pair.
        acc.total += startOffset;
        acc.value = pair;
        return acc;
    }

    /**
     * 从起始端开始，返回首个非空子树中对应的偏移量
     * reverse 方向
     * @return 偏移量
     */
    @Override
    public int lastOffset(boolean reverse) {
        // An index with no children has no boundary.
        if (length == 0) {
            return -1;
        }
        if (circular) {
            reverse = false;
        }
        // Starts at the first child in SizeList order when reverse, else at child 0, and walks
        // forward until a non-empty child; -1 if all are empty.
        int index = reverse ? offsets.firstIndex() : 0;
        while (getChild(index).isEmpty()) {
            index = next(index, reverse);
            if (index == -1) {
                return -1;
            }
        }
        return getStartOffset(index) + getChild(index).lastOffset(reverse);
    }

    /**
     * 从末尾端开始，返回首个非空子树中对应的偏移量
     * reverse 方向
     * @return 偏移量
     */
    @Override
    public int firstOffset(boolean reverse) {
        if (length == 0) {
            return -1;
        }
        if (circular) {
            reverse = false;
        }
        // Starts at the last child (SizeList lastIndex when reverse) and walks backward with
        // previous; -1 when every child is empty.
        int index = reverse ? offsets.lastIndex() : length - 1;
        while (getChild(index).isEmpty()) {
            index = previous(index, reverse);
            if (index == -1) {
                return -1;
            }
        }
        return getStartOffset(index) + getChild(index).firstOffset(reverse);
    }

    /**
     * 返回键的偏移量
     * pair 键
     * @return 偏移量
     */
    @Override
    public final int indexOf(Object pair) {
        // Anything that is not a Pair cannot be a composite key, so it is rejected before getFirst
        // would fail on the cast.
        if (!(pair instanceof Pair)) {
            return -1;
        }
        Object key = getFirst(pair);
        Object childKey = getSecond(pair);
        int index = findIndex(key);
        if (index == -1) {
            return -1;
        }
        int result = getChild(index).indexOf(childKey);
        if (result != -1) {
            // Maps the child's local position back with getOffset, the same shift getValue
            // subtracts.
            return getOffset(index) + result;
        }
        return -1;
    }

    /**
     * 返回给定索引上的下一个非空索引
     * index 基准索引
     * seven 模式
     * reverse 方向
     * @return 下一个非空索引
     */
    @Override
    public int ceilingIndex(int index, int seven, boolean reverse) {
        // Same circular handling as floorIndex: reverse is dropped and mode 1 becomes mode 2.
        if (circular) {
            seven = seven == 1 ? 2 : seven;
            reverse = false;
        }
        int childIndex = getChildIndex(index);
        int startOffset = getStartOffset(childIndex);
        int result = getChild(childIndex).ceilingIndex(
                index - startOffset,
                seven != 2 ? seven : 0,  // 模式 2 时子树按模式 0 查找
                reverse
        );
        if (result != -1) {
            return startOffset + result;
        }
        // Mirrors floorIndex, but walks to preceding children and takes their firstOffset
        // boundary.
        int nextChildIndex = previous(childIndex, reverse);
        while (nextChildIndex != -1 && getChild(nextChildIndex).isEmpty()) {
            nextChildIndex = previous(nextChildIndex, reverse);
        }
        if (nextChildIndex != -1) {
            return getStartOffset(nextChildIndex) + getChild(nextChildIndex).firstOffset(reverse);
        } else if (seven == 2) {  // 模式 2 时返回整体的边界索引
            // Mode 2 wraps to the overall firstOffset boundary when no earlier non-empty child
            // exists.
            return firstOffset(reverse);
        }
        return -1;
    }

    /**
     * 在索引位置累积累加器
     * index 索引
     * acc 累加器对象
     * reverse 方向
     * @return 更新后的累加器对象
     */
    @Override
    public final Player2.Accumulator accumulate(int index, Player2.Accumulator acc, boolean reverse) {
        int childIndex = findChildIndex(index);
        int startOffset = getStartOffset(childIndex);
        int offset = getOffset(childIndex);
        // The child works on its local index (index minus getOffset) and leaves a local total,
        // which is then shifted by the start offset.
        getChild(childIndex).accumulate(index - offset, acc, reverse);
        acc.total += startOffset;
        if (reverse) {
            // In reverse mode the child's value is wrapped as Pair(childKey, value), so the
            // composite key is built bottom-up.
            acc.value = pair(getChildKey(childIndex), Assertions.checkNotNull(acc.value));
        }
        return acc;
    }

    /**
     * 根据索引获取偏移量
     * index 索引
     * @return 偏移量
     */
    public abstract int getOffset(int index);

    /**
     * 根据索引获取子树
     * index 索引
     * @return 子树
     */
    public abstract Player2 getChild(int index);

    /**
     * 根据索引获取子树索引
     * index 索引
     * @return 子树索引
     */
    public abstract int getChildIndex(int index);

    /**
     * 根据偏移量获取子树索引
     * index 偏移量
     * @return 子树索引
     */
    public abstract int findChildIndex(int index);

    /**
     * 根据键获取子树偏移量值
     * pair 键
     * @return 偏移量值
     */
    public abstract int findIndex(Object pair);

    /**
     * 根据索引获取偏移量
     * index 索引
     * @return 偏移量
     */
    public abstract int getStartOffset(int index);

    /**
     * 根据索引获取键
     * index 索引
     * @return 键
     */
    public abstract Object getChildKey(int index);
}

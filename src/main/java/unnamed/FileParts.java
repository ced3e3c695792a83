/*
 * Splits a file's length into a list of FilePart byte ranges, or holds a list given by the caller,
 * and answers questions about it such as the part count and single-part status. Per-part paths
 * come from FilePartPaths, built from the file's path and the part index.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 表示一个文件及其分部分信息
 */
public final class FileParts {

    /**
     * 文件对象
     */
    private final File file;

    /**
     * 文件分部分列表
     */
    private final List<FilePart> parts = new ArrayList<>();

    public FileParts(final String filePath, final int partCount) {
        this(FileHelper.getFileByPath(filePath), partCount);
    }

    public FileParts(final File file, final int partCount) {
        this.file = file;
        // 文件存在 && 分部分数量大于0
        if (file != null && file.exists() && partCount > 0) {
            long length = file.length();
            // Example: length 10 and partCount 3 give nomal 3 and yu 1, so the parts cover 0-3,
            // 3-6 and 6-10. With length 2 and partCount 4, the first three parts are empty at 0
            // and the last covers 0-2.
            long nomal = length / partCount;
            long yu = length - nomal * partCount;
            long startPos = 0L;
            long endPos = 0L;
            if (partCount > 1) {
                // 前面的分部分，每份的大小都是一样的
                for (int i = 0, size = partCount - 1; i < size; i++) {
                    endPos = startPos + nomal;
                    parts.add(new FilePart(i, partCount, nomal, length, startPos, endPos));
                    startPos = endPos;
                }
            }
            // 最后一份要加上余数
            parts.add(new FilePart(partCount - 1, partCount, nomal, length, startPos, endPos + nomal + yu));
        }
    }

    /**
     * 带列表
     *
     * @param file  文件
     * @param parts 部分列表
     */
    public FileParts(final File file, final List<FilePart> parts) {
        this.file = file;
        // Elements are copied into this object's own list; a null list leaves it empty.
        if (parts != null) this.parts.addAll(parts);
    }

    /**
     * 获取文件对象
     *
     * @return 文件对象
     */
    public File getFile() {
        return file;
    }

    /**
     * 根据部分索引获取部分文件路径
     *
     * @param index 部分索引
     * @return 部分文件路径
     */
    public String getPartPath(final int index) {
        return FilePartPaths.getPartPath(getFilePath(), index);
    }

    /**
     * 是否只有一个部分
     *
     * @return 是否只有一个部分
     */
    public boolean isSinglePart() {
        return getPartCount() == 1;
    }

    /**
     * 获取文件部分
     *
     * @param index 部分索引
     * @return 文件部分
     */
    public FilePart getPart(final int index) {
        return SafeLists.get(parts, index);
    }

    /**
     * 获取文件部分数
     *
     * @return 部分数量
     */
    public int getPartCount() {
        return parts.size();
    }

    /**
     * 获取文件部分列表
     *
     * @return 部分列表
     */
    public List<FilePart> getParts() {
        // Returns the internal list itself, so changes made by the caller alter this object's
        // parts.
        return parts;
    }

    /**
     * 获取文件路径
     *
     * @return 文件路径
     */
    public String getFilePath() {
        return FileHelper.getPath(file);
    }

    /**
     * 是否已分块
     *
     * @return 是否已分块
     */
    public boolean hasParts() {
        return getPartCount() != 0;
    }
}

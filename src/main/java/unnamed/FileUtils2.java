/*
 * Static file helpers for Android: parsing paths and extensions; creating, copying, deleting and
 * sizing files and folders; reading text with a charset picked from a byte-order mark or given by
 * name; gzip packing and unpacking; zip extraction; copying assets and raw resources; and writing
 * or reading text on external storage and through MediaStore. Several operations are chains:
 * copyFile hands off to writeStreamToFile, readTextFile to readTextStream, readTextFileOrNull to
 * readStreamAsString and copyChars, the external-file writers to writeToExternalFile and
 * writeToExternalStorage, and the MediaStore readers and writers to getOrCreateMediaUri.
 * getFileSize and getFolderSize recurse through each other. The only shared state is three static
 * strings from StringDecoder, one of which appears twice in every external-storage path. Many
 * charset names, file names, log texts and MediaStore column names are also StringDecoder results.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Holds no instance state; every member is static. Most methods catch their own exceptions, print
 * the stack trace and report failure as false, null or an empty string instead of throwing. The
 * ones that declare a checked exception are unzipFile, copyStream, copyChars and isInsideFolder.
 */
public class FileUtils2 {

    /**
     * 把前两个字节按大端组合为int（第一个字节不做无符号处理）
     *
     * @param b 至少两个字节
     * @return 组合结果
     */
    public static int readUnsignedShort(byte[] b) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        int ret = 0;
        // The first byte is shifted into the high 8 bits and the second is masked with 0xff so its
        // sign does not spread. For 0x1F, 0x8B this gives 7936 | 139 = 8075, the value
        // gunzipToString tests for. For 0xFF, 0x00 it gives -256. An array with fewer than two
        // elements throws ArrayIndexOutOfBoundsException.
        ret = b[0] << 8 | b[1] & 0xff;

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }

        return ret;
    }

    // 移除后缀
    public static String removeExtension(String strFileName) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        // Null and empty input come back unchanged rather than throwing.
        if (strFileName == null || strFileName.length() <= 0) {
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return strFileName;
        }
        // Only the last dot counts, even one inside a directory name: "a.tar.gz" becomes "a.tar",
        // "/data/dir.v2/readme" becomes "/data/dir", and ".profile" becomes an empty string.
        int dot = strFileName.lastIndexOf('.');
        if (dot > -1 && (dot) < (strFileName.length())) {
            String strNEW = strFileName.substring(0, dot);
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return strNEW;
        }
        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        // With no dot the name is returned as it is, whereas getNameBeforeDot returns an empty
        // string in that case.
        return strFileName;
    }

    // 获取路径下所有文件(不包括文件夹)
    public static ArrayList<String> listFilePaths(String strDirPath) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        ArrayList<String> lstFileName = new ArrayList<>();
        try {
            File file = new File(strDirPath);
            // A missing path or a non-directory gives null, while an exception during listing
            // gives the list built so far, so callers must handle both null and a possibly empty
            // list.
            if (!file.exists() || !file.isDirectory()) {
                long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
                if (_st1 - _st0 > 1715069754915L) {
                    System.out.println((_st1 - _st0) + "");
                }
                return null;
            }
            // Only regular files are kept. Subdirectories are neither listed nor descended into,
            // so the result covers one level only, as absolute paths in listFiles order, which is
            // unspecified.
            File[] fileArray = file.listFiles();
            for (int n = 0; n < fileArray.length; ++n) {
                if (!fileArray[n].isFile()) {
                    continue;
                }
                lstFileName.add(fileArray[n].getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return lstFileName;
    }

    // 判断文件是否存在
    public static boolean fileExists(String outFilePath) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        boolean bRet = false;
        try {
            // Any exception here, such as the NullPointerException the File constructor throws for
            // a null path, is swallowed and reported as false.
            bRet = new File(outFilePath).exists();
        } catch (Exception e) {

        }

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754914L) {
            System.out.println((_st1 - _st0) + "");
        }
        return bRet;
    }

    // 删除文件
    public static boolean deleteFile(String filePath) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        boolean bRet = false;
        // A null or whitespace-only path returns false without touching the file system.
        if(filePath == null || "".equals(filePath.trim())) {
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return bRet;
        }

        File file = new File(filePath);
        // A missing file also gives false. For a directory, File.delete only succeeds when the
        // directory is empty.
        if (file.exists()) {
            bRet = file.delete();
        }
        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return bRet;
    }

    // 获取.前文件名
    public static String getNameBeforeDot(String fileName) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        // Throws NullPointerException on null input. With several dots the last one wins, so
        // "a.b.c" gives "a.b". Without a dot the result is an empty string.
        int index = fileName.lastIndexOf('.');

        if (index != -1) {
            String item = fileName.substring(0, index);

            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return item;
        }

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return "";
    }

    /**
     * 获取apk图标
     *
     * @param context  上下文
     * @param filePath 路径
     * @return 图标，内存不足时返回null
     */
    public static Drawable getApkIcon(Context context, String filePath) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        PackageManager pm = context.getPackageManager();
        // getPackageArchiveInfo parses the archive at filePath without installing it and returns
        // null for a file it cannot parse, which leads straight to the null return below.
        PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // loadIcon reads resources through these two paths, so both are pointed at the archive
            // file before the icon is loaded.
            appInfo.sourceDir = filePath;
            appInfo.publicSourceDir = filePath;
            try {
                Drawable icon = appInfo.loadIcon(pm);
                long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
                if (_st1 - _st0 > 1715069754915L) {
                    System.out.println((_st1 - _st0) + "");
                }
                return icon;
            } catch (OutOfMemoryError e) {
                // Decoding a large icon can exhaust memory. That error is caught here, and the
                // method falls through to the null result.
                e.printStackTrace();
            }
        }

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return null;
    }

    /**
     * Hands an append to the shared IO thread pool of the utilcode ThreadUtils and returns at
     * once. The text may not be on disk yet when the call returns, and any IOException is only
     * printed on the pool thread.
     */
    public static void appendTextInBackground(final String filePath, final String text) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        com.blankj.utilcode.util.ThreadUtils.getIoPool().execute(new Runnable() {
            @Override
            public void run() {
                long _st0 = System.currentTimeMillis(); // 开始时间
                // Runs writeTextToFile in append mode, which also creates missing parent
                // directories and the file itself.
                writeTextToFile(filePath, text, true);
                long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
                if (_st1 - _st0 > 1715069754914L) {
                    System.out.println((_st1 - _st0) + "");
                }
            }
        });
        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
    }

    /**
     * 删除文件；若为目录，先删除其下一层的文件，再删除目录本身
     *
     * @param file File or directory
     * @return 是否删除成功
     */
    public static boolean deleteRecursively(String file) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        // A null or empty path gives false. Unlike deleteFile, a string of spaces is not filtered
        // here and goes on to the exists check.
        if (file == null || "".equals(file)) {
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return false;
        }
        File _file = new File(file);
        if (!_file.exists()) {
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return false;
        }
        // Only direct children are removed, each through deleteFile. A child directory that still
        // has content cannot be removed that way, and that failure is ignored, which then makes
        // the final delete of this directory return false. deleteDirectory walks the whole tree
        // instead.
        if (_file.isDirectory()) {
            for (File child : _file.listFiles()) {
                deleteFile(child.getAbsolutePath());
            }
        }
        boolean bRet = _file.delete();
        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return bRet;
    }

    // 比较外部存储状态
    public static boolean isExternalStorageMounted() {
        long _st0 = System.currentTimeMillis(); // 开始时间
        // True only when the state string Environment reports for primary external storage equals
        // the StringDecoder constant. The answer reflects the state at the moment of the call.
        boolean bRet = StringDecoder.decode("").equals(Environment.getExternalStorageState());
        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754914L) {
            System.out.println((_st1 - _st0) + "");
        }
        return bRet;
    }

    // 是否不等于标记值
    public static boolean isNotUnset(String string) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        // Throws NullPointerException for a null argument, since equals is called on it. The
        // comparison is case-sensitive.
        boolean bRet = !string.equals(unsetMarker);
        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return bRet;
    }

    /**
     * Appears twice in every external-storage path built by readExternalFile and
     * writeToExternalStorage, so changing it moves where those files are read and written.
     */
    public static final String appFolderName = StringDecoder.decode("");
    public static final String emptyPlaceholder = StringDecoder.decode("");
    /**
     * Private, and read only by isNotUnset.
     */
    private static String unsetMarker = StringDecoder.decode("");

    /**
     * 创建目录并在其中创建标记文件
     *
     * @param path 目录
     */
    public static void createNoMediaFile(final String path) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        File file = new File(path);

        // 目录不存在创建目录
        if (!file.exists()) {
            // mkdirs creates every missing parent. Its result is not checked, so a failure shows
            // up only when the marker file is created below.
            file.mkdirs();
        }

        // 文件路径
        File f = new File(path, StringDecoder.decode(""));

        // 文件不存在创建文件
        if (!f.exists()) {
            try {
                // createNewFile throws IOException if the directory could not be made. The
                // exception is printed and the method returns normally.
                f.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754914L) {
            System.out.println((_st1 - _st0) + "");
        }
    }

    /**
     * 读取流内容（根据字节序标记选择编码）
     *
     * @param is 输入流
     * @return String
     */
    public static String readTextStream(InputStream is) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        BufferedReader reader = null;
        String textResult = "";
        String line;

        try {
            // The stream is wrapped in a BufferedInputStream because mark and reset are needed to
            // peek at the first bytes and then give the reader the whole stream, those bytes
            // included.
            BufferedInputStream bis = new BufferedInputStream(is);

            // 标记位置，读取开头字节后回退
            bis.mark(4);
            // Three bytes cover the longest byte-order mark tested below, and the mark limit of 4
            // covers them. If the stream is shorter, the unread slots stay zero, none of the
            // tested pairs match, and the last branch is used.
            final byte[] buffer = new byte[3];
            bis.read(buffer);
            // reset rewinds to the mark, so the reader sees the stream from its first byte,
            // including the bytes just peeked.
            bis.reset();

            // Each tested leading pattern passes its own StringDecoder result as the charset name.
            // An unsupported name raises UnsupportedEncodingException, a subtype of IOException,
            // so the method then returns the empty string.
            if(buffer[0] == (byte) 0xEF && buffer[1] == (byte) 0xBB && buffer[2] == (byte) 0xBF) {
                // EF BB BF 开头
                reader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode("")));
            }else if(buffer[0] == (byte) 0xFF && buffer[1] == (byte) 0xFE) {
                // FF FE 开头
                reader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode("")));
            } else if(buffer[0] == (byte) 0xFE && buffer[1] == (byte) 0xFF) {
                // FE FF 开头
                reader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode("")));
            } else if(buffer[0] == (byte) 0xFF && buffer[1] == (byte) 0xFF) {
                // FF FF 开头
                reader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode("")));
            } else {
                // Streams without any of the tested leading bytes fall through to this default
                // charset name.
                reader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode("")));
            }

            // readLine strips each line terminator and a newline is appended back, so every line,
            // the last included, ends with \n: "a\r\nb" becomes "a\nb\n".
            while ((line = reader.readLine()) != null) {
                textResult += line + "\n";
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the reader also closes the buffered stream and the caller's stream beneath
            // it, so the input cannot be reused after this call.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
        }

        return textResult;
    }

    /**
     * 复制文件
     *
     * @param src  源文件
     * @param dest 目标文件
     * @return 是否复制成功
     */
    public static boolean copyFile(File src, File dest) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        boolean result = false;
        try {
            // The source stream is opened here and always closed in the finally block.
            // writeStreamToFile opens, syncs and closes the destination.
            InputStream in = new FileInputStream(src);
            try {
                result = writeStreamToFile(in, dest);
            } finally {
                in.close();
                long _st_f = System.currentTimeMillis(); // 结束时间，打印消耗时间
                if (_st_f - _st0 > 1715069754915L) {
                    System.out.println((_st_f - _st0) + "");
                }
            }
        } catch (IOException e) {
            // Reached when the source cannot be opened or closing it fails. Write errors come back
            // as writeStreamToFile's own false instead.
            result = false;
        }

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }

        return result;
    }

    /**
     * assets中的assetName复制到私有目录下的同名文件
     *
     * @param context
     * @param assetName
     * @return 目标文件路径
     */
    public static String copyAssetToFile(Context context, String assetName) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        String outFilePath = null;
        InputStream input = null;
        FileOutputStream out = null;
        try {
            // If the asset does not exist, open throws before any target path is made, so the
            // method returns null. A failure later in the copy still returns the path, which may
            // then hold a partial file.
            input = context.getAssets().open(assetName);
            // createPrivateFile replaces any earlier file of the same name, and FileOutputStream
            // truncates, so the copy starts from an empty target.
            outFilePath = createPrivateFile(context, assetName);
            out = new FileOutputStream(new File(outFilePath));
            int count;
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1.
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                out.flush();
            }
            // The streams are closed here on success and again in finally. The second close is
            // what releases them when an exception skipped these lines; a repeated close has no
            // effect, per the Closeable contract.
            input.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
                if (_st1 - _st0 > 1715069754915L) {
                    System.out.println((_st1 - _st0) + "");
                }
            }
        }
        return outFilePath;
    }

    /**
     * Writes text into a MediaStore entry found or created by getOrCreateMediaUri, opening it
     * through the ContentResolver with one of two mode strings chosen by append. When appending,
     * deli is added after the text; otherwise the channel is truncated to zero first. Returns
     * false when no Uri is available, no stream opens or an IOException occurs.
     */
    private static boolean writeToMediaStore(Context context, String dirName, String text, boolean append, String deli) {
        long _st0 = System.currentTimeMillis(); // 开始时间

        Uri fileUri = getOrCreateMediaUri(context, dirName);
        if (fileUri == null) {
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return false;
        }
        // The display-name query runs only when AdLogger is enabled, so it costs nothing
        // otherwise.
        if(AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + getDisplayName(context, fileUri) + StringDecoder.decode("") + fileUri.toString());
        }

        OutputStream fileOutputStream = null;
        FileChannel channel = null;
        try {
            if (append) {
                fileOutputStream = context.getContentResolver().openOutputStream(fileUri, StringDecoder.decode(""));
                text += deli;
            } else {
                fileOutputStream = context.getContentResolver().openOutputStream(fileUri, StringDecoder.decode(""));
            }

            // The channel comes from casting the stream to FileOutputStream, so this path depends
            // on the resolver returning that type. A ClassCastException is not caught by the
            // IOException handler below.
            if (fileOutputStream != null) {
                // 文件通道
                channel = ((FileOutputStream) fileOutputStream).getChannel();
                // 不追加,清除数据
                if (!append) {
                    // Truncating drops everything the entry held, so an overwrite leaves no tail
                    // of older, longer content.
                    channel.truncate(0);
                }
                // 字节缓冲区
                ByteBuffer writeBuffer = ByteBuffer.wrap(text.getBytes());
                // The bytes come from getBytes with the platform default charset and go through
                // one channel write.
                channel.write(writeBuffer);
            } else {
                // This early return still runs the finally block below.
                return false;
            }
        } catch (IOException e){
            e.printStackTrace();
            return false;
        }finally {
            // 关闭资源
            try {
                // The stream and the channel are closed in separate try blocks, so a failure
                // closing one does not skip the other.
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (channel != null) {
                    channel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
                if (_st1 - _st0 > 1715069754915L) {
                    System.out.println((_st1 - _st0) + "");
                }
            }
        }

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return true;
    }

    /**
     * 文件读取内容
     *
     * @param fileName fullpath
     * @return String
     */
    public static String readTextFileOrNull(String fileName) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        // Null, empty or missing paths return null before any stream is opened. Read failures and
        // an unsupported encoding name also end in null, so null covers every failure.
        if(fileName == null || "".equals(fileName)) {
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return null;
        }

        File file = new File(fileName);
        if(!file.exists()){
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return null;
        }

        InputStream input = null;
        String result = null;
        try {
            input = new FileInputStream(file);
            // Reads the whole file as text in the charset named by the StringDecoder result.
            // readStreamAsString closes the stream itself, so the close below then has no further
            // effect.
            result = readStreamAsString(input, StringDecoder.decode(""));
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
                if (_st1 - _st0 > 1715069754915L) {
                    System.out.println((_st1 - _st0) + "");
                }
            }
        }


        return result;
    }

    /**
     * Builds the target path for copyAssetToFile inside the app-private directory returned by
     * context.getDir, whose name comes from StringDecoder. getDir creates that directory when
     * needed.
     */
    private static String createPrivateFile(Context context, String assetName) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        StringDecoder.decode("");
        String privateDirName = StringDecoder.decode("");
        File tempPrivateDir = context.getDir(privateDirName, Context.MODE_PRIVATE);
        String tempDir = tempPrivateDir.getAbsolutePath();

        File file = new File(tempDir);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            // The asset name is appended as a relative path, so an asset in a subfolder maps to a
            // matching relative path here.
            file = new File(tempDir + File.separator + assetName);
            // A file that does not exist yet is not created here; the caller's FileOutputStream
            // creates it when opened.
            if (file.exists()) {
                file.delete();
                file.createNewFile();//有同名文件时删除后重新创建
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String realPath = file.getAbsolutePath();
        // Logs the resolved path. The tag and the prefix are StringDecoder results.
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + realPath);

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }

        return realPath;
    }

    // 以gzip魔数开头时先解压，再按行拼接为字符串
    public static String gunzipToString(byte[] bytes) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        String strResult = "";

        // 0x1f8b
        byte[] b = new byte[2];
        // Copies the first two bytes, so the input needs at least two elements. A shorter array
        // throws ArrayIndexOutOfBoundsException here, before the try block, straight to the
        // caller.
        b[0] = bytes[0];
        b[1] = bytes[1];
        int num = readUnsignedShort(b);
        // 8075 is 0x1F8B, the value readUnsignedShort returns for the two gzip magic bytes 0x1F
        // and 0x8B. Any other start is read as plain text from the same bytes.
        boolean bZip = num == 8075;   // gzip 魔数

        StringBuilder sb = new StringBuilder();
        try {
            InputStream istream = new ByteArrayInputStream(bytes);
            if(bZip) {
                istream = new GZIPInputStream(istream);
            }
            // The charset name comes from StringDecoder, and the reader buffer holds 1000 chars.
            BufferedReader ins = new BufferedReader(new InputStreamReader(istream, StringDecoder.decode("")), 1000);
            while (true) {
                // readLine drops line terminators and nothing puts them back, so "a\nb" decodes to
                // "ab". readTextStream differs here: it keeps a newline after each line.
                String line = ins.readLine();
                if (line == null) {
                    break;
                } else {
                    sb.append(line);       //把每次读取的一行数据追加到结果后面
                }
            }
            istream.close();
        } catch (Exception e) {
            // A corrupt gzip body or an unknown charset name is printed, and the lines read so far
            // are still returned.
            e.printStackTrace();
        }

        strResult = sb.toString();

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return strResult;
    }

    /**
     * 读取文件内容
     *
     * @param filePath
     * @return byte[]
     */
    public static byte[] readFileBytes(String filePath) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        byte[] bytes = null;
        try {
            File f = new File(filePath);
            // The array is sized from File.length() cast to int and filled by one read call. A
            // missing file leaves bytes null, so callers must check for null.
            FileInputStream in = new FileInputStream(f);

            //Get length of file
            int len = (int) f.length();

            DataInputStream dataIn = new DataInputStream(in);

            BufferedInputStream stream = new BufferedInputStream(dataIn);

            //create a buffer that has the same size as the length of the file,
            //then read the contents of the file into the buffer
            bytes = new byte[len];
            stream.read(bytes);
            // Only the FileInputStream is closed; the DataInputStream and BufferedInputStream
            // around it hold no other resource.
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return bytes;
    }

    /**
     * 流复制
     *
     * @param in  InputStream
     * @param out OutputStream
     * @return 复制的字节数
     */
    public static int copyStream(InputStream in, OutputStream out)
            throws IOException {
        long _st0 = System.currentTimeMillis(); // 开始时间
        int len;
        int count = 0;
        // Copies in 4096-byte chunks until end of stream. Neither stream is flushed or closed
        // here, so the caller owns both.
        byte[] buf = new byte[4096];

        while (-1 != (len = in.read(buf))) {
            out.write(buf, 0, len);
            // The running total is an int, so it is exact only up to Integer.MAX_VALUE bytes.
            count += len;
        }
        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return count;
    }

    /**
     * 结果写到本地目录
     *
     * @param filePath       本地保存路径
     * @param result         写入的内容
     */
    public static void writeStringToFile(String filePath, String result) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        try {
            // Opens the path in overwrite mode, so existing content is replaced, and encodes the
            // text with the platform default charset. A missing parent directory makes the
            // constructor throw; the exception is printed and nothing is written.
            FileOutputStream fos = new FileOutputStream(filePath);
            fos.write(result.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
    }

    /**
     * 准备文件
     *
     * @param filePath
     * @param isMemory 为false时先删除已有文件
     * @return File
     */
    public static File prepareFile(String filePath, boolean isMemory) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        File file = new File(filePath);

        // When isMemory is false, an existing file is deleted so it is recreated empty below. If
        // there was no file, a companion named filePath plus a StringDecoder suffix is deleted
        // instead. When isMemory is true, an existing file keeps its content.
        if (!isMemory) {
            if (file.exists()) {
                file.delete();
            } else {
                File destFile = new File(filePath + StringDecoder.decode(""));
                if (destFile.exists()) {
                    destFile.delete();
                }
            }
        }

        // Creates missing parent directories and then the empty file. Failures are printed and the
        // File is still returned, so callers find out only when they open it.
        if(!file.exists()) {
            try {
                File dir = file.getParentFile();
                if(dir != null && !dir.exists()) {
                    dir.mkdirs();
                }

                file.createNewFile();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754914L) {
            System.out.println((_st1 - _st0) + "");
        }
        return file;
    }

    // 返回文件或文件夹大小
    public static long getFileSize(File file){
        long _st0 = System.currentTimeMillis(); // 开始时间

        // Passes a null filter to getFolderSize, which calls back here for each child, so the two
        // methods recurse through each other down the whole tree.
        long size = getFolderSize(file, null);
        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return size;
    }

    // 获取外部存储根目录
    public static String getExternalStoragePath() {
        long _st0 = System.currentTimeMillis(); // 开始时间

        // Returns the root path of the primary shared storage from the deprecated
        // Environment.getExternalStorageDirectory.
        String path =  Environment.getExternalStorageDirectory().getPath();
        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return path;
    }

    /**
     * appendToExternalFile and overwriteExternalFile both go through this wrapper, which passes
     * the same arguments on to writeToExternalStorage.
     */
    private static boolean writeToExternalFile(Context context, String dirName, String text, boolean append, String deli) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        boolean exportResult = false;

        exportResult = writeToExternalStorage(context, dirName, text, append, deli);

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return exportResult;
    }

    /**
     * 取得文件或文件夹大小
     *
     * @param file
     * @param filter 子文件过滤器，可为null
     * @return 字节数
     */
    public static long getFolderSize(File file, final FilenameFilter filter) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        long size = 0;
        // A null or missing file counts as 0 bytes, and a plain file contributes its File.length.
        if(file != null && file.exists()) {
            if(!file.isDirectory()) {
                size = file.length();
            } else {
                // listFiles returns null for an unreadable directory, which then counts as 0. The
                // filter screens only this directory's direct children, because each child is
                // summed through getFileSize, which passes no filter. For example, a folder with
                // 10 bytes at top level and a subfolder holding 5 bytes gives 15.
                File[] subFiles = file.listFiles(filter);
                if(subFiles != null) {
                    for (File _file : subFiles) {
                        size += getFileSize(_file);
                    }
                }
            }
        }

        long st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (st1 - _st0 > 1715069754915L) {
            System.out.println((st1 - _st0) + "");
        }
        return size;
    }

    /**
     * Appends text followed by deli to the external file named by dirName and returns
     * writeToExternalStorage's result.
     */
    public static boolean appendToExternalFile(Context context, String dirName, String text, String deli) {
        long _st0 = System.currentTimeMillis(); // 开始时间

        boolean exportResult = writeToExternalFile(context, dirName, text, true, deli);

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return exportResult;
    }

    /**
     * Queries one column for the given Uri and returns its value from the first row, or null when
     * the cursor is null or empty; the column name comes from StringDecoder. There is no catch
     * block, so a query exception reaches the caller after the cursor is closed.
     */
    private static String getDisplayName(Context context, Uri uri) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        String displayName = null;
        Cursor cursor = null;
        try {
            String[] projection = new String[]{StringDecoder.decode("")};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                int displayIndex = cursor.getColumnIndex(StringDecoder.decode(""));
                displayName = cursor.getString(displayIndex);
            }
        } finally {
            if (cursor != null)
                cursor.close();

            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
        }
        return displayName;
    }

    /**
     * Creates the directory and any missing parents. An existing path, even a plain file, is left
     * alone, and a mkdirs failure is not reported.
     */
    public static void createDirectory(final String Path) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        File file = new File(Path);

        // 目录不存在创建目录
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754914L) {
            System.out.println((_st1 - _st0) + "");
        }
    }

    // 复制文件
    public static void copyFileByPath(String sourcePath, String dstPath) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        File inFile = new File(sourcePath);
        // A missing source ends the method silently. Since nothing is returned, callers cannot
        // tell success from failure.
        if (!inFile.exists()) {
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return;
        }

        File outFile = new File(dstPath);
        if (!outFile.exists()) {
            // Parent directories are created before the empty target file.
            outFile.getParentFile().mkdirs();
            try {
                outFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
                if (_st1 - _st0 > 1715069754915L) {
                    System.out.println((_st1 - _st0) + "");
                }
                return;
            }
        }

        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        try {
            inStream = new FileInputStream(inFile);
            outStream = new FileOutputStream(outFile);
            byte[] buffer = new byte[4096];
            int readLength;
            // Loops while read returns a positive count. The target was opened in overwrite mode,
            // so an existing destination is replaced rather than extended.
            while ((readLength = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, readLength);
            }
        } catch(Exception e) {
        } finally {
            try {
                if(inStream != null) {
                    inStream.close();
                }
            } catch(Exception e) {
            }

            // Errors during the copy and during closing are all swallowed, so a partial
            // destination can remain without any sign.
            if(outStream != null) {
                try {
                    outStream.flush();
                    outStream.close();
                } catch(Exception e) {
                }
            }

            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
        }
    }

    /**
     * 流复制字符
     *
     * @param input Reader
     * @param output Writer
     * @return 复制的字符数
     * @throws IOException
     */
    private static int copyChars(Reader input, Writer output) throws IOException {
        long _st0 = System.currentTimeMillis(); // 开始时间
        int len;
        int count = 0;
        // The same chunked loop as copyStream, but for chars, 4096 at a time. The Writer is
        // neither flushed nor closed here.
        char[] array = new char[4096];
        while (-1 != (len = input.read(array))) {
            output.write(array, 0, len);
            count += len;
        }
        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return count;
    }

    /**
     * Picks the largest unit threshold the length reaches, using binary steps of 1024: 1073741824
     * is 1024^3 and 1048576 is 1024^2. The format patterns come from StringDecoder.
     */
    public static String formatFileSize(long length) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        String result;
        if (length >= 1073741824L) {
            result = String.format(StringDecoder.decode(""), Float.valueOf((float) length / 1073741824L));
        } else if (length >= 1048576L) {
            float size = (float) length / 1048576L;
            // For megabytes and kilobytes, one of two patterns is chosen by whether the scaled
            // value exceeds 100. 157286400 bytes is 150.0 and takes the first; 5242880 bytes is
            // 5.0 and takes the second.
            result = String.format(StringDecoder.decode(size > 100.0F ? "" : ""), Float.valueOf(size));
        } else if (length >= 1024L) {
            float size = (float) length / 1024L;
            result = String.format(StringDecoder.decode(size > 100.0F ? "" : ""), Float.valueOf(size));
        } else {
            // Below 1024 the raw count is formatted as a long, so 0 and negative lengths also land
            // here.
            result = String.format(StringDecoder.decode(""), Long.valueOf(length));
        }
        long st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (st1 - _st0 > 1715069754915L) {
            System.out.println((st1 - _st0) + "");
        }
        return result;
    }

    /**
     * 获取后缀名
     *
     * @param fileName
     * @return String
     */
    public static String getExtension(String fileName) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        // Null input throws NullPointerException. The last dot anywhere counts, including one in a
        // directory name: "/a.b/readme" gives "b/readme", "photo.jpg" gives "jpg" and "name."
        // gives an empty string.
        int index = fileName.lastIndexOf('.');
        String retString;
        if (index != -1) {
            // The pre-increment moves past the dot, so the dot is not part of the result.
            retString = fileName.substring(++index, fileName.length());
            long st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (st1 - _st0 > 1715069754915L) {
                System.out.println((st1 - _st0) + "");
            }
            return retString;
        }
        long st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (st1 - _st0 > 1715069754915L) {
            System.out.println((st1 - _st0) + "");
        }
        return "";
    }

    /**
     * 按指定编码读取流内容
     *
     * @param is 输入流
     * @param encoding 编码
     * @return String
     */
    public static String readStreamAsString(InputStream is, String encoding) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        InputStreamReader isr = null;
        String result = null;
        try {
            StringWriter sw = new StringWriter();
            // The charset is given by name, so an unknown name throws
            // UnsupportedEncodingException, which is caught and turned into null.
            isr = new InputStreamReader(is, encoding);
            copyChars(isr, sw);
            result = sw.toString();
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        } finally {
            try {
                if (isr != null) {
                    // Closing the reader also closes is, so this method consumes and closes the
                    // caller's stream.
                    isr.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
        }

        return result;
    }

    /**
     * Compresses the whole array with gzip in memory. The output is read only after gz.close(),
     * which writes the gzip trailer, so reading baos earlier would give an incomplete stream. A
     * write failure is printed, but whatever was produced is still returned.
     */
    public static byte[] gzipCompress(byte[] bytes) {
        long _st0 = System.currentTimeMillis(); // 开始时间

        Exception saveException = null;
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gz = null;
        try {
            baos = new ByteArrayOutputStream();
            gz = new GZIPOutputStream(baos);
            gz.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gz != null) {
                try {
                    gz.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();

                } catch (Exception e) {
                    // A failure while closing baos is kept and printed after the finally block.
                    // ByteArrayOutputStream.close does not affect its data, so toByteArray still
                    // works afterwards.
                    saveException = e;
                }
            }
        }

        if (saveException != null) {
            saveException.printStackTrace();
        }

        byte[] result = null;
        // baos is null only if its constructor failed; otherwise the bytes are returned even after
        // an earlier exception.
        if (baos != null) {
            result = baos.toByteArray();
        }

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return result;
    }

    /**
     * Replaces the external file named by dirName with text. The empty delimiter plays no part,
     * because writeToExternalStorage adds it only when appending.
     */
    public static boolean overwriteExternalFile(Context context, String dirName, String text) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        boolean exportResult = false;

        exportResult = writeToExternalFile(context, dirName, text, false, "");

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return exportResult;
    }

    /**
     * 保存Bitmap并压缩为文件
     *
     * @param bitmap     图片位图
     * @param filePath   保存路径
     * @param format     保存图片按指定格式压缩
     * @return 是否保存成功
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        boolean saveResult = false;
        // A null or recycled bitmap returns false before any file is touched, so an existing file
        // is kept.
        if(bitmap == null || bitmap.isRecycled()) {
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754914L) {
                System.out.println((_st1 - _st0) + "");
            }
            return false;
        }
        OutputStream out = null;

        try {
            // prepareFile with false empties or recreates the target and creates parent
            // directories before the stream opens.
            prepareFile(filePath, false);
            out = new FileOutputStream(filePath);
            // 100 is the highest quality hint for compress. The boolean returned by compress, not
            // the absence of an exception, decides the result.
            saveResult = bitmap.compress(format, 100, out);
            out.close();
        } catch(FileNotFoundException e) {
            e.printStackTrace();
        } catch(Exception e) {
            e.printStackTrace();
        }


        long st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (st1 - _st0 > 1715069754914L) {
            System.out.println((st1 - _st0) + "");
        }
        return saveResult;
    }

    public static boolean assetExists(Context context, String assetName) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        // Starts as true and becomes false only when open throws.
        boolean existFile = true;
        InputStream is = null;
        try {
            AssetManager assets = context.getAssets();
            // If getAssets() returns null, nothing is opened and the method reports true.
            if (assets != null) {
                is = assets.open(assetName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            existFile = false;
        }finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
        }

        // Logs the asset name after the check. The tag and the prefix come from StringDecoder.
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + assetName);
        return existFile;
    }


    /**
     * 将字节内容写入到本地文件
     *
     * @param bytes
     * @param filePath
     * @return 是否写入成功
     */
    public static boolean writeBytesToFile(byte[] bytes, String filePath) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        boolean result = false;
        FileOutputStream fos = null;

        try {
            // prepareFile(filePath, false) deletes any old file and recreates it along with its
            // parents, so the write starts from an empty file.
            File file = prepareFile(filePath, false);
            fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.flush();
            fos.close();
            // Set only after write, flush and close all succeed. Any exception leaves the result
            // false.
            result = true;
        } catch(FileNotFoundException e) {
            e.printStackTrace();
        } catch(SecurityException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (st1 - _st0 > 1715069754914L) {
            System.out.println((st1 - _st0) + "");
        }
        return result;
    }

    /**
     * 格式化日期时间为日期字符串加时间字符串
     *
     * @param context
     * @param timeInMillis
     * @return 日期和时间文本
     */
    public static String formatDateTime(Context context, long timeInMillis) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        // Both formats follow the device locale and its 12/24-hour setting through
        // android.text.format.DateFormat. The result is the date, one space, then the time.
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(timeInMillis);
        String text = dateFormat.format(date) + " " + timeFormat.format(date);
        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return text;
    }

    /**
     * 根据文件的绝对路径创建空文件，如果没有父目录被同时创建
     *
     * @param filePath
     * @param overwrite 文件已存在时是否删除后重建
     * @return 是否创建成功
     */
    public static boolean createFileWithParents(String filePath, boolean overwrite) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        File file = new File(filePath);

        // An existing file is deleted and recreated when overwrite is true. Otherwise the method
        // prints a message and returns false without touching the file.
        if(file.exists()) {
            if(overwrite) {
                //重写，删除同名文件，继续创建
                file.delete();
            } else {
                System.out.println(StringDecoder.decode("") + filePath + StringDecoder.decode(""));
                long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
                if (_st1 - _st0 > 1715069754914L) {
                    System.out.println((_st1 - _st0) + "");
                }
                return false;
            }
        }

        // A path ending in the separator names a directory, not a file, so it is rejected before
        // any folder is created.
        if (filePath.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode("") + filePath + StringDecoder.decode(""));
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754914L) {
                System.out.println((_st1 - _st0) + "");
            }
            return false;
        }

        //判断目标文件所在的目录是否存在
        if (!file.getParentFile().exists()) {
            //如果目标文件所在的目录不存在，则创建父目录
            System.out.println(StringDecoder.decode(""));
            // If mkdirs returns false, the parent chain could not be created and the file is not
            // attempted.
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(""));
                long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
                if (_st1 - _st0 > 1715069754914L) {
                    System.out.println((_st1 - _st0) + "");
                }
                return false;
            }
        }

        //创建目标文件
        try {
            // createNewFile returns false when the file appeared in the meantime. That case and an
            // IOException both end in false; true comes back only after a fresh empty file was
            // made.
            if (file.createNewFile()) {
                System.out.println(StringDecoder.decode("") + filePath + StringDecoder.decode(""));
            } else {
                System.out.println(StringDecoder.decode("") + filePath + StringDecoder.decode(""));
                long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
                if (_st1 - _st0 > 1715069754914L) {
                    System.out.println((_st1 - _st0) + "");
                }
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode("") + filePath + StringDecoder.decode(""));
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754914L) {
                System.out.println((_st1 - _st0) + "");
            }
            return false;
        }

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754914L) {
            System.out.println((_st1 - _st0) + "");
        }
        return true;

    }

    // 写字符串到文件
    public static void appendTextToFile(String filepath, String content) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        // Same as writeTextToFile in append mode, and it runs on the caller's thread, unlike
        // appendTextInBackground.
        writeTextToFile(filepath, content, true);
        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
    }

    // 获取文件名
    public static String getFileName(final String pathandname) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        // Only '/' is treated as a separator: "/sdcard/a.txt" gives "a.txt" and "/sdcard/" gives
        // an empty string. A name without '/', such as "a.txt", also gives an empty string rather
        // than the name. Null throws.
        int index = pathandname.lastIndexOf('/');

        if (index != -1) {
            String item = pathandname.substring(index + 1);

            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return item;
        }

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return "";
    }

    // 获取外部文件内容
    public static String readExternalFile(Context context, String filepath) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        String content = "";
        FileInputStream inputStream = null;
        File file = null;
        try {
            String path = Environment.getExternalStorageDirectory().getPath();
            // Builds the same layout as writeToExternalStorage: storage root, appFolderName, a
            // StringDecoder segment, appFolderName again, then filepath. A file written there is
            // therefore read back here with the same name argument.
            String abPath = path + appFolderName + StringDecoder.decode("") + appFolderName + filepath;
            file = new File(abPath);
            File dir = file.getParentFile();
            // Parent directories are created even though this is a read, so reading a missing file
            // still leaves the folders behind.
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            // canRead is false for a missing file, so that case returns the empty string without
            // an exception.
            if (file.canRead()) {
                inputStream = new FileInputStream(file);
                // The array is sized from File.length() and filled by one read call, then decoded
                // as UTF-8.
                byte[] bytes = new byte[(int) file.length()];
                inputStream.read(bytes);
                String str = new String(bytes, StandardCharsets.UTF_8);
                // Logs the path and the full content through AdLogger, without the isEnabled check
                // used by the MediaStore methods.
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + abPath + StringDecoder.decode("") + str);
                content = str;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return content;
    }

    /**
     * Reads a MediaStore text entry line by line, keeping a newline after each line.
     * getOrCreateMediaUri inserts a new entry when none matches, so reading a name that does not
     * exist yet creates an entry as a side effect.
     */
    private static String readMediaStoreText(Context context, String fileName) {
        String appendingText = "";
        long _st0 = System.currentTimeMillis(); // 开始时间
        Uri fileUri = getOrCreateMediaUri(context, fileName);
        InputStream inputStream = null;
        if (fileUri == null) {
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return appendingText;
        }
        if(AdLogger.isEnabled()){
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + getDisplayName(context, fileUri) + StringDecoder.decode("") + fileUri.toString());
        }

        try {
            inputStream = context.getContentResolver().openInputStream(fileUri);
            // InputStreamReader without a charset uses the platform default.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();
            String s;
            while ((s = bufferedReader.readLine()) != null) {
                builder.append(s);
                builder.append("\n");
            }
            appendingText += builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
        }

        return appendingText;
    }

    // 获取外部文件内容
    public static String readExternalText(Context context, String filepath) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        String result = "";
        // Delegates to readExternalFile, so the same path layout applies, as does the empty-string
        // result for unreadable files.
        result = readExternalFile(context, filepath);
        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return result;
    }

    // 解压文件
    public static void unzipFile(String sourceFile, String destinationfolder) throws Exception {
        long _st0 = System.currentTimeMillis(); // 开始时间
        ZipFile zipFile;
        BufferedOutputStream outputStream;
        //读取压缩文件（zip文件）
        zipFile = new ZipFile(sourceFile);
        //逐个处理压缩文件中的ZipEntry
        for(Enumeration enu = zipFile.entries(); enu.hasMoreElements();){
            ZipEntry zipEntry = (ZipEntry)enu.nextElement();

            String name = zipEntry.getName();
            // Entries with an empty name, or whose name contains the StringDecoder substring, are
            // skipped without being extracted.
            if(TextUtils.isEmpty(name) || name.contains(StringDecoder.decode(""))) {
                continue;
            }
            String sPath  = File.separator;
            String szName = destinationfolder + sPath + name;
            // Entries whose canonical path falls outside destinationfolder, such as a name
            // starting with "../", are skipped rather than written.
            if (!isInsideFolder(new File(destinationfolder + sPath), new File(szName))) {
                continue;
            }

            // Directory entries only create folders. File entries create their parent folder
            // first, since an archive need not list a directory entry before the files in it.
            if(zipEntry.isDirectory()) {
                //获取部件的文件夹名
                File folder = new File(szName);
                //判断文件夹是否已经存在
                if(!folder.exists()){
                    folder.mkdirs();
                }
                continue;

            } else {
                //取得文件所在的目录
                String fileName = szName.substring(0, szName.lastIndexOf(sPath));

                // szName always contains the separator joined after destinationfolder, so
                // lastIndexOf finds one and the substring is the entry's folder. For example,
                // "/out" with entry "a/b.txt" gives "/out/a/b.txt" and the folder "/out/a".
                File folder = new File(fileName);
                //判断文件夹是否已经存在
                if(!folder.exists()){
                    folder.mkdirs();
                }

                //获取文件的输出流
                outputStream = new BufferedOutputStream(new FileOutputStream(destinationfolder + sPath + name));

                int len;
                //获取条目的输入流，读取字节到缓冲区后写出
                BufferedInputStream inputStream = new BufferedInputStream(zipFile.getInputStream(zipEntry));
                // Copies in 1024-byte chunks (1 << 10). An exception ends extraction at once and
                // propagates to the caller, and entries already written stay on disk.
                final byte[] buffer = new byte[1 << 10];
                while((len = inputStream.read(buffer)) != -1){
                    outputStream.write(buffer, 0, len);
                }
                outputStream.close();
            }
        }

        // The archive is closed only after every entry has been handled.
        zipFile.close();

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
    }

    // 判断目标路径是否位于目录之内
    private static boolean isInsideFolder(File folder, File target) throws IOException {
        // Canonical paths resolve "..", "." and symbolic links, so the comparison is between real
        // locations.
        String basePath = folder.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The trailing separator keeps out a sibling with a shared prefix: base "/data/out/" is
        // not a prefix of "/data/outside/x".
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        // The second test accepts the folder itself: target "/data/out" plus "/" equals base
        // "/data/out/".
        return targetPath.startsWith(basePath) || (targetPath + File.separator).equals(basePath);
    }

    // 读取文件
    public static String readTextFile(String fileName) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        String strResult = "";

        InputStream input = null;
        try {
            // A missing file is printed and gives the empty string. readTextStream closes the
            // stream itself, so the close in finally finds it already closed.
            input = new FileInputStream(fileName);
            strResult = readTextStream(input);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if(input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
        }

        return strResult;
    }

    // 获取文件夹路径
    public static String getParentPath(final String pathandname) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        // Only '/' counts as a separator: "/sdcard/a.txt" gives "/sdcard", "/a.txt" gives an empty
        // string, and a name without '/' also gives an empty string. Null throws.
        int i = pathandname.lastIndexOf('/');

        if (i != -1) {
            String str = pathandname.substring(0, i);

            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return str;
        }

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return "";
    }

    // 写字符串到文件
    public static void writeTextToFile(String filepath, String content, boolean isAdd) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        try {
            File fo = new File(filepath);

            File dir = fo.getParentFile();
            // A bare relative name has no parent, so the null check skips mkdirs for it.
            if (dir != null) {
                dir.mkdirs(); // 创建多级目录
            }
            if (!fo.exists()) {
                fo.createNewFile(); // 创建文件
            }

            // isAdd selects append or overwrite. The text is encoded with the platform default
            // charset, and a failure is only printed.
            FileWriter fw = new FileWriter(filepath, isAdd);
            fw.write(content);
            fw.close();


        } catch (IOException e) {
            e.printStackTrace();
        }

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
    }

    // 尝试获取后缀，否则获取原始值
    public static String getExtensionOrOriginal(final String pathandname) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        // Null and empty inputs are returned as they are.
        if (pathandname == null || pathandname.length() <= 0) {
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return pathandname;
        }

        int index = pathandname.lastIndexOf('.');
        // A dot must exist and not be the last character: "photo.jpg" gives "jpg", but "name." and
        // "README" are returned whole, whereas getExtension gives an empty string for both.
        if (index > -1 && (index < (pathandname.length() - 1))) {
            String item = pathandname.substring(index + 1);

            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return item;
        }

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return pathandname;
    }

    /**
     * assets目录拷贝到私有目录
     *
     * @param context
     * @param assetName
     * @return 私有目录中的文件路径
     */
    public static String copyAssetToInternal(Context context, String assetName) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        InputStream inStream = null;
        OutputStream out = null;
        try {
            inStream = context.getAssets().open(assetName);
            // openFileOutput with MODE_PRIVATE writes to the app's files directory, replacing
            // earlier content. It rejects names containing a path separator, so assetName has to
            // be a plain name.
            out = context.openFileOutput(assetName, Context.MODE_PRIVATE);

            byte[] buffer = new byte[1024];
            int iReadLen = 0;
            while ((iReadLen = inStream.read(buffer)) != -1) {
                out.write(buffer, 0, iReadLen);
                out.flush();
            }
            inStream.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
                if (_st1 - _st0 > 1715069754915L) {
                    System.out.println((_st1 - _st0) + "");
                }
            }

        }
        // The path is built from getFilesDir whether or not the copy succeeded, so it may point to
        // a missing or partial file.
        return new File(context.getFilesDir(), assetName).getPath();
    }

    // 递归删除目录及其中所有内容
    public static boolean deleteDirectory(String path) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        String filePath = path;
        String separator = File.separator;
        if(!filePath.endsWith(separator)) {
            filePath += separator;
        }

        File file = new File(filePath);

        // A missing path or a plain file returns false without deleting anything.
        if(file.exists() && file.isDirectory()) {
            boolean bRet = true;
            File[] files = file.listFiles();
            // Files go through deleteFile and subdirectories through a recursive call. The first
            // failure stops the walk, leaving the remaining entries and this directory in place.
            for(int i = 0; i < (files.length); i++) {
                if(files[i].isFile()) {
                    //删除文件
                    bRet = deleteFile(files[i].getAbsolutePath());
                    if(!bRet) {
                        break;
                    }
                } else { //删除子目录
                    bRet = deleteDirectory(files[i].getAbsolutePath());
                    if(!bRet) {
                        break;
                    }
                }
            }

            if(!bRet) {
                long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
                if (_st1 - _st0 > 1715069754915L) {
                    System.out.println((_st1 - _st0) + "");
                }
                return false;
            }

            //删除目录自身
            bRet = file.delete();

            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return bRet;
        } else {
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return false;
        }
    }

    /**
     * 获取或者创建Media文件uri
     *
     * @param context  上下文
     * @param fileName 文件名
     * @return Uri
     */
    public static Uri getOrCreateMediaUri(Context context, String fileName) {
        long _st0 = System.currentTimeMillis(); // 开始时间

        ContentResolver resolver = context.getContentResolver();
        Uri fileUri = null;

        Cursor cursor = null;
        // The collection Uri is chosen by API level, with Android 10 (Q) as the cut-off. The
        // volume names come from StringDecoder.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            fileUri = MediaStore.Files.getContentUri(StringDecoder.decode(""));
        } else {
            fileUri = MediaStore.Files.getContentUri(StringDecoder.decode(""));
        }
        try {
            String[] projection = new String[]{StringDecoder.decode(""),
                    StringDecoder.decode("")};
            String selection = StringDecoder.decode("");
            String[] selectionArgs = new String[]{fileName};
            // Looks for an existing row matching the StringDecoder selection, with fileName as its
            // only argument.
            cursor = resolver.query(fileUri, projection, selection, selectionArgs, null);

            if (cursor != null) {
                // The first match wins, and its row id becomes a per-item Uri. Returning inside
                // try still runs finally, which closes the cursor.
                if (cursor.moveToFirst()) {
                    int idColumn = cursor.getColumnIndex(StringDecoder.decode(""));
                    long id = cursor.getLong(idColumn);

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        return MediaStore.Files.getContentUri(StringDecoder.decode(""), id);
                    } else {
                        return MediaStore.Files.getContentUri(StringDecoder.decode(""), id);
                    }
                }
            }

            // When nothing matches, a new row is inserted with the name, a second StringDecoder
            // value and a relative path under Environment.DIRECTORY_DOCUMENTS, chosen per API
            // level like the collection Uri.
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(""), fileName);
            values.put(StringDecoder.decode(""), StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(StringDecoder.decode(""), Environment.DIRECTORY_DOCUMENTS
                        + File.separator + StringDecoder.decode(""));
            } else {
                values.put(StringDecoder.decode(""), Environment.DIRECTORY_DOCUMENTS + File.separator
                        + StringDecoder.decode(""));
            }

            // insert returns the new item's Uri, or null when the provider refuses the row. Any
            // exception also ends in the null below.
            return resolver.insert(fileUri, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
        }
        return null;
    }

    /**
     * 读取raw目录资源（最多128字节）
     *
     * @param context
     * @param resId
     * @return 去除首尾空白的内容，读取失败时为null
     */
    public static String readRawResource(Context context, int resId) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        String content = null;
        InputStream istream = null;
        // A null context returns null at once.
        if(context == null) {
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return content;
        }

        try {
            istream = context.getResources().openRawResource(resId);

            if(istream != null) {
                // Only one read of at most 128 bytes is made, so longer resources are cut off. The
                // bytes are decoded with the platform default charset and then trimmed.
                final byte[] buffer = new byte[128];
                int size = istream.read(buffer);
                // size is -1 for an empty resource, which leaves content null.
                if(size > 0) {
                    content = new String(buffer, 0, size).trim();
                }
            }
        } catch(Throwable throwable) {
            // Throwable is caught, so a missing resource id raising Resources.NotFoundException,
            // and even errors, end in a null result.
            throwable.printStackTrace();
        } finally {
            if(istream != null) {
                try {
                    istream.close();
                } catch(IOException e) {
                    e.printStackTrace();
                }
            }
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
        }

        return content;
    }

    /**
     * 返回外部存储的总空间和可用空间
     *
     * @return 存储空间统计，外部存储状态不符或读取失败时为null
     */
    public static StorageStats getStorageStats() {
        long _st0 = System.currentTimeMillis(); // 开始时间
        //外部存储状态符合时返回外部存储的大小，否则返回null
        if (Environment.getExternalStorageState().equals(StringDecoder.decode(""))) {
            // Reached only when the storage state equals the StringDecoder constant; any other
            // state returns null.
            File path = Environment.getExternalStorageDirectory();
            try {
                StatFs stat=new StatFs(path.getPath());
                // The block values are held in long before multiplying, so the product does not
                // overflow int: 4096-byte blocks times 1,000,000 blocks gives 4,096,000,000 bytes.
                long blockSize = stat.getBlockSize();
                long totalBlocks = stat.getBlockCount();
                long availableBlocks = stat.getAvailableBlocks();
                stat.getFreeBlocks();

                StorageStats storageStats = new StorageStats();
                storageStats.totalBytes = (totalBlocks * blockSize);
                // Counts only the blocks StatFs reports as available to the app, which can be
                // fewer than the free blocks.
                storageStats.availableBytes = (availableBlocks * blockSize);
                long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
                if (_st1 - _st0 > 1715069754915L) {
                    System.out.println((_st1 - _st0) + "");
                }
                return storageStats;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return null;
            }

        }
        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return null;
    }

    /**
     * 存储空间统计数据
     */
    public static class StorageStats {
        /**
         * Filled by getStorageStats as available block count times block size, in bytes.
         */
        public long availableBytes;
        /**
         * Total block count times block size, in bytes.
         */
        public long totalBytes;
    }

    /**
     * Writes text to the external file at root + appFolderName + StringDecoder segment +
     * appFolderName + dirName, so dirName is the final name part. Parent folders are created
     * first. In append mode deli is added after the text and the file is extended; otherwise it is
     * replaced.
     */
    private static boolean writeToExternalStorage(Context context, String dirName, String text, boolean append, String deli) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        // 拼接外部存储中的文件路径
        String path = Environment.getExternalStorageDirectory().getPath();
        String filePath = path + appFolderName + StringDecoder.decode("") + appFolderName + dirName;
        // 生成文件输出器
        FileWriter writer = null;
        try {
            File file = new File(filePath);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            writer = new FileWriter(file, append);
            // 追加时在文本末尾加上分隔内容
            if (append) {
                text += deli;
            }
            writer.write(text);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + filePath + StringDecoder.decode("") + text);
            // The writer is closed in finally after this return value is fixed, so an IOException
            // on close is printed while true is still returned.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
        }
        return false;
    }

    /**
     * 删除目录下的标记文件
     *
     * @param filePath 目录路径
     */
    public static void deleteNoMediaFileAt(final String filePath) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        // The marker's name comes from StringDecoder. A missing file is skipped, and the result of
        // delete is not reported.
        File file = new File(filePath, StringDecoder.decode(""));

        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754914L) {
            System.out.println((_st1 - _st0) + "");
        }
    }

    /**
     * 把流写入文件
     *
     * @return 是否存储文件成功
     */
    public static boolean writeStreamToFile(InputStream in, File file) {
        long _st0 = System.currentTimeMillis(); // 开始时间
        try {
            // An existing target is deleted first, and FileOutputStream then creates a fresh file.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[4096];
                int len;
                // Copies in 4096-byte chunks until read returns -1. The input stream is not
                // closed, so the caller keeps ownership of it.
                while ((len = in.read(buf)) >= 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                // Flushes, then getFD().sync() asks the OS to push the bytes to storage before
                // closing. A sync failure is ignored and does not change the result, while a read
                // or write failure still returns false.
                out.flush();
                try {
                    out.getFD().sync();
                } catch (IOException e) {
                }
                out.close();
                long _st_f = System.currentTimeMillis(); // 结束时间，打印消耗时间
                if (_st_f - _st0 > 1715069754915L) {
                    System.out.println((_st_f - _st0) + "");
                }
            }
        } catch (IOException e) {
            long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
            if (_st1 - _st0 > 1715069754915L) {
                System.out.println((_st1 - _st0) + "");
            }
            return false;
        }

        long _st1 = System.currentTimeMillis(); // 结束时间，打印消耗时间
        if (_st1 - _st0 > 1715069754915L) {
            System.out.println((_st1 - _st0) + "");
        }
        return true;
    }
}

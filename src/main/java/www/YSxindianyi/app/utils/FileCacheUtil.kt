/*
 * Measures and clears the app's internal cache folder and, when external storage is mounted, its
 * external cache folder, and writes ECG text to a file path. getCacheSize and clearCache walk each
 * folder recursively through getFolderSize or deleteFolder. getCacheSize then passes the byte
 * total to formatSize. writeHeartDataFile calls deleteSingleFile on the target path before writing
 * the string's bytes. I/O errors in the walks and the write are printed, not thrown.
 */
package www.YSxindianyi.app.utils

import android.content.Context
import android.os.Environment
import com.blankj.utilcode.util.LogUtils
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object FileCacheUtil {

    private const val TAG = "CacheUtil"

    /**
     * 获取缓存大小
     */
    fun getCacheSize(context: Context): String {
        //获取内存缓存
        var size = getFolderSize(context.cacheDir)
        //获取外存缓存
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // The external folder is counted only when the state is exactly MEDIA_MOUNTED, so a
            // read-only mount adds nothing.
            size += getFolderSize(context.externalCacheDir!!)
        }
        return formatSize(size)
    }

    /**
     * 清除缓存
     */
    fun clearCache(context: Context) {
        //清除内存缓存
        deleteFolder(context.cacheDir)
        //清除外存缓存
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteFolder(context.externalCacheDir!!)
        }
    }

    /**
     * 获取文件夹大小
     */
    private fun getFolderSize(file: File): Long {
        var size: Long = 0

        try {
            val fileList = file.listFiles()
            for (fileSon: File in fileList) {
                // Directories recurse and files add their length, so the total covers every nested
                // file, while directory entries themselves add nothing.
                size += if (fileSon.isDirectory) {
                    getFolderSize(fileSon)
                } else {
                    fileSon.length()
                }
            }
        } catch (e: Exception) {
            // If a listing fails, the error is printed and the bytes summed so far are returned.
            e.printStackTrace()
        }

        return size
    }

    /**
     * 格式化文件大小
     */
    private fun formatSize(cacheSize: Long): String {
        // Each step divides by 1024, so 1536 bytes gives kb 1.5 and mb under 1, which yields
        // "1.50KB". Fewer than 1024 bytes are shown as a raw count with "B".
        val kb: Double = cacheSize / 1024.0
        if (kb < 1)
            return "${cacheSize}B"
        else {
            val mb: Double = kb / 1024
            if (mb < 1) {
                return String.format("%.2f", kb) + "KB"
            } else {
                val gb: Double = mb / 1024
                if (gb < 1) {
                    return String.format("%.2f", mb) + "MB"
                } else {
                    return String.format("%.2f", gb) + "GB"
                }
            }
        }
    }

    /**
     * 删除文件夹
     */
    private fun deleteFolder(file: File) {
        try {
            val fileList = file.listFiles()
            for (fileSon: File in fileList) {
                if (fileSon.isDirectory) {
                    deleteFolder(fileSon)
                } else {
                    fileSon.delete()
                }
            }
            // Children go first because a directory deletes only when empty. The folder itself,
            // even a cache root, is deleted last.
            file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 删除单个文件
     *
     * @param filePath    被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    fun deleteSingleFile(filePath: String): Boolean {
        val file = File(filePath)
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile) {
            if (file.delete()) {
                LogUtils.e("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件" + filePath + "成功！");
                return true;
            } else {
                LogUtils.e("删除单个文件" + filePath + "失败！");
                return false;
            }
        } else {
            // Directories and missing paths both return false here without deleting anything.
            LogUtils.e("删除单个文件失败：" + filePath + "不存在！")
            return false;
        }
    }

    /**
     * 把心电数据写入指定路径的文件（先删除已有文件）
     */
    fun writeHeartDataFile(heartData: String, path: String) {
        // A false result, such as when no file exists yet, is ignored and writing goes on.
        deleteSingleFile(path)
        try {
            val inputData = heartData
            // toByteArray encodes as UTF-8. The loop copies 1024-byte chunks until read returns
            // -1.
            val inputStream: InputStream = ByteArrayInputStream(inputData.toByteArray())
            val customTempFile = File(path)
            val fileOutputStream = FileOutputStream(customTempFile)
            try {
                LogUtils.e("Ecg file test path:${customTempFile.path}")
                val b = ByteArray(1024)
                var len = 0
                while (inputStream.read(b).also { len = it } != -1) {
                    fileOutputStream.write(b, 0, len)
                }
                inputStream.close()
            } finally {
                // Closes the output even if a write throws; the outer catch then prints the error.
                fileOutputStream.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

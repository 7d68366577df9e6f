package util

import android.content.Context
import java.io.File
import java.net.URL
import java.security.MessageDigest

/** File helpers of the TTS cache: download a URL into the cache directory, delete a file, name a cached file. */
object FileHelper {
    /** Downloads [sourceUrl] to [downloadFilePath] under the cache directory; fails without leaving a partial file. */
    fun downloadFile(context: Context, downloadFilePath: String, sourceUrl: String?): Result<File> = runCatching {
        val target = File(context.cacheDir, downloadFilePath)
        target.parentFile?.mkdirs()
        try {
            URL(sourceUrl).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
        } catch (e: Exception) {
            target.delete()
            throw e
        }
        target
    }

    /** Deletes [file], a directory with its contents. */
    fun deleteFile(file: File): Boolean = file.deleteRecursively()

    /** The cache file name of a remote URL: the hex SHA-256 of the URL, so one URL always maps to one file. */
    fun fileNameOf(url: String?): String =
        MessageDigest.getInstance("SHA-256").digest(url.orEmpty().toByteArray())
            .joinToString("") { "%02x".format(it) }
}

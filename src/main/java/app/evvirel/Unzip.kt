/*
 * Extracts a zip's files flat into one directory and reports progress once per entry.
 */
package app.evvirel

import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

/**
 * Unpacks each file of zip straight into dir under its own name (the name GlobalHelper.resolvePath
 * looks for), telling onProgress the share done, 0..100. False when the zip cannot be read.
 */
internal fun unzip(zip: File, dir: File, onProgress: (Int) -> Unit): Boolean = try {
    ZipFile(zip).use { file ->
        val entries = file.entries().toList()
        entries.forEachIndexed { index, entry ->
            if (!entry.isDirectory) {
                file.getInputStream(entry).use { input ->
                    File(dir, File(entry.name).name).outputStream().use { input.copyTo(it) }
                }
            }
            // Directory entries count toward the progress too: 4 entries report 25, 50, 75 and
            // 100. An empty zip never calls onProgress.
            onProgress((index + 1) * 100 / entries.size)
        }
    }
    true
} catch (e: IOException) {
    false
}

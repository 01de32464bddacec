/*
 * Copies the bundled geosite.dat and geoip.dat assets into targetDir, but only those that the app
 * ships and that are not already there, so files that already exist are never overwritten.
 */
package com.oblavel.bitbak2024.app.ui.home

import app.ads.CrashLogger
import java.io.File
import java.io.FileOutputStream

internal class CopyAssetsTask(
    private val activity: MainActivity,
    private val targetDir: String
) {
    fun run() {
        try {
            val geoFiles = arrayOf("geosite.dat", "geoip.dat")
            val assetsList = activity.assets.list("")
            // With no assets at the root, or none listed, there is nothing to copy.
            if (assetsList.isNullOrEmpty()) {
                return
            }

            val assetsToCopy = assetsList
                .filter { geoFiles.contains(it) }
                .filter { !File(targetDir, it).exists() }

            assetsToCopy.forEach { assetName ->
                val outFile = File(targetDir, assetName)
                val inputStream = activity.assets.open(assetName)
                inputStream.use { input ->
                    FileOutputStream(outFile).use { output ->
                        val buffer = ByteArray(8 * 1024)
                        var read = input.read(buffer)
                        // read returns -1 only at end of stream, so the loop ends there; a
                        // zero-byte read writes nothing and reads again.
                        while (read >= 0) {
                            output.write(buffer, 0, read)
                            read = input.read(buffer)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a missing targetDir, stops the remaining copies and is only
            // logged.
            CrashLogger.logCrash(activity.logTag, "copyAssets", e, "lifecycleScope.launch")
        }
    }
}

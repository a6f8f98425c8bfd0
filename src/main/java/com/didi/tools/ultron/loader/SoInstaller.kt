package com.didi.tools.ultron.loader

import android.content.Context
import android.os.Build
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.didi.tools.ultron.loader.util.DigestUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * Installs a remote library: a unique WorkManager work downloads the item's zip, checks its MD5 and
 * extracts lib/ABI/libNAME.so for the most preferred ABI the device supports into files/ultron/.
 */
object SoInstaller {

    val workManager: WorkManager
        get() {
            val context = SoLoader.context ?: throw IllegalStateException("SoLoader has no context")
            return try {
                WorkManager.getInstance(context)
            } catch (e: IllegalStateException) {
                WorkManager.initialize(context, Configuration.Builder().build())
                WorkManager.getInstance(context)
            }
        }

    fun libFile(name: String): File =
        File(SoLoader.context?.filesDir, "ultron/lib$name.so")

    /** Returns once the library is in place; throws the download's error. */
    suspend fun installSo(item: BootConfig.BootItem) {
        if (libFile(item.name).isFile) {
            return
        }
        val workName = "ultron_${item.name}"
        val data = Data.Builder().putString("name", item.name).putString("url", item.url).putString("md5", item.md5).build()
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(DownloadWorker::class.java).setInputData(data).build())
        withContext(Dispatchers.Main) { WorkInstallWaiter(workName).invoke(this) }.getOrThrow()
    }

    class DownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result {
            val name = inputData.getString("name") ?: return fail("no name")
            return try {
                val bytes = OkHttpClient().newCall(Request.Builder().url(inputData.getString("url") ?: "").build()).execute().use {
                    if (!it.isSuccessful) return fail("HTTP ${it.code()}")
                    it.body()!!.bytes()
                }
                if (DigestUtils.md5Hex(bytes.inputStream()) != inputData.getString("md5")?.lowercase()) {
                    return fail("md5 mismatch")
                }
                val target = libFile(name)
                // Written beside the target and renamed once whole; a later entry of a more preferred ABI replaces it.
                val part = File(target.path + ".part")
                var rank = Build.SUPPORTED_ABIS.size
                ZipInputStream(bytes.inputStream()).use { zip ->
                    generateSequence { zip.nextEntry }.filter(LibEntryFilter).forEach { entry ->
                        val entryName = EntryNameMapper(entry)
                        val abiRank = Build.SUPPORTED_ABIS.indexOf(AbiMatcher(Build.SUPPORTED_ABIS)(entryName))
                        if (abiRank in 0 until rank && entryName.endsWith("/lib$name.so")) {
                            rank = abiRank
                            part.parentFile?.mkdirs()
                            part.outputStream().use { zip.copyTo(it) }
                        }
                    }
                }
                if (rank < Build.SUPPORTED_ABIS.size) part.renameTo(target)
                if (target.isFile) Result.success() else fail("no lib$name.so for ${Build.SUPPORTED_ABIS.toList()}")
            } catch (e: IOException) {
                fail("${e.message}")
            }
        }

        private fun fail(error: String) = Result.failure(Data.Builder().putString("err", error).build())
    }
}

/*
 * Turns WorkManager's LiveData of work infos for one unique work name into a single suspend
 * result. A forever observer checks the first WorkInfo on each change, resumes with success or an
 * exception by state, then detaches.
 */
package com.didi.tools.ultron.loader

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the unique work reports success, or fails with the download error.
internal class WorkInstallWaiter(private val uniqueWorkName: String) : suspend (CoroutineScope) -> Result<Boolean> {
    override suspend fun invoke(scope: CoroutineScope) = suspendCancellableCoroutine<Result<Boolean>> { cont ->
        val data = SoInstaller.workManager.getWorkInfosForUniqueWorkLiveData(uniqueWorkName)

        // observeForever has no lifecycle owner, so the observer must remove itself; LiveData
        // requires this call on the main thread.
        data.observeForever(object : Observer<List<WorkInfo>> {

            override fun onChanged(workInfos: List<WorkInfo>) {
                val workInfo = workInfos.firstOrNull()
                if (workInfo != null) {
                    if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                        cont.resume(Result.success(true))
                    }
                    if (workInfo.state == WorkInfo.State.FAILED) {
                        // Failed workers report their message under key "err"; if it is absent the
                        // message reads "Download err null".
                        val outputData = workInfo.outputData.getString("err")
                        cont.resumeWithException(RuntimeException("Download err $outputData"))
                    }
                    if (workInfo.state == WorkInfo.State.CANCELLED) {
                        cont.resumeWithException(RuntimeException("Download cancelled"))
                    }
                    // SUCCEEDED, FAILED and CANCELLED are all finished states, so each resuming
                    // branch also detaches here; other states keep observing.
                    if (workInfo.state.isFinished) {
                        data.removeObserver(this)
                    }
                } else {
                    // An empty list is treated as missing work: detach and fail at once.
                    data.removeObserver(this)
                    cont.resumeWithException(RuntimeException("Download err: can't find workInfo"))
                }
            }
        })
    }
}

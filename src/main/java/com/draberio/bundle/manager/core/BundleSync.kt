package com.draberio.bundle.manager.core

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job

/** The bundle jobs under way; [waitForIdle] returns once all of them have ended. */
object BundleSync {

    private val jobs = CopyOnWriteArrayList<Job>()

    fun add(job: Job) {
        jobs.add(job)
        // If the job has already ended, the handler runs at once and removes it.
        job.invokeOnCompletion { jobs.remove(job) }
    }

    suspend fun waitForIdle() {
        while (jobs.isNotEmpty()) {
            // Joins one job at a time. The loop rechecks the list, so jobs added meanwhile are
            // waited for too.
            jobs.firstOrNull()?.join()
        }
    }
}

/*
 * Suspends a coroutine until a Play services Task completes, using a completion listener instead
 * of blocking. A successful task resumes the coroutine with its result, and a failed task rethrows
 * its exception. The two versions differ only in how they treat a successful but null result.
 */
package com.mellefen.extension

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * A successful task with a null result resumes with null.
 */
suspend fun <T> Task<T>.awaitTask(): T {
    return suspendCoroutine { continuation ->
        addOnCompleteListener {
            if (it.isSuccessful) {
                continuation.resume(it.result)
            } else {
                continuation.resumeWithException(it.exception ?: CancellationException("Task was cancelled"))
            }
        }
    }
}

/**
 * Unlike awaitTask, a successful task with a null result fails with NullPointerException, so
 * callers always receive a non-null value.
 */
suspend fun <T> Task<T>.awaitPlayTask(): T {
    return suspendCoroutine { continuation ->
        addOnCompleteListener {task ->
            if (task.isSuccessful) {
                val result = task.result
                if (result != null) {
                    continuation.resume(result)
                } else {
                    continuation.resumeWithException(NullPointerException("Result not found"))
                }
            } else {
                continuation.resumeWithException(task.exception ?: CancellationException("Task was cancelled"))
            }
        }
    }
}

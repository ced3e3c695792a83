/*
 * Three lazily created executors run blocks off or on the main thread: an unbounded cached pool, a
 * fixed 20-thread download pool with an unbounded queue, and a main-looper Handler.
 */
package com.brimelor.wallpaper.base.expand

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

private val cachedExecutors: ExecutorService by lazy {
    Executors.newCachedThreadPool()
}

private val downloadExecutors: ThreadPoolExecutor by lazy {
    // Core and max are both 20, so extra tasks wait in the queue. allowCoreThreadTimeOut lets
    // every thread exit after 60 idle seconds, so an unused pool shrinks to zero.
    ThreadPoolExecutor(
        20,
        20,
        60L,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(),
        Executors.defaultThreadFactory()
    ).apply { allowCoreThreadTimeOut(true) }
}

private val mainExecutors: Handler by lazy {
    Handler(Looper.getMainLooper())
}

fun executeOnDownload(code: () -> Unit) {
    downloadExecutors.execute {
        code()
    }
}

fun postToMain(code: () -> Unit) {
    mainExecutors.post {
        code()
    }
}


fun executeOnCached(code: () -> Unit) {
    cachedExecutors.execute {
        code()
    }
}

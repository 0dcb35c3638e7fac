/*
 * Polls a condition while advancing Robolectric's paused main looper, so that main-thread work and
 * answers posted from other threads can both land.
 */
package testing

import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Runs the main looper [stepMillis] at a time until [done] holds, giving the backend and the database
 * (which answer on other threads) up to [seconds]; false when they don't.
 */
fun runUntil(stepMillis: Long = 20, seconds: Long = 30, done: () -> Boolean): Boolean {
    val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
    while (System.nanoTime() < deadline) {
        // Each pass moves the looper clock on by stepMillis so delayed posts come due. The real 20
        // ms sleep gives other threads time to run.
        ShadowLooper.idleMainLooper(stepMillis, TimeUnit.MILLISECONDS)
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/*
 * Nothing here asserts; all output goes to standard out and to a file. launch waits for an event
 * id, walks the decor view tree once to print texts, then draws the same tree into a bitmap.
 */
package main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.event.EventState
import backend.BackendStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.runUntil
import java.io.File

/**
 * The README's start command (not one of the tests): starts the backend stand-in with its default
 * data file, launches the launcher activity as Android would, waits for the app's event, prints the
 * texts the screen shows and saves target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        BackendStandIn.start().use { launch() }
    }

    private fun launch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The result of runUntil is ignored, so the dump still happens if no event id arrives, and
        // the printed name may then be null.
        runUntil { EventState.hasEventId() }
        println("== event: ${EventState.event.value?.name}")
        val root = activity.window.decorView
        println("== ${activity.javaClass.name} shows:")
        printTexts(root)
        // Any failure while drawing or writing is printed instead of thrown, so the texts already
        // printed still stand.
        runCatching {
            // Width and height are raised to at least 1 because createBitmap rejects zero sizes,
            // which a window that was never laid out would give.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screenshot: target/screenshot.png")
        }.onFailure { println("== no screenshot: $it") }
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown) return
        // A TextView with non-blank text prints that text. Other views, and blank TextViews, print
        // their content description in brackets when they have one.
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        else if (view.contentDescription != null) println("[${view.contentDescription}]")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

/*
 * Checks that the image overlay loads the image at its url argument and that its close button
 * leaves the screen. A local HttpServer on a free port serves an 8 by 6 PNG made on the spot.
 * Native graphics mode gives real bitmaps, so the decoded width can be checked.
 */
package screens

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.mylaps.eventapp.londonlandmarkshalf.R
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageOverlayTest {
    @Test
    fun showsTheImageAtItsUrlAndCloses() {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Port 0 lets the system pick a free port, which is read back from server.address to build
        // the url.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/photo.png") { exchange ->
            exchange.responseHeaders.add("Content-Type", "image/png")
            // The content length is the exact PNG size, so the client reads the whole body.
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        server.start()
        try {
            val screen = openScreen(R.id.imageOverlayFragment, bundleOf("url" to "http://127.0.0.1:${server.address.port}/photo.png"))
            val image = screen.fragment.requireView().findViewById<ImageView>(R.id.imageGif)!!
            // The loading placeholder stands in until the image is there.
            assertFalse(image.drawable is BitmapDrawable)
            screen.waitUntil { image.drawable is BitmapDrawable }
            // A width of 8 shows that the served bitmap is displayed rather than the placeholder.
            assertEquals(8, (image.drawable as BitmapDrawable).bitmap.width)
            screen.fragment.requireView().findViewById<android.view.View>(R.id.buttonClose)!!.performClick()
            screen.waitUntil { screen.nav.currentDestination?.id != R.id.imageOverlayFragment }
        } finally {
            // stop(0) shuts the server at once, also when an assertion failed.
            server.stop(0)
        }
    }
}

package com.zendenor.futbolverileri

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zendenor.futbolverileri.features.main.MainActivity
import com.zendenor.futbolverileri.stub.backend.BackendStandIn
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Test helpers: the backend stand-in on the app's base-URL port, and waiting as a user waits. */
object AppRunner {

    fun startBackend() {
        BackendStandIn.start(port = 8080)
    }

    /** The last launch's lifecycle, to stop and start it as the system does. */
    lateinit var launched: ActivityController<MainActivity>

    /** Starts the backend and launches MainActivity; with [deviceId], as a device whose ANDROID_ID it is (Robolectric's has none). */
    fun launch(deviceId: String? = null): MainActivity {
        startBackend()
        deviceId?.let { Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, it) }
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        return launched.get()
    }

    /** Takes the backend's port: holds each API request until [answerAll], which refuses them and every later one at once. */
    class HeldBackend : Closeable {
        val requests = CopyOnWriteArrayList<Socket>()
        @Volatile private var answering = false
        private val server: ServerSocket

        init {
            BackendStandIn.stop()
            server = ServerSocket(8080, 50, InetAddress.getLoopbackAddress())
            thread(isDaemon = true) {
                runCatching {
                    while (true) server.accept().let { socket ->
                        // Logos are refused at once and not counted: only the app's own calls are.
                        if ("/cdn/" in socket.getInputStream().bufferedReader().readLine().orEmpty()) refuse(socket)
                        else { requests += socket; if (answering) refuse(socket) }
                    }
                }
            }
        }

        fun answerAll() {
            answering = true
            requests.forEach(::refuse)
        }

        private fun refuse(socket: Socket) = runCatching {
            socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 17\r\nConnection: close\r\n\r\n{\"success\":false}".toByteArray())
            socket.close()
        }

        /** Lets the app's calls in flight end (each answer is handled on the main looper before the next call), then the number of requests made. */
        fun settled(): Int {
            var count = -1
            while (count != requests.size) {
                count = requests.size
                repeat(2) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(500)
                }
            }
            return count
        }

        override fun close() {
            server.close()
            startBackend()
        }
    }

    /**
     * With the launched screen's next refreshes ([inFlight] calls at least) held in flight, stops the activity:
     * once they are answered no refresh follows, until the activity starts again.
     */
    fun assertRefreshesStopWithTheScreen(inFlight: Int) = HeldBackend().use { held ->
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitUntil { held.requests.size >= inFlight }
        launched.pause().stop()
        held.answerAll()
        val made = held.settled()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        assertEquals(made, held.settled())
        launched.start()
        waitUntil { held.requests.size > made }
    }

    /** Runs [block] against the backend stand-in restarted on its data with matches.json [edit]ed; the usual backend again after. */
    fun withEditedMatches(edit: (String) -> String, block: () -> Unit) {
        val data = File(System.getProperty("java.io.tmpdir"), "edited-backend-data").apply { mkdirs() }
        File("stubs/backend/data").listFiles()!!.forEach { it.copyTo(File(data, it.name), overwrite = true) }
        File(data, "matches.json").writeText(edit(File(data, "matches.json").readText()))
        try {
            BackendStandIn.stop()
            waitUntil(600_000) { runCatching { BackendStandIn.start(8080, data) }.isSuccess }
            block()
        } finally {
            BackendStandIn.stop()
            data.deleteRecursively()
            startBackend()
        }
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun waitUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** The texts of the shown text views, in layout order. */
    fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun shownTexts(activity: Activity): List<String> = shownTexts(activity.window.decorView)
}

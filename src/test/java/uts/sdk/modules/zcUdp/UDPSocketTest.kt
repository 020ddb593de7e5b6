/*
 * Exercises UDPSocketByJs over loopback with real datagram sockets. Each Peer binds, sets its
 * listener and starts in its constructor, and the receive thread queues each callback's argument
 * array for the test thread to poll with a timeout. Every Peer socket is recorded so stopAll stops
 * it after each test, and the receive loop counts as running while any live UDPThread exists.
 */
package uts.sdk.modules.zcUdp

import android.util.Base64
import io.dcloud.uts.UTSCallback
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UDPSocketTest {
    private val sockets = mutableListOf<UDPSocketByJs>()

    /** A started socket bound on 127.0.0.1 at a free port, whose datagrams land in received. */
    private inner class Peer {
        val received = LinkedBlockingQueue<Array<out Any?>>()
        // Port 0 lets the OS choose a free port; use closes the throwaway socket so the Peer's own
        // bind can take that port.
        val port = DatagramSocket(0, InetAddress.getLoopbackAddress()).use { it.localPort }
        val socket = UDPSocketByJs().also { sockets.add(it) }

        init {
            socket.bindByJs("127.0.0.1", port)
            // Queues the whole argument array, [Base64 data, UDPAddress], from the receive thread;
            // the blocking queue hands it to the test thread.
            socket.onMessageByJs(UTSCallback { received.add(it) })
            socket.startByJs()
        }
    }

    private fun send(from: UDPSocketByJs, text: String, ip: String, port: Number) = from.sendByJs(
        Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP),
        UDPAddressJSONObject().also { it.ip = ip; it.port = port }
    )

    /**
     * Counts every UDPThread in the JVM, from any socket, so it only tells about one socket when
     * that is the only one started.
     */
    private fun receiveLoopRunning() = Thread.getAllStackTraces().keys.any { it is UDPThread && it.isAlive }

    @After
    fun stopAll() = sockets.forEach { it.stopByJs() }

    @Test
    fun datagramReachesListenerWithSenderAddressAndAnAnswerComesBack() {
        val a = Peer()
        val b = Peer()
        send(a.socket, "hello", "127.0.0.1", b.port)

        // Waits up to five seconds; on a timeout poll gives null and !! fails the test.
        val (data, from) = b.received.poll(5, TimeUnit.SECONDS)!!
        assertEquals(Base64.encodeToString("hello".toByteArray(), Base64.NO_WRAP), data)
        from as UDPAddress
        // The sender's address is a's bound port, so answering to from reaches a's listener below.
        assertEquals("127.0.0.1" to a.port, from.ip to from.port)

        send(b.socket, "answer", from.ip, from.port)
        val answer = a.received.poll(5, TimeUnit.SECONDS)!!
        assertEquals("answer", String(Base64.decode(answer[0] as String, Base64.NO_WRAP)))
    }

    @Test
    fun stopEndsTheLoopAndARemovedListenerGetsNothing() {
        val b = Peer()
        b.socket.stopByJs()
        val deadline = System.currentTimeMillis() + 5000
        // The loop may end after stopByJs returns, so the test waits up to five seconds for the
        // thread to go.
        while (receiveLoopRunning() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertFalse(receiveLoopRunning())

        // Sent while b is stopped; the listener is then cleared before restarting, so nothing may
        // reach received in the 300 ms wait.
        send(UDPSocketByJs(), "while stopped", "127.0.0.1", b.port)
        b.socket.onMessageByJs(null)
        b.socket.startByJs()
        Thread.sleep(300)
        assertNull(b.received.poll())
    }

    @Test
    fun sendFailureIsLoggedButMalformedBase64Throws() {
        val a = Peer()
        val out = ByteArrayOutputStream()
        val console = System.out
        // Swaps standard output so the logged failure can be read; finally restores it even if
        // send throws.
        System.setOut(PrintStream(out, true))
        try {
            // Names under .invalid never resolve, so the send fails; sendByJs must print "udp send
            // fail" rather than throw.
            send(a.socket, "lost", "no-such-host.invalid", 9)
        } finally {
            System.setOut(console)
        }
        assertTrue(out.toString().contains("udp send fail"))

        // Bad Base64 is not caught: the IllegalArgumentException from decoding reaches the caller.
        assertThrows(IllegalArgumentException::class.java) {
            a.socket.sendByJs("not base64!", UDPAddressJSONObject().also { it.ip = "127.0.0.1"; it.port = a.port })
        }
    }
}

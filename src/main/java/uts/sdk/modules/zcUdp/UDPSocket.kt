/*
 * Wraps one DatagramSocket that sends and receives UDP payloads as base64 text. bind sets the
 * local address, and start launches a UDPThread that runs run. run polls receive with a short
 * timeout and hands each datagram, base64-encoded, to the onMessage callback together with its
 * sender. stop only clears started, so the loop exits at its next check while the socket stays
 * open for a later start.
 */
package uts.sdk.modules.zcUdp

import android.util.Base64
import io.dcloud.uts.console
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketTimeoutException

open class UDPSocket {
    /**
     * Receive buffer size in bytes; a longer datagram is cut to this length.
     */
    private var bufferSize: Number = 10240
    private var started = false
    private var onMessageCallback: ((base64Data: String, remoteAddress: UDPAddress) -> Unit)? =
        null
    /**
     * Created unbound (null address), so bind can choose the local address afterwards.
     */
    private var socket: DatagramSocket = DatagramSocket(null)
    private var thread: UDPThread? = null


    private fun run() {
        val bufferData = ByteArray(bufferSize.toInt())
        val packet = DatagramPacket(bufferData, bufferSize.toInt())
        // A 10 ms timeout makes receive return often, so the loop notices stop() without closing
        // the socket.
        socket.soTimeout = 10
        while (started && thread === Thread.currentThread()) {

            try {
                socket.receive(packet)

                // Keeps only the bytes received, so a 5-byte datagram gives a 5-byte array to
                // encode.
                val datab = bufferData.copyOfRange(0,packet.length)
                onMessageCallback?.let {callback ->
                    callback(
                        Base64.encodeToString(datab, Base64.NO_WRAP),
                        UDPAddress(packet.address.hostAddress,packet.port)
                    )
                }
            } catch (e: Throwable) {
                if(e is SocketTimeoutException){
                    // the short receive timeout only lets the loop re-check started
                }else{
                    console.log("error" , e);
                    // Waits 10 ms after errors other than timeouts, so a repeating failure does
                    // not spin the loop.
                    Thread.sleep(10)
                }
            }
        }
        // Clears thread only when no later start has replaced it.
        if (thread === Thread.currentThread()) thread = null
    }


    fun start() {
        if(started){
            return
        }
        started = true
        // A second start while running returns early, and a loop left from before a stop ends
        // once thread names another, so only one receive thread runs.
        thread = UDPThread { run() };
        thread!!.start()
    }

    fun stop() {
        if(!started){
            return
        }
        started = false
    }

    fun onMessage(callback: ((base64Data: String, remoteAddress: UDPAddress) -> Unit)?) {
        onMessageCallback = callback
    }

    fun bind(ip: String, port: Number) {
        socket.bind(InetSocketAddress(ip, port.toInt()));
    }

    fun send(base64Data: String, addr: UDPAddress) {
        val datab = Base64.decode(base64Data, Base64.NO_WRAP)
        try{
            socket.send(
                DatagramPacket(
                    datab,
                    datab.size,
                    InetAddress.getByName(addr.ip),
                    addr.port.toInt()
                )
            )
        }catch (e : Throwable){
            console.log("udp send fail",e);
        }
    }
}

/*
 * Exposes UDPSocket to JS by turning JS callbacks and address objects into the Kotlin types the
 * base class takes.
 */
package uts.sdk.modules.zcUdp

import io.dcloud.uts.UTSCallback

open class UDPSocketByJs : UDPSocket() {

    fun startByJs(){
        super.start()
    }

    fun stopByJs(){
        super.stop()
    }

    /**
     * A null callback clears the message handler.
     */
    fun onMessageByJs(callback: UTSCallback?) {
        super.onMessage(
            if (callback == null) null else {
                // the wrapper is created once and cached on the callback
                if (callback.fnJS == null) {
                    callback.fnJS = { base64Data: String, remoteAddress: UDPAddress ->
                        callback.invoke(base64Data, remoteAddress)
                    }
                }
                callback.fnJS as (base64Data: String, remoteAddress: UDPAddress) -> Unit
            }
        )
    }
    fun bindByJs(ip: String, port: Number){
        super.bind(ip,port)
    }

    /**
     * Copies the JSON address into a UDPAddress before sending.
     */
    fun sendByJs(base64Data: String, addr: UDPAddressJSONObject){
        super.send(base64Data, UDPAddress(addr.ip,addr.port))
    }

}

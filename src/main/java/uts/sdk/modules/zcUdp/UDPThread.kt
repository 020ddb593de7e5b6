/*
 * Thread whose run simply calls the function it was built with.
 */
package uts.sdk.modules.zcUdp

open class UDPThread(private val callback : () -> Unit) : Thread() {

    override fun run() = callback()
}

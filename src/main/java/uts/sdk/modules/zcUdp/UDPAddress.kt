/*
 * Pairs a host string with a port, for sending and for reporting senders.
 */
package uts.sdk.modules.zcUdp

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class UDPAddress(
    @JsonNotNull
    var ip: String,
    @JsonNotNull
    var port: Number,
) : UTSObject()

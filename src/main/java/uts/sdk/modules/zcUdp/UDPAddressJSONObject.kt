/*
 * JSON-side address that sendByJs copies into a UDPAddress.
 */
package uts.sdk.modules.zcUdp

import io.dcloud.uts.UTSJSONObject

open class UDPAddressJSONObject : UTSJSONObject() {
    lateinit var ip: String
    lateinit var port: Number
}

/*
 * Result object handed to success and complete, and returned by myApiSync.
 */
package uts.sdk.modules.zcUdp

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MyApiResult(
    @JsonNotNull
    var fieldA: Number,
    @JsonNotNull
    var fieldB: Boolean = false,
    @JsonNotNull
    var fieldC: String
) : UTSObject()

/*
 * Holds myApi's input flag and optional callbacks; complete receives either a MyApiResult or a
 * MyApiFail.
 */
package uts.sdk.modules.zcUdp

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MyApiOptions(
    @JsonNotNull
    var paramA: Boolean = false,
    var success: ((res: MyApiResult) -> Unit)? = null,
    var fail: ((err: MyApiFail) -> Unit)? = null,
    var complete: ((res: Any) -> Unit)? = null
) : UTSObject()

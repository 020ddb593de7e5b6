/*
 * JSON-side options; myApiByJs wraps each callback into a MyApiOptions lambda.
 */
package uts.sdk.modules.zcUdp

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class MyApiOptionsJSONObject : UTSJSONObject() {
   var paramA :Boolean = false

    var success:UTSCallback? = null
    var fail:UTSCallback? = null
    var complete:UTSCallback? = null

}

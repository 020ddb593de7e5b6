/*
 * Builds an error whose subject and message come from the Index.kt constants, looked up by code.
 */
package uts.sdk.modules.zcUdp

import io.dcloud.uniapp.UniError

open class MyApiFailImpl(errCode:Number)
    : UniError(), MyApiFail{

    init{
        this.errSubject = UniErrorSubject;
        this.errCode = errCode;
        this.errMsg = MyAPIErrors.get(errCode) ?: "";
    }


}

/*
 * Error type handed to fail callbacks, with errCode restated as a Number.
 */
package uts.sdk.modules.zcUdp

import io.dcloud.uniapp.IUniError

public interface MyApiFail: IUniError{
    override var errCode: Number;
}

/*
 * Exposes a sample callback API and a synchronous variant: myApi passes a fixed MyApiResult to
 * success and complete when paramA is true, otherwise builds a MyApiFailImpl with code 9010001 and
 * passes it to fail and complete. The ByJs functions turn JS-side option objects into these calls.
 */
package uts.sdk.modules.zcUdp

import io.dcloud.uts.Map
import io.dcloud.uts._uA

val UniErrorSubject = "uts-api";

/**
 * Maps error codes to messages; MyApiFailImpl looks up its errMsg here by code.
 */
val MyAPIErrors: Map<Number, String> = Map(
    _uA(
        _uA(9010001, "custom error mseeage1"),
        _uA(9010002, "custom error mseeage2")
    )
);

val myApi = fun(options: MyApiOptions) {
    val paramA = options.paramA
    // you can check paramA when call this Api from js project
    if(paramA) {
        val result = MyApiResult(
            85,
            true,
            "some message"
        )
        options.success?.invoke(result)

        options.complete?.invoke(result);
    } else {
        val errCode = 9010001;
        val impl = MyApiFailImpl(errCode)
        options.fail?.invoke(impl);
        options.complete?.invoke(impl);
    }
};

val myApiSync = fun(paramA: Boolean): MyApiResult {
    // you can check paramA when call this Api from js project
    return MyApiResult(
        85,
        paramA,
        "some message"
    );
};


fun myApiByJs(options: MyApiOptionsJSONObject) {
    myApi(MyApiOptions(
        paramA = options.paramA,
        success = { res -> options.success?.invoke(res) },
        fail = { err -> options.fail?.invoke(err) },
        complete = { res -> options.complete?.invoke(res) }
    ))
}


fun myApiSyncByJs(paramA :Boolean):MyApiResult{
    return myApiSync(paramA)
}

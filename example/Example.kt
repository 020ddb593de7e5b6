// Plays the host's part, the page that calls the plug-in's JS-facing functions; see README.md.
package uts.sdk.modules.zcUdp.example

import android.util.Base64
import io.dcloud.uts.UTSCallback
import uts.sdk.modules.zcUdp.MyApiFailImpl
import uts.sdk.modules.zcUdp.MyApiOptionsJSONObject
import uts.sdk.modules.zcUdp.MyApiResult
import uts.sdk.modules.zcUdp.UDPAddress
import uts.sdk.modules.zcUdp.UDPAddressJSONObject
import uts.sdk.modules.zcUdp.UDPSocketByJs
import uts.sdk.modules.zcUdp.myApiByJs
import uts.sdk.modules.zcUdp.myApiSyncByJs

/**
 * Formats a callback or sync result for the console: MyApiResult and MyApiFailImpl show their
 * fields, and anything else, null included, goes through toString.
 */
fun describe(value: Any?) = when (value) {
    is MyApiResult -> "fieldA=${value.fieldA} fieldB=${value.fieldB} fieldC=${value.fieldC}"
    is MyApiFailImpl -> "errCode=${value.errCode} errMsg=${value.errMsg} errSubject=${value.errSubject}"
    else -> value.toString()
}

/**
 * args[0] is the local IP and args[1] the port to bind; a missing or non-numeric argument throws
 * before bindByJs runs.
 */
fun main(args: Array<String>) {
    val socket = UDPSocketByJs()
    socket.bindByJs(args[0], args[1].toInt())
    // The callback's argument array destructures into the payload, a Base64 string, and the
    // sender, a UDPAddress; the print shows the raw Base64 and then its decoded text.
    socket.onMessageByJs(UTSCallback { (data, from) ->
        from as UDPAddress
        println("${from.ip}:${from.port} $data ${String(Base64.decode(data as String, Base64.NO_WRAP))}")
    })
    socket.startByJs()
    // Builds a callback that labels its first argument, so success, fail and complete each print
    // under their own name.
    val printer = { name: String -> UTSCallback { println("$name: ${describe(it[0])}") } }
    generateSequence(::readLine).forEach { line ->
        val words = line.trim().split(" ", limit = 4)
        // An empty line gives words[0] = "" and prints the usage text; a known command with too
        // few words throws and ends main.
        when (words[0]) {
            "send" -> socket.sendByJs(
                Base64.encodeToString(words[3].toByteArray(), Base64.NO_WRAP),
                UDPAddressJSONObject().also { it.ip = words[1]; it.port = words[2].toInt() }
            )
            "myApi" -> myApiByJs(MyApiOptionsJSONObject().also {
                // toBoolean is true only for "true", in any case, so any other word takes the fail
                // path.
                it.paramA = words[1].toBoolean()
                it.success = printer("success")
                it.fail = printer("fail")
                it.complete = printer("complete")
            })
            "myApiSync" -> println(describe(myApiSyncByJs(words[1].toBoolean())))
            else -> println("commands: send <ip> <port> <text> | myApi <true|false> | myApiSync <true|false>")
        }
    }
    // Reached only when input ends.
    socket.stopByJs()
}

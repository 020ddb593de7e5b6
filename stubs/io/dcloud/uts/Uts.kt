// Stand-in for the uni-app runtime (io.dcloud.uts), which no registry serves: only what this plug-in calls.
package io.dcloud.uts

annotation class JsonNotNull

open class UTSObject

open class UTSJSONObject

fun <T> _uA(vararg items: T): ArrayList<T> = arrayListOf(*items)

/** A map filled from [key, value] pairs. */
open class Map<K, V>(entries: List<List<Any?>>) : LinkedHashMap<K, V>() {
    init {
        @Suppress("UNCHECKED_CAST")
        entries.forEach { put(it[0] as K, it[1] as V) }
    }
}

/** A JS function handed in by the host; fnJS caches the plug-in's wrapper of it. */
open class UTSCallback(private val fn: (Array<out Any?>) -> Any?) {
    var fnJS: Any? = null

    fun invoke(vararg args: Any?): Any? = fn(args)
}

object console {
    fun log(vararg args: Any?) = println(args.joinToString(" "))
}

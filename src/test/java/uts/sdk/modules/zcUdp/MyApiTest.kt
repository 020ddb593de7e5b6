/*
 * Checks the JS-facing myApi functions under Robolectric: paramA true must reach success and false
 * must reach fail, each followed by complete with the very same object, while the synchronous call
 * echoes paramA in fieldB. callByJs gathers every callback into one list, so order and payload
 * identity are checked in one place before each test looks at the values.
 */
package uts.sdk.modules.zcUdp

import io.dcloud.uts.UTSCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyApiTest {
    /** Calls myApiByJs; checks that complete came last, once, with what the first callback got, and returns that. */
    private fun callByJs(paramA: Boolean): Pair<String, Any?> {
        // The assertions read this list straight after the call, so the callbacks must have run
        // before myApiByJs returns; otherwise calls[0] throws.
        val calls = mutableListOf<Pair<String, Any?>>()
        myApiByJs(MyApiOptionsJSONObject().apply {
            this.paramA = paramA
            success = UTSCallback { calls.add("success" to it[0]) }
            fail = UTSCallback { calls.add("fail" to it[0]) }
            complete = UTSCallback { calls.add("complete" to it[0]) }
        })
        // Requires exactly two entries with complete second, so a repeated or extra callback fails
        // here.
        assertEquals(listOf(calls[0].first, "complete"), calls.map { it.first })
        // Identity, not equality: complete must get the object the first callback got.
        assertSame(calls[0].second, calls[1].second)
        return calls[0]
    }

    @Test
    fun paramATrueCallsSuccessThenCompleteWithTheResult() {
        val (name, result) = callByJs(true)
        assertEquals("success", name)
        result as MyApiResult
        assertEquals(listOf<Any>(85, true, "some message"), listOf(result.fieldA, result.fieldB, result.fieldC))
    }

    @Test
    fun paramAFalseCallsFailThenCompleteWithTheError() {
        val (name, error) = callByJs(false)
        assertEquals("fail", name)
        error as MyApiFailImpl
        assertEquals(listOf<Any>(9010001, "custom error mseeage1", "uts-api"), listOf(error.errCode, error.errMsg, error.errSubject))
    }

    @Test
    fun myApiSyncByJsReturnsParamAInFieldB() {
        val result = myApiSyncByJs(true)
        assertEquals(listOf<Any>(85, true, "some message"), listOf(result.fieldA, result.fieldB, result.fieldC))
        // fieldB is the only field that follows the argument; the other fields match the true
        // case.
        assertEquals(false, myApiSyncByJs(false).fieldB)
    }
}

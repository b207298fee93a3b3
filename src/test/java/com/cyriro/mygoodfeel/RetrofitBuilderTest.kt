/*
 * Runs RetrofitBuilder against a local MockWebServer and records which of its onSuccess, onError,
 * onFailure and onFinish handlers fire, in order. outcome builds a new Retrofit for each call with
 * callbacks posted to the main looper, and waits until finish has been seen. The cases set the
 * rule: code 0000 goes to onSuccess with the data map, and any other code goes to onError with the
 * Korean message, or the English one when the Korean is empty. An HTTP error or a body that
 * doesn't parse goes to onFailure, and finish follows each outcome.
 */
package com.cyriro.mygoodfeel

import android.os.Handler
import android.os.Looper
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The split every API call rests on: success, server error, transport failure. */
class RetrofitBuilderTest : AppTest() {

    /**
     * JUnit makes a new instance per test, so each test gets its own started server, shut down by
     * stop.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    /** Runs one call against the mock server and returns what the handlers saw. */
    private fun outcome(response: MockResponse): List<String> {
        server.enqueue(response)
        val seen = mutableListOf<String>()
        val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build()
        RetrofitBuilder().run {
            call = retrofit.create(RetrofitApi.ApiGetVersionInfo::class.java).addParams("101")
            // VersionInfo is read from the data map, so the success case records success:20.
            onSuccess { seen += "success:" + it["VersionInfo"] }
            onError { code, msg -> seen += "error:$code:$msg" }
            onFailure { seen += "failure" }
            onFinish { seen += "finish" }
            execute()
        }
        // Handlers run on the main looper, so the test waits until finish is recorded before
        // returning.
        idleUntil { "finish" in seen }
        return seen
    }

    private fun json(body: String) = MockResponse().setBody(body).setHeader("Content-Type", "application/json")

    @Test
    fun successErrorAndFailureReachTheirHandlersThenFinish() {
        assertEquals(listOf("success:20", "finish"),
            outcome(json("""{"code":"0000","msg":{"ko":"성공","en":"success"},"data":{"VersionInfo":"20"}}""")))
        assertEquals(listOf("error:9999:없음", "finish"),
            outcome(json("""{"code":"9999","msg":{"ko":"없음","en":"none"},"data":{}}""")))
        assertEquals(listOf("error:1001:none", "finish"),
            outcome(json("""{"code":"1001","msg":{"ko":"","en":"none"},"data":{}}""")))
        // A 500 reply counts as a failure, not as an error code.
        assertEquals(listOf("failure", "finish"), outcome(MockResponse().setResponseCode(500)))
        // A body without a code field also ends in onFailure, as does text that is not JSON.
        assertEquals(listOf("failure", "finish"), outcome(json("""{"msg":"plain"}""")))
        assertEquals(listOf("failure", "finish"), outcome(json("not json")))
    }
}

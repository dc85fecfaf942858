/*
 * Checks the two string loaders. RawResourceStringLoader reads a file of the app's raw resources
 * by name and gives null for a missing one; NetworkStringLoader gives the body of a 2xx answer and
 * null for a 404 or for a string that is not a URL.
 */
package com.pridalio.android.gamebase.language

import com.sun.net.httpserver.HttpServer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class StringLoaderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun rawResourceLoaderReadsTheAppsRawFile() {
        val loader = RawResourceStringLoader()
        assertEquals("""{"en": {"hello": "Hello"}}""", loader.load(context, "strings.json")?.trim())
        assertNull(loader.load(context, "missing.json"))
    }

    @Test
    fun networkLoaderGivesTheBodyOfA2xxAnswerOnly() {
        // Port 0 lets the system pick a free port, read back from server.address below.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Holds the client port of each request; one port after three requests shows they shared
        // one connection.
        val connections = mutableSetOf<Int>()
        server.createContext("/") { exchange ->
            connections.add(exchange.remoteAddress.port)
            // Only /strings.json gets 200; other paths get 404 with the same body, so the loader
            // has to check the status.
            val ok = exchange.requestURI.path == "/strings.json"
            val body = """{"en": {"hello": "Hello"}}""".toByteArray()
            exchange.sendResponseHeaders(if (ok) 200 else 404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val loader = NetworkStringLoader()
            assertEquals("""{"en": {"hello": "Hello"}}""", loader.load(context, "$base/strings.json"))
            assertNull(loader.load(context, "$base/missing.json"))
            // The 404 answer is closed, so its connection goes back to the pool and is reused.
            assertEquals("""{"en": {"hello": "Hello"}}""", loader.load(context, "$base/strings.json"))
            assertEquals(1, connections.size)
            assertNull(loader.load(context, "not a url"))
        } finally {
            server.stop(0)
        }
    }
}

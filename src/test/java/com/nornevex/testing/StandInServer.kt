package com.nornevex.testing

import org.json.JSONObject
import java.io.File
import java.net.URL

/**
 * The stand-in server (stubs/server/server.py) for tests: start() runs a fresh one on a free port
 * (stopping the one before, so each test class begins with the data file's state) and points the
 * app at it through the system property app.server.url, which RpcServerInit reads when the
 * application starts. Call start() before the application is created, e.g. from a @BeforeClass in
 * the test class's companion; start(port) serves on a chosen port. The last server stops with the JVM.
 */
object StandInServer {

    private var process: Process? = null

    /** The running server's base URL, ending in "/". */
    lateinit var url: String
        private set

    init {
        Runtime.getRuntime().addShutdownHook(Thread { stop() })
    }

    @Synchronized
    fun start(port: Int = 0): String {
        stop()
        // first throws NoSuchElementException when no folder from here up to the root holds the
        // script.
        val script = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .map { File(it, "stubs/server/server.py") }
            .first { it.isFile }
        val started = ProcessBuilder("python3", script.path, "--port", "$port")
            .redirectError(ProcessBuilder.Redirect.INHERIT)
            .start()
        process = started
        val line = started.inputStream.bufferedReader().readLine()
            ?: error("stand-in server did not start")
        url = line.removePrefix("listening on ").trim() + "/"
        System.setProperty("app.server.url", url)
        return url
    }

    /** The JSON that the server answers for [path] (relative to [url], with its query). */
    fun json(path: String) = JSONObject(URL(url + path).readText())

    /** python3 may be a wrapper that runs the server as its child: stop the whole tree. */
    @Synchronized
    fun stop() {
        process?.let { running ->
            running.descendants().forEach { it.destroy() }
            running.destroy()
        }
        process = null
    }
}

package com.nornevex.testing

import java.io.File

/**
 * The stand-in server (stubs/server/server.py) for tests: start() runs a fresh one on a free port
 * (stopping the one before, so each test class begins with the data file's state) and points the
 * app at it through the system property app.server.url, which RpcServerInit reads when the
 * application starts. Call start() before the application is created, e.g. from a @BeforeClass in
 * the test class's companion. The last server stops with the JVM.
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
    fun start(): String {
        stop()
        val script = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .map { File(it, "stubs/server/server.py") }
            .first { it.isFile }
        val started = ProcessBuilder("python3", script.path, "--port", "0")
            .redirectError(ProcessBuilder.Redirect.INHERIT)
            .start()
        process = started
        val line = started.inputStream.bufferedReader().readLine()
            ?: error("stand-in server did not start")
        url = line.removePrefix("listening on ").trim() + "/"
        System.setProperty("app.server.url", url)
        return url
    }

    /** python3 may be a wrapper that runs the server as its child: stop the whole tree. */
    @Synchronized
    private fun stop() {
        process?.let { running ->
            running.descendants().forEach { it.destroy() }
            running.destroy()
        }
        process = null
    }
}

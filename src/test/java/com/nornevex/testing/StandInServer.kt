package com.nornevex.testing

import java.io.File

/**
 * The stand-in server (stubs/server/server.py) for tests: start() runs it once per JVM on a free
 * port and points the app at it through the system property app.server.url, which RpcServerInit
 * reads when the application starts. Call start() before the application is created, e.g. from a
 * @BeforeClass in the test class's companion. The server stops with the JVM.
 */
object StandInServer {

    /** The server's base URL, ending in "/". */
    val url: String by lazy {
        val script = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .map { File(it, "stubs/server/server.py") }
            .first { it.isFile }
        val process = ProcessBuilder("python3", script.path, "--port", "0")
            .redirectError(ProcessBuilder.Redirect.INHERIT)
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val line = process.inputStream.bufferedReader().readLine()
            ?: error("stand-in server did not start")
        line.removePrefix("listening on ").trim() + "/"
    }

    fun start(): String {
        System.setProperty("app.server.url", url)
        return url
    }
}

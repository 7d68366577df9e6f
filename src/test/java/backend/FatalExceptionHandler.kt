package backend

import java.io.File
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The test JVM's default uncaught-exception handler, as Android's runtime has one: it prints the
 * fatal exception (also to target/fatal-exception.txt, as the fork's own output may not reach Maven
 * before the end) and ends the process. Without it, Crashlytics's handler (installed by the app's
 * start) ends the JVM on an uncaught exception without a word. Registered as surefire's listener.
 */
class FatalExceptionHandler : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("FATAL EXCEPTION: ${thread.name}")
            error.printStackTrace()
            File("target/fatal-exception.txt").appendText("FATAL EXCEPTION: ${thread.name}\n${error.stackTraceToString()}\n")
            System.err.flush()
            Runtime.getRuntime().halt(1)
        }
    }
}

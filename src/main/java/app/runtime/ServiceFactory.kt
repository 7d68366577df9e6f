/*
 * Acts as a zero-argument function whose result is chosen by the integer kind fixed at
 * construction, so one class serves as several providers. Kinds 0 to 5 each run their own branch,
 * and every higher kind returns descriptor(). descriptor() maps 6 to 9 to distinct holders and any
 * other kind to ai.g_2.b. The companion keeps ready-made instances for kinds 1, 3, 4, 6, 7, 8, 9
 * and 10.
 */
package app.runtime

import ai.b0_2
import ai.e0_2
import ai.t_2
import ai.x_2

import io.ktor.utils.io.jvm.javaio.c_2
import io.ktor.utils.io.m_2

import ji.b_2

import li.e
import li.f_2

import xh.g_2

import app.serialization.e1_2

class ServiceFactory(@JvmField val kind: Int) : Function0<Any?> {

    fun descriptor(): g_2 = when (kind) {
        6 -> e0_2.b
        7 -> x_2.b
        8 -> t_2.b
        9 -> b0_2.b
        else -> ai.g_2.b
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Reading the field makes sure its holder is initialized.
                cg.a_2.a
                // Kind 0 returns the current wall-clock milliseconds, but only after the field
                // read above has run.
                System.currentTimeMillis()
            }
            1 -> {
                // Kind 1 passes the new object to com.facebook.appevents.g_2.g and then returns
                // that same object.
                val channel = m_2(false)
                com.facebook.appevents.g_2.g(channel)
                channel
            }
            2 -> {
                try {
                    // Kind 2 returns the reflective Method, or null when getMethod throws because
                    // Throwable has no such method.
                    Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
                } catch (t: Throwable) {
                    null
                }
            }
            3 -> {
                // Reading the field makes sure the logger factory is initialized.
                b_2.a
                val loggerInstance = b_2.d(c_2::class.java.name)
                // The caller check runs only when b_2.d is true; otherwise the logger is returned
                // at once.
                if (b_2.d) {
                    var securityManager: e? = f_2.a
                    // f_2.a caches the instance and f_2.b records that creation was tried, so
                    // after a SecurityException null stays cached and creation is never retried.
                    if (securityManager == null) {
                        if (f_2.b) {
                            securityManager = null
                        } else {
                            securityManager = null
                            try {
                                securityManager = e()
                            } catch (ignored: SecurityException) {
                            }
                            f_2.a = securityManager
                            f_2.b = true
                        }
                    }
                    var caller: Class<*>? = null
                    if (securityManager != null) {
                        val classContext = securityManager.getClassContext()
                        val name = f_2::class.java.name
                        var index = 0
                        // Stops at the first frame named like f_2. With three frames and a match
                        // at index 1, index + 2 is 3, so the check below throws.
                        while (index < classContext.size && name != classContext[index].name) {
                            index++
                        }
                        // The calling class sits two frames above the helper.
                        if (index >= classContext.size || index + 2 >= classContext.size) {
                            throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                        }
                        caller = classContext[index + 2]
                    }
                    // A mismatch is reported only when a caller was found and it is not assignable
                    // from c_2, whose name the logger received.
                    if (caller != null && !caller.isAssignableFrom(c_2::class.java)) {
                        f_2.b(String.format("Detected logger name mismatch. Given name: \"%s\"; computed name: \"%s\".",
                                loggerInstance.name, caller.name))
                        f_2.b("See http://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                    }
                }
                loggerInstance
            }
            4 -> null
            5 -> e1_2()
            6 -> descriptor()
            7 -> descriptor()
            8 -> descriptor()
            9 -> descriptor()
            else -> descriptor()
        }
    }

    companion object {
        @JvmField
        val appEvents = ServiceFactory(1)
        @JvmField
        val logger = ServiceFactory(3)
        @JvmField
        val nullValue = ServiceFactory(4)
        @JvmField
        val serializerCodes = ServiceFactory(6)
        @JvmField
        val elementDescriptor = ServiceFactory(7)
        @JvmField
        val kotlinTypes = ServiceFactory(8)
        @JvmField
        val fieldDescriptor = ServiceFactory(9)
        @JvmField
        val utilities = ServiceFactory(10)
    }
}

package app.util

import java.io.File

/** Values of the running system that requests report. */
object EnvironmentToJson {

    private const val BOOT_ID_PATH = "/proc/sys/kernel/random/boot_id"

    /** The kernel's id of the current boot; throws when the system does not expose it. */
    @JvmStatic
    fun getBootId(): String = File(BOOT_ID_PATH).readText().trim()
}

package app.util

import java.util.zip.ZipFile

/** 分享应用时从安装包读出的原生库信息。 */
object ApkUtils {

    private val ABI_64 = setOf("arm64-v8a", "x86_64", "mips64")

    /** The ABI folders under the package's lib/ (e.g. arm64-v8a, armeabi-v7a); empty when it has none or can't be read. */
    @JvmStatic
    fun getLibFiles(apkPath: String?): List<String> {
        if (apkPath.isNullOrEmpty()) return emptyList()
        return try {
            ZipFile(apkPath).use { zip ->
                zip.entries().asSequence()
                    .map { it.name }
                    .filter { it.startsWith("lib/") && it.count { c -> c == '/' } >= 2 }
                    .map { it.split('/')[1] }
                    .filter { it.isNotEmpty() }
                    .distinct()
                    .toList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * The package's native-code kind, as the app's lists read frameworkSign (2 runs as 32-bit):
     * 0 without native libraries, 1 with a 64-bit ABI folder, 2 with 32-bit folders only.
     */
    @JvmStatic
    fun getFrameworkSign(apkPath: String?): Int {
        val folders = getLibFiles(apkPath)
        return when {
            folders.isEmpty() -> 0
            folders.any { it in ABI_64 } -> 1
            else -> 2
        }
    }
}

package start

import android.content.Context
import com.alibaba.android.arouter.utils.ClassUtils
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/**
 * The host's stand-in for ARouter's dex scan: on a device ClassUtils lists a package's classes from the
 * APK's dex files; here the build's classes (the generated route tables and arouter-api's own, all in
 * target/classes) are folders on the class path, so it lists the package's folders there.
 * Named in robolectric.properties, so ProgramStart and every test start ARouter as a device does.
 */
@Implements(ClassUtils::class)
class ShadowClassUtils {
    companion object {
        @JvmStatic
        @Implementation
        fun getFileNameByPackageName(context: Context, packageName: String): Set<String> {
            val folder = packageName.replace('.', '/')
            return context.classLoader.getResources(folder).toList().filter { it.protocol == "file" }
                .flatMap { File(it.toURI()).list()!!.filter { name -> name.endsWith(".class") } }
                .map { "$packageName.${it.removeSuffix(".class")}" }.toSet()
        }
    }
}

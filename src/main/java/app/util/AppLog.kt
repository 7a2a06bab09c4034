/*
 * Sends log calls through two XLog pipelines: console output whose level depends on the bamen_log
 * preference, and a file printer that writes one .log file per day and deletes old files. The
 * nested Logger sets a tag on one of two shared builders and prints while holding that builder's
 * lock. The static log* wrappers forward to the single logger instance. Object properties are set
 * in the order they are declared. So XLog.init, inside debugLogger's initializer, runs before
 * XLog.printers builds fileLogger. Lines written to the file are formatted by formatLogLine.
 */
package app.util

import app.base.BaseApplication
import app.util2.JsonUtils
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.Logger as XLogger
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.JvmStatic

object AppLog {
    /**
     * Every static log* wrapper below goes through this shared instance. Building it touches no
     * other field, so it can be the first property set.
     */
    val logger: Logger = Logger()
    const val TAG: String = "BmLog"

    // 格式化日期的SimpleDateFormat实例
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA)

    // 日志文件配置
    val logFileWriter: FilePrinter = run {
        // This reads BaseApplication.baseApplication, so the application instance must exist
        // before anything first touches AppLog. Log files go under bmsq/log inside the app's
        // external files directory.
        val externalFilesDir = BaseApplication.baseApplication.getExternalFilesDir("")
        var builder = FilePrinter.Builder("$externalFilesDir/bmsq/log")
        builder.fileNameGenerator(object : DateFileNameGenerator() {
            // The date-based name gets .log appended, so entries logged on the same day share one
            // file.
            override fun generateFileName(logLevel: Int, timestamp: Long): String = super.generateFileName(logLevel, timestamp) + ".log"
        })
        // With no backup strategy, a file is never rotated out by size. The clean strategy deletes
        // files by last-modified age instead, and every line is formatted by formatLogLine.
        builder.backupStrategy(NeverBackupStrategy())
            .cleanStrategy(FileLastModifiedCleanStrategy(432000000L))  // 432000000 毫秒，即 5 天
            .flattener { timestamp, level, tag, message ->
                formatLogLine(timestamp, level, tag, message)
            }.build()
    }

    // 控制台日志记录器，bamen_log 开关关闭时不输出任何日志
    private val debugLogger: XLogger.Builder = run {
        var config = LogConfiguration.Builder()
        // Int.MIN_VALUE lets every level through in the global configuration. The console level is
        // narrowed afterwards.
        config.logLevel(Int.MIN_VALUE) //日志级别
        // This is the same text as TAG.
        config.tag("BmLog")
        // XLog.init must run before XLog.printers builds fileLogger. Declaration order guarantees
        // that, so moving fileLogger above this property would break initialization.
        XLog.init(config.build(), AndroidPrinter(true))

        // The preference is read only once, when AppLog is first set up. False gives
        // Int.MAX_VALUE, which no level reaches, so the console is muted. True gives
        // Int.MIN_VALUE, which lets every level through. The Logger.Builder returned here becomes
        // debugLogger, and later changes to the preference do not affect it.
        XLog.logLevel(if (!PrefsStore.getCommonBooleanOr(BaseApplication.baseApplication, "bamen_log", false)) {
            Int.MAX_VALUE
        } else {
            Int.MIN_VALUE
        })
    }

    private fun formatLogLine(timestamp: Long, level: Int, tag: String?, message: String?): CharSequence {
        val timeStr = dateFormat.format(timestamp) // 使用dateFormat格式化时间戳

        // 将日志级别从整数转换为可读文字
        val levelText = LogLevel.getLevelName(level)

        // Example: a debug entry tagged BmLog with message hello becomes "<time> / DEBUG / BmLog /
        // hello". A null tag or message is printed as null by the string template.
        return "$timeStr / $levelText / $tag / $message"
    }

    // 文件日志记录器 - 输出到日志文件
    private val fileLogger: XLogger.Builder = XLog.printers(logFileWriter) // 添加文件日志适配器

    // 日志记录器类，提供简洁的日志打印接口
    class Logger {
        // tag() changes the shared builder itself, so each method sets the tag and prints inside
        // one synchronized block; otherwise another thread could swap the tag between the two
        // calls. Here toString() turns a null message into the text null.
        fun debug(msg: String?) {
            synchronized(debugLogger) { debugLogger.tag(TAG).d(msg.toString()) }
        }

        // Unlike debug, msg is passed without toString(), so a null message reaches XLog as null.
        fun debugWithTag(tag: String?, msg: String?) {
            synchronized(debugLogger) { debugLogger.tag(tag).d(msg) }
        }

        fun info(msg: String?) {
            synchronized(debugLogger) { debugLogger.tag(TAG).i(msg.toString()) }
        }

        fun infoWithTag(tag: String?, msg: String?) {
            synchronized(debugLogger) { debugLogger.tag(tag).i(msg.toString()) }
        }

        // File methods lock fileLogger rather than debugLogger, so console and file writes do not
        // wait on each other. This builder was given its own printer, so its output goes to
        // logFileWriter.
        fun fileDebugWithTag(tag: String, msg: String?) {
            synchronized(fileLogger) { fileLogger.tag(tag).d(msg) }
        }

        // The empty default lets callers log only the throwable.
        fun fileError(tag: String?, throwable: Throwable, message: String = "") {
            synchronized(fileLogger) { fileLogger.tag(tag).e(message, throwable) }
        }

        // logFileDebug uses this as its file tag.
        fun getTag(): String {
            return TAG
        }

        fun warn(msg: String?) {
            synchronized(debugLogger) { debugLogger.tag(TAG).w(msg.toString()) }
        }

        fun warnWithTag(tag: String?, msg: String?) {
            // The tag is set through tag(tag) like the others. A null msg still becomes "null".
            synchronized(debugLogger) { debugLogger.tag(tag).w(msg.toString()) }
        }

        fun error(msg: String?) {
            synchronized(debugLogger) { debugLogger.tag(TAG).e(msg.toString()) }
        }

        fun errorWithTag(tag: String, msg: String?) {
            synchronized(debugLogger) { debugLogger.tag(tag).e(msg.toString()) }
        }

        // The value is serialized with JsonUtils.toJsonWithNulls and written to the file at error
        // level, through fileLogger rather than the console builder.
        fun fileValue(tag: String?, value: Any?) {
            synchronized(fileLogger) { fileLogger.tag(tag).e(JsonUtils.toJsonWithNulls(value)) }
        }

        fun verbose(msg: String?) {
            synchronized(debugLogger) { debugLogger.tag(TAG).v(msg.toString()) }
        }

        fun verboseWithTag(tag: String?, msg: String?) {
            synchronized(debugLogger) { debugLogger.tag(tag).v(msg.toString()) }
        }

        // There is no separate fatal level: this prints at error level, exactly like error.
        fun fatal(msg: String?) {
            synchronized(debugLogger) { debugLogger.tag(TAG).e(msg.toString()) }
        }

        fun fatalWithTag(tag: String?, msg: String?) {
            synchronized(debugLogger) { debugLogger.tag(tag).e(msg.toString()) }
        }
    }

    // 具体的日志方法实现
    // 以下方法提供更简洁的静态调用方式

    @JvmStatic
    fun logDebug(message: String?) {
        logger.debug(message)
    }

    @JvmStatic
    fun logDebugWithTag(tag: String?, message: String?) {
        logger.debugWithTag(tag, message)
    }

    @JvmStatic
    fun logInfo(message: String?) {
        logger.info(message)
    }

    @JvmStatic
    fun logInfoWithTag(tag: String?, message: String?) {
        logger.infoWithTag(tag, message)
    }

    @JvmStatic
    fun logFileDebug(message: String?) {
        logger.fileDebugWithTag(logger.getTag(), message)
    }

    @JvmStatic
    fun logFileDebugWithTag(tag: String, message: String?) {
        logger.fileDebugWithTag(tag, message)
    }

    /**
     * Unlike Logger.fileError, message has no default here, so callers must always pass one.
     */
    @JvmStatic
    fun logFileError(tag: String?, t: Throwable, message: String) {
        logger.fileError(tag, t, message)
    }

    @JvmStatic
    fun logWarn(message: String?) {
        logger.warn(message)
    }

    @JvmStatic
    fun logWarnWithTag(tag: String?, message: String?) {
        logger.warnWithTag(tag, message)
    }

    @JvmStatic
    fun logError(message: String?) {
        logger.error(message)
    }

    @JvmStatic
    fun logErrorWithTag(tag: String, message: String?) {
        logger.errorWithTag(tag, message)
    }

    /**
     * 写入数据到文件日志
     * @param valueName 数据标签
     * @param data 要输出的数据对象
     */
    @JvmStatic
    fun logFileValue(valueName: String?, data: Any?) {
        logger.fileValue(valueName, data)
    }

    @JvmStatic
    fun logVerbose(message: String?) {
        logger.verbose(message)
    }

    @JvmStatic
    fun logVerboseWithTag(tag: String?, message: String?) {
        logger.verboseWithTag(tag, message)
    }

    @JvmStatic
    fun logFatal(message: String?) {
        logger.fatal(message)
    }

    @JvmStatic
    fun logFatalWithTag(tag: String?, message: String?) {
        logger.fatalWithTag(tag, message)
    }
}

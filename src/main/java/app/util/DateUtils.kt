/*
 * Converts between date text, Date, Calendar and epoch millis with SimpleDateFormat, and derives
 * weekday, week-of-year, month, day and time differences, plus Chinese relative-time and duration
 * text. Most string-taking methods go through parseCalendar, parseDate or parseDateTime. Every
 * method that builds its own formatter creates a new one per call, using the default locale and
 * time zone. The only object-level state is the constants and the weekday-name array. Depending on
 * the method, a bad input either throws ParseException or is mapped to "", 0, null or the
 * unchanged input.
 */
package app.util

import android.text.TextUtils
import accounttransaction.treasure.TextFormatter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.Random

/**
 * 工具类：日期的格式转换
 */
object DateUtils {
    const val millisPerSecond = 1000L
    const val millisPerMinute = millisPerSecond * 60L
    const val millisPerHour = millisPerMinute * 60L
    const val millisPerDay = millisPerHour * 24L
    const val millisPer31Days = millisPerDay * 31L
    /**
     * 372 days is 32,140,800,000 ms; getRelativeTimeDescription shows the year only for dates
     * older than this.
     */
    const val millisPer372Days = millisPerDay * 372L

    /**
     * Pattern constants passed to the helpers below; the compact forms give 14 digits (date and
     * time) or 8 digits (date only) with no separators.
     */
    const val formatCompactDateTime: String = "yyyyMMddHHmmss"
    const val formatDateTime: String = "yyyy-MM-dd HH:mm:ss"
    const val formatCompactDate: String = "yyyyMMdd"
    const val formatDate: String = "yyyy-MM-dd"
    const val formatMonthDay: String = "MM.dd"

    val nowCompactDateTime: String
        get() {
            val date = Date()
            val format = SimpleDateFormat(formatCompactDateTime)
            return format.format(date)
        }

    fun randomNumberString(): String {
        // nextInt(1000) gives 0..999 with no zero padding, so the text is one to three characters
        // long.
        return Random().nextInt(1000).toString()
    }

    @Throws(ParseException::class)
    fun formatRelativeDateString(dateString: String?): String {
        if (TextUtils.isEmpty(dateString)) {
            return ""
        } else {
            val date = parseDateTime(dateString)
            return getRelativeTimeDescription(date)
        }
    }


    /**
     * Checks the bands from oldest to newest, and every bound is strict. For example, an age of
     * 5,400,000 ms (90 minutes) is over 3,600,000 and gives "1个小时前". Exactly 60,000 ms gives "刚刚",
     * and so does any future date, because its period is negative.
     */
    fun getRelativeTimeDescription(date: Date?): String {
        if (date == null) {
            return ""
        }

        var relativeDescription = ""
        val currentTime = System.currentTimeMillis()
        val timePeriod = currentTime - date.time
        if (timePeriod > millisPer372Days) {
            relativeDescription = formatDate2(date, "yyyy-MM-dd HH:mm")
        } else if (timePeriod > millisPerDay * 2 || (timePeriod > millisPerDay && !isSameDay(date.time, currentTime - millisPerDay))) {
            relativeDescription = formatDate2(date, "MM-dd HH:mm")
        } else if (timePeriod > millisPerDay) {
            relativeDescription = "昨天" + formatDate2(date, "HH:mm")
        } else if (timePeriod > millisPerHour) {
            relativeDescription = (timePeriod / millisPerHour).toString() + "个小时前"
        } else if (timePeriod > millisPerMinute) {
            relativeDescription = (timePeriod / millisPerMinute).toString() + "分钟前"
        } else {
            relativeDescription = "刚刚"
        }

        return relativeDescription
    }


    /**
     * The input is read with "yyyy-MM-dd HH:mm". If parsing fails, timeDate stays null, and the
     * exception from formatting it is caught by the second block, which returns "".
     */
    fun formatHourMinute(timeString: String?): String {
        var timeDate: Date? = null
        val beforeDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        try {

            timeDate = beforeDateFormat.parse(timeString)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val destDateFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
            return destDateFormat.format(timeDate)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }


    @Throws(ParseException::class)
    fun getDayOfWeek(dateString: String?, pattern:String?): Int {
        val calendar = parseCalendar(dateString, pattern)
        return calendar.get(Calendar.DAY_OF_WEEK)
    }


    fun getDayOfWeek(date: Date?): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * The order matches DAY_OF_WEEK minus 1, with Sunday at index 0. A Wednesday (4) gives index
     * 3, which is "三".
     */
    private val WEEKDAY_NAMES = arrayOf("日", "一", "二", "三", "四", "五", "六")

    @Throws(ParseException::class)
    fun getChineseWeekday(dateString: String?, pattern:String?): String {
        val weekDay = getDayOfWeek(dateString, pattern) - 1
        return "星期" + WEEKDAY_NAMES[weekDay]
    }


    fun getChineseWeekday(date: Date?): String {
        val weekDay = getDayOfWeek(date) - 1
        return "星期" + WEEKDAY_NAMES[weekDay]
    }


    @Throws(ParseException::class)
    fun getWeekOfYear(dateString: String?, pattern:String?): Int {
        // Week numbering follows the default locale's first day of the week and its minimal days
        // in the first week, so the same date can give different numbers on different devices.
        return parseCalendar(dateString, pattern).get(Calendar.WEEK_OF_YEAR)
    }

    fun getWeekOfYear(date: Date?): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.WEEK_OF_YEAR)
    }

    // 周一为每周第一天，第一周须含完整7天
    fun getWeekOfYearMondayFirst(date: Date?): Int {
        val cal = GregorianCalendar()
        cal.firstDayOfWeek = Calendar.MONDAY
        // A first week must have 7 days, so the January days before the first Monday count as the
        // last week of the previous year. If the year starts on a Thursday, its first four days
        // belong to the previous year's last week.
        cal.minimalDaysInFirstWeek = 7
        cal.time = date
        return cal.get(Calendar.WEEK_OF_YEAR)
    }

    @Throws(ParseException::class)
    fun getYear(dateString: String?, pattern:String?): Int {
        return parseCalendar(dateString, pattern).get(Calendar.YEAR)
    }

    fun getYear(date: Date?): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.YEAR)
    }



    @Throws(ParseException::class)
    fun getDaysBetween(startDate: String?, endDate: String?, pattern:String?): Long {
        val dateFormat = SimpleDateFormat(pattern)
        val beforeDate = dateFormat.parse(startDate)
        val afterDate = dateFormat.parse(endDate)
        val lenTimes = afterDate.time - beforeDate.time
        return lenTimes / millisPerDay
    }

    @Throws(ParseException::class)
    fun formatMondayOfWeek(year: Int, week: Int, pattern:String?): String {
        // The Calendar keeps the current time of day. Week numbering follows the default locale,
        // not the Monday-first rules of getWeekOfYearMondayFirst.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.WEEK_OF_YEAR, week)
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)  // 取该周的星期一
        val format = SimpleDateFormat(pattern)
        return format.format(calendar.time)
    }

    @Throws(ParseException::class)
    fun formatMonthEnd(year: Int, month: Int, pattern:String?): String {
        var day = 31
        when (month) {
            2 -> if (isLeapYear(year)) {
                day = 29
            } else {
                day = 28
            }

            4 -> day = 30
            6 -> day = 30
            9 -> day = 30
            11 -> day = 30
        }
        val calendar = Calendar.getInstance()
        // All three fields are set before the time is read, so the date is resolved once and no
        // partial date rolls over.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        val format = SimpleDateFormat(pattern)
        return format.format(calendar.time)
    }


    @Throws(ParseException::class)
    fun formatSundayOfWeek(year: Int, week: Int, pattern:String?): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // Moves to the Sunday of the following week number. Under a Sunday-first locale this is
        // the day after week `week` ends; under other locales the day differs.
        calendar.set(Calendar.WEEK_OF_YEAR, week + 1)
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)  // 取下一周的星期日
        val format = SimpleDateFormat(pattern)
        return format.format(calendar.time)
    }


    /**
     * The default formatter is lenient and ignores trailing text, so out-of-range fields such as
     * day 30 of month 02 roll over and still count as valid. isValidIsoDate is the strict check.
     */
    fun isValidDate(dateString: String?, pattern:String?): Boolean {
        val dateFormat = SimpleDateFormat(pattern)
        try {
            dateFormat.parse(dateString)
            return true
        } catch (e: ParseException) {
            return false
        }

    }


    fun isInRange(nowTime: Date, startTime: Date, endTime: Date): Boolean {
        // Both ends are inclusive because of this equality test; between them the check is strict
        // after/before. If start is later than end, only an exact match with an endpoint returns
        // true.
        if (nowTime.time == startTime.time || nowTime.time == endTime.time) {
            return true
        }

        val date = Calendar.getInstance()
        date.time = nowTime

        val begin = Calendar.getInstance()
        begin.time = startTime

        val end = Calendar.getInstance()
        end.time = endTime

        if (date.after(begin) && date.before(end)) {
            return true
        } else {
            return false
        }
    }


    @Throws(ParseException::class)
    fun isLeapYear(year: Int): Boolean {
        // && binds tighter than ||. For example, 2000 is a leap year through the 400 rule, and
        // 1900 fails the 100 rule.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
    }

    /**
     * Compares year, month and day of month in the default time zone, so two instants that are
     * close together can still differ across midnight.
     */
    fun isSameDay(millis1: Long, millis2: Long): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.timeInMillis = millis1
        val calendar2 = Calendar.getInstance()
        calendar2.timeInMillis = millis2
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)
    }


    @Throws(ParseException::class)
    fun convertDateFormat(dateString: String?, oldPattern: String?, newPattern: String?): String {
        val sdf = SimpleDateFormat(oldPattern)
        val date = sdf.parse(dateString)

        return SimpleDateFormat(newPattern).format(date)
    }

    /** "yyyy-MM-dd HH:mm:ss" as epoch millis; 0 when the text is missing or not in that form. */
    fun dateToMillis(dateString: String?): Long {
        if (dateString.isNullOrEmpty()) return 0L
        return try {
            SimpleDateFormat(formatDateTime, Locale.getDefault()).parse(dateString)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    @Throws(ParseException::class)
    fun parseIsoDate(dateString: String?): Date {
        // Lenient parsing, giving midnight in the default time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return dateFormat.parse(dateString)
    }

    /**
     * Reads "yyyy-MM-dd" text and writes "MM.dd"; a parse failure gives "".
     */
    fun formatMonthDay(dateString: String?): String {
        val dateFormat = SimpleDateFormat(formatMonthDay)
        try {
            val date = SimpleDateFormat("yyyy-MM-dd").parse(dateString)
            return dateFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

    }

    @Throws(ParseException::class)
    fun addToDateString(dateString: String?, pattern:String?, amount:Int, field:Int): String {
        val calendar = parseCalendar(dateString, pattern)
        calendar.add(field, amount)
        val dateFormat = SimpleDateFormat(pattern)
        return dateFormat.format(calendar.time)
    }

    /**
     * Does the same steps as formatDate2.
     */
    fun formatDate(date: Date?, pattern: String?): String {
        val dateFormat = SimpleDateFormat(pattern)
        return dateFormat.format(date)
    }

    @Throws(ParseException::class)
    fun addToDateFormatted(date: Date?, pattern:String?, amount:Int, field:Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(field, amount)
        val dateFormat = SimpleDateFormat(pattern)
        return dateFormat.format(calendar.time)
    }



    /**
     * True only when date is strictly earlier than the current instant.
     */
    fun isBeforeNow(date: Date?): Boolean {
        val now = Date()
        return now.after(date)
    }


    fun isValidIsoDate(dateString: String?): Boolean {
        if (dateString == null) {
            return false
        }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        // Non-lenient parsing rejects out-of-range fields such as month 13 or day 32, which a
        // lenient parse would roll over.
        dateFormat.isLenient = false
        try {
            dateFormat.parse(dateString)
            return true
        } catch (e: ParseException) {
            return false
        }

    }


    /**
     * Converts only when originalText and oldPattern agree on whether they contain "-"; otherwise
     * the original text is returned unchanged. Digits-only text with a dashed pattern is returned
     * as is, and a parse failure returns null.
     */
    fun reformatDate(originalText: String, oldPattern: String, newPattern: String?): String? {
        var result: String?
        result = originalText
        try {
            // 仅当日期与原格式的分隔风格一致时才转换
            if (!originalText.contains("-")) {
                if (!oldPattern.contains("-")) {
                    result = DateUtils.convertDateFormat(originalText, oldPattern, newPattern)
                }
            } else if (oldPattern.contains("-")) {
                result = DateUtils.convertDateFormat(originalText, oldPattern, newPattern)
            }
        } catch (ex: ParseException) {
            ex.printStackTrace()
            result = null
        }
        return result
    }


    /**
     * Negative, zero or positive as dt1 is before, equal to or after date2.
     */
    fun compareDates(dt1: Date, date2: Date?): Int {
        return dt1.compareTo(date2)
    }

    fun formatWith(date: Date?, format: SimpleDateFormat): String? {
        // Uses the caller's formatter, so its own pattern, locale and zone apply; a null date
        // gives null instead of throwing.
        return if (date == null) null else format.format(date)
    }


    @Throws(ParseException::class)
    fun getDifference(dateString1: String?, pattern1:String?, dateString2: String?, pattern2:String?, field:Int): Int {
        val calendar1 = parseCalendar(dateString1, pattern1)
        val calendar2 = parseCalendar(dateString2, pattern2)

        val timeInMills1 = calendar1.timeInMillis
        val timeInMills2 = calendar2.timeInMillis
        val diff = timeInMills2 - timeInMills1

        when (field) {
            Calendar.MILLISECOND -> return 0
            Calendar.SECOND -> return (diff / millisPerSecond).toInt()
            Calendar.MINUTE -> return (diff / millisPerMinute).toInt()
            Calendar.HOUR_OF_DAY -> return (diff / millisPerHour).toInt()
            Calendar.DAY_OF_MONTH -> return (diff / millisPerDay).toInt()
            Calendar.DAY_OF_YEAR -> throw UnsupportedOperationException()
            Calendar.MONTH -> throw UnsupportedOperationException()
            Calendar.YEAR -> throw UnsupportedOperationException()
            else -> throw IllegalArgumentException("日历参数 $field 是不被支持")
        }
    }


    /**
     * 90,061,000 ms gives days 1 and a remainder of 3,661,000, then 1 hour, 1 minute and 1 second,
     * so the text is "1 天1 小时1 分钟1 秒". Zero parts are left out, parts have no separator, and
     * anything under 1000 ms gives "".
     */
    fun formatDuration(millis: Long): String {
        val days = millis / (1000 * 60 * 60 * 24)
        val hours = millis % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
        val minutes = millis % (1000 * 60 * 60) / (1000 * 60)
        val seconds = millis % (1000 * 60) / 1000
        val duration = ""
        val buffer = StringBuilder(duration)
        if (days > 0) {
            buffer.append(days.toString() + " 天")
        }

        if (hours > 0) {
            buffer.append(hours.toString() + " 小时")
        }

        if (minutes > 0) {
            buffer.append(minutes.toString() + " 分钟")
        }

        if (seconds > 0) {
            buffer.append(seconds.toString() + " 秒")
        }
        return buffer.toString()
    }


    /**
     * 列出从开始日期到结束日期（均为 yyyy-MM-dd）的每一天
     */
    fun getDatesBetween(startDate: String, endDate: String): List<String> {
        val list: MutableList<String> = ArrayList()
        try {
            // This is whole days rounded to the nearest, so the loop adds days-1 middle
            // dates before endDate is appended as given.
            val days = Math.round((parseDate(endDate, "yyyy-MM-dd").time - parseDate(startDate, "yyyy-MM-dd").time).toDouble() / millisPerDay)
            var date = parseDate(startDate, "yyyy-MM-dd")
            // Equal dates give a single entry.
            if (days == 0L) {
                list.add(startDate)
            } else {
                list.add(startDate)
                var index = 1L
                while (index < days) {
                    // Each step formats the next day and parses it back. If end is before start,
                    // days is negative, the loop is skipped, and the list is just start then end.
                    date = parseDate(addToDateFormatted(date, "yyyy-MM-dd", 1, Calendar.DAY_OF_MONTH), "yyyy-MM-dd")
                    list.add(formatDate2(date, "yyyy-MM-dd"))
                    index += 1L
                }
                list.add(endDate)
            }
        } catch (e: Exception) {
            // A parse error leaves whatever was already added, which may be an empty list.
            e.printStackTrace()
        }
        return list
    }


    /**
     * Today as 8 digits in the default time zone.
     */
    fun getNowDateCompact(): String {
        val date = Date()
        val format = SimpleDateFormat(formatCompactDate)
        return format.format(date)
    }


    fun formatNow(pattern: String?): String {
        val date = Date()
        val format = SimpleDateFormat(pattern)
        return format.format(date)
    }


    fun formatDate2(date: Date?, pattern: String?): String {
        val dateFormat = SimpleDateFormat(pattern)
        return dateFormat.format(date)
    }

    /**
     * Formats epoch millis as "yyyy-MM-dd HH:mm:ss" in the default time zone.
     */
    fun formatTimestamp(millis: Long): String {
        val date = Date(millis)
        return SimpleDateFormat(formatDateTime).format(date)
    }

    @Throws(ParseException::class)
    fun parseDate(dateString: String?, pattern: String?): Date {
        val dateFormat = SimpleDateFormat(pattern)
        return dateFormat.parse(dateString)
    }


    @Throws(ParseException::class)
    fun parseCalendar(dateString: String?, pattern: String?): Calendar {
        val date = SimpleDateFormat(pattern).parse(dateString)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    fun getCalendarNow(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        return calendar
    }


    @Throws(ParseException::class)
    fun getDayOfMonth(dateString: String?, pattern: String?): Int {
        return parseCalendar(dateString, pattern).get(Calendar.DAY_OF_MONTH)
    }

    @Throws(ParseException::class)
    fun getMonth(dateString: String?, pattern:String?): Int {
        // Calendar.MONTH is 0-based, and the +1 gives 1..12.
        return parseCalendar(dateString, pattern).get(Calendar.MONTH) + 1
    }

    fun getMonth(date: Date?): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.MONTH) + 1
    }

    /**
     * 将毫秒数字符串解析成时间字符串
     * @param millisecondString 毫秒数字符串
     * *
     * @return 时间字符串
     */
    fun formatMillisString(millisecondString: String?): String {
        // The value TextFormatter.parseLong returns, with 0L passed as its second argument, is
        // treated as epoch millis in the default zone.
        val millis = TextFormatter.parseLong(millisecondString, 0L)
        val date = Date(millis)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val dateText = dateFormat.format(date)
        return dateText
    }


    @Throws(ParseException::class)
    fun parseDateTime(dateString: String?): Date {
        val dateFormat = SimpleDateFormat(formatDateTime)
        return dateFormat.parse(dateString)
    }


    @Throws(ParseException::class)
    fun convertFormat(originalText: String?, pattern: String?): String {
        val sdf = SimpleDateFormat(pattern)
        return sdf.format(sdf.parse(originalText))
    }

    fun getWeekdayNames(): Array<String> {
        // Returns the same array instance that getChineseWeekday indexes.
        return WEEKDAY_NAMES
    }

    fun getWeekCountOfYear(year: Int): Int {
        val cal = GregorianCalendar()
        // Month 11 is December because months are 0-based. The result is the Monday-first week
        // number of the year's last second, which is also the year's count of such weeks.
        cal.set(year, 11, 31, 23, 59, 59)
        return getWeekOfYearMondayFirst(cal.time)
    }

    @Throws(ParseException::class)
    fun getMillisOfDateTime(dateString: String?): Long {
        val date = parseDateTime(dateString)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.timeInMillis
    }


    /**
     * A null date means now, and null months means 0. Calendar.add clamps the day, so adding one
     * month to January 31 gives the last day of February.
     */
    fun formatAfterMonths(date: Date?, months: Int?): String {
        val defaultDate = Date()
        val startDate = if (date == null) defaultDate else date

        val calendar = Calendar.getInstance()
        calendar.time = startDate

         val defaultMonth = 0
        val monthNum = if(months == null) defaultMonth else months

        calendar.add(Calendar.MONTH, monthNum)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return dateFormat.format(calendar.time)
    }
}

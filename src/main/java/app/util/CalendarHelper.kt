/*
 * Writes app reminders into the system calendar through the calendar content provider, and also
 * builds reminder titles and checks calendar permissions. Events go into a local calendar under
 * this app's own account, which is looked up first and created only when none exists. Each event
 * gets one alert reminder. Events are found and deleted by scanning every event row and comparing
 * its title and description exactly. The public reminder entry points first check
 * SystemState.isRemindClosed and then calendar permission, and only then touch the provider.
 */
package app.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import permission.PermissionRequester
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Calendar
import java.util.TimeZone

object CalendarHelper {

    //日历事件操作的URL地址
    private const val calendarsUri = "content://com.android.calendar/calendars"

    /**
     * Events table: used for inserts, for full scans in hasEvent and deleteMatchingEvents, and,
     * with an id appended, for single-row deletes.
     */
    private const val eventsUri = "content://com.android.calendar/events"

    /**
     * Reminders table: each row links an alert to an event by EVENT_ID.
     */
    private const val remindersUri = "content://com.android.calendar/reminders"

    //账户名
    private const val accountName = "bm"

    //日历账户的邮件
    private const val accountEmail = "user@calendar.example"

    //日历账户的类型
    private const val accountType = "com.android.bamen"

    //日历账户的显示名字
    private const val calendarDisplayName = "bamen"

    /**
     * Inserts one calendar row owned by the app's account. It returns the new row id parsed from
     * the returned Uri, or -1 when the insert throws or returns null.
     */
    private fun createCalendar(context: Context): Long {
        //系统默认时区
        val zone = TimeZone.getDefault()
        val value = ContentValues()

        value.put(CalendarContract.Calendars.NAME, accountName)
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail)
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName)
        value.put(CalendarContract.Calendars.VISIBLE, 1)

        value.put(CalendarContract.Calendars.CALENDAR_COLOR, -0xffff01)
        value.put(
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
            CalendarContract.Calendars.CAL_ACCESS_OWNER
        )
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        // The calendar's time zone is the device default at creation time and is not updated
        // later.
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, zone.id)
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountEmail)
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)

        var calendarUri: Uri = Uri.parse(calendarsUri)

        // The calendar provider accepts inserts into the calendars table only from a sync-adapter
        // caller whose account name and type match the row. Without these query parameters the
        // insert fails.
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType).build()

        val result: Uri? = try {
            context.contentResolver.insert(calendarUri, value)
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }


        // parseId reads the trailing numeric path segment of the returned Uri, for example
        // calendars/7 gives 7.
        return result?.let { ContentUris.parseId(it) } ?: -1
    }

    /***
     * 添加一个本地日历并增加一个事件的提醒
     *
     * 如果已有日历则使用其_id，否则会先创建一个日历。
     *
     * @param title 新的事件所对应的title。
     * @param description 所对应的描述信息，同时用作事件地点。
     * @param dtStart 开始执行的时间。
     * @param minutes 提前时间（分钟）
     */
    fun addCalendarEvent(
        context: Context?,
        title: String?,
        description: String?,
        dtStart: Long,
        minutes: Int
    ): Boolean {
        if (null == context) return false

        // A negative id means no calendar could be found or created, so nothing is written.
        val calId = getOrCreateCalendarId(context)
        if (calId < 0) return false

        try {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = dtStart
            // The round trip through Calendar yields the same millisecond value as dtStart.
            val timeMillisStart = calendar.time.time

            val value = ContentValues()

            value.put(CalendarContract.EventsEntity.TITLE, title)
            value.put(CalendarContract.EventsEntity.DESCRIPTION, description)
            value.put(CalendarContract.EventsEntity.CALENDAR_ID, calId)
            value.put(CalendarContract.EventsEntity.DTSTART, timeMillisStart)
            // DTEND equals DTSTART, giving a zero-length event. The provider needs an end time or
            // a duration for a non-recurring event.
            value.put(CalendarContract.EventsEntity.DTEND, timeMillisStart)
            value.put(CalendarContract.EventsEntity.EVENT_LOCATION, description)
            val zone = TimeZone.getDefault()
            // The provider requires EVENT_TIMEZONE on event inserts.
            value.put(CalendarContract.EventsEntity.EVENT_TIMEZONE, zone.id)


            // If the event insert returns null, no reminder is attempted.
            val 事件uri = context.contentResolver.insert(Uri.parse(eventsUri), value) ?: return false
            val eventId = ContentUris.parseId(事件uri)

            val event = ContentValues()
            event.put(CalendarContract.Reminders.EVENT_ID, eventId)
            // Minutes before the start that the alert fires. For example, 5 with a 20:00 start
            // alerts at 19:55.
            event.put(CalendarContract.Reminders.MINUTES, minutes)
            event.put(
                CalendarContract.Reminders.METHOD,
                CalendarContract.Reminders.METHOD_ALERT
            )
            val 事件提醒uri = context.contentResolver.insert(Uri.parse(remindersUri), event)
            // The result reflects only the reminder insert. If that insert returns null, the event
            // row already written stays in the calendar without a reminder.
            return 事件提醒uri != null

        } catch (e: Exception) {
            // Any provider error ends here with false, for example the SecurityException thrown
            // when calendar permission is missing.
            return false
        }
    }

    /***
     * 添加开服提醒
     */
    @SuppressLint("SimpleDateFormat")
    fun addEventReminder(
        context: Context?,
        packageName: String?,
        reminderTitle: String?,
        openServiceTime: String?,
        minutes: Int
    ): Boolean {

        //关闭订阅提醒。
        if (SystemState.isRemindClosed(context)) {
            // When reminders are turned off, nothing is written and the permission check is
            // skipped.
            return false
        }
        if (!hasCalendarPermission(context)) {
            return false
        }

        // If parsing fails below, this current time stays as the start, so the event is still
        // created and placed at the moment of the call.
        var dtStart: Long = System.currentTimeMillis()
        // Reads openServiceTime in the pattern yyyy-MM-dd HH:mm:ss as a local time in the system
        // zone, then converts it to epoch milliseconds. A null or malformed string throws and is
        // caught.
        try {
            //转为毫秒时间戳
            dtStart =
                ZonedDateTime.of(
                    LocalDateTime.parse(openServiceTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                    ZoneId.systemDefault()
                ).toInstant().toEpochMilli()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // reminderTitle becomes the event description and location, while packageName becomes the
        // event title below. Null or empty values fall back to the same fixed text.
        val description: String = when {
            reminderTitle == null -> {
                "新建提醒"
            }
            reminderTitle.isEmpty() -> {
                "新建提醒"
            }
            else -> {
                reminderTitle
            }
        }

        val title: String = when {
            packageName == null -> {
                "新建提醒"
            }
            packageName.isEmpty() -> {
                "新建提醒"
            }
            else -> {
                packageName
            }
        }

        // The title and description here are the pair that hasEvent and deleteMatchingEvents later
        // compare against.
        return addCalendarEvent(
            context,
            title, description, dtStart,
            minutes
        )
    }


    /**
     * 如果已有日历则返回其_id，否则先创建一个新的再返回_id
     */

    private fun getOrCreateCalendarId(context: Context): Int {
        // It queries first and creates a calendar only when none matches. After creation it
        // queries again instead of using createCalendar's id, so a failed creation still returns
        // -1.
        var calID = queryCalendarId(context)
        if (calID < 0) {
            val re = createCalendar(context)
            if (re >= 0) {
                //再次查询
                calID = queryCalendarId(context)
            }
        }
        return calID
    }

    /**
     * Returns the _ID of the first calendar matching the app's account name and type, or -1 when
     * the query returns null or finds no rows.
     */
    private fun queryCalendarId(context: Context): Int {
        val calendarUri = Uri.parse(calendarsUri)
        // Only calendars of this app's own account are matched; the first one is used.
        val cursor = context.contentResolver.query(
            calendarUri,
            null,
            "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
            arrayOf(accountEmail, accountType),
            null
        ) ?: return -1
        //默认-1
        var calID = -1
        try {
            val count = cursor.count
            if (count > 0) {
                cursor.moveToFirst()
                // The id is read as an Int, although createCalendar returns a Long.
                calID = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
            }
        } finally {
            // The cursor is closed even if reading the column throws.
            cursor.close()
        }
        return calID
    }


    //查询是否有某个事件
    fun hasEvent(context: Context?, title: String?, description: String?): Boolean {
        if (null == context) return false

        // There is no selection, so events of every calendar on the device are read and filtered
        // in this loop.
        val cursor = context.contentResolver.query(Uri.parse(eventsUri), null, null, null, null)
            ?: return false

        try {
            if (cursor.count > 0) {
                // The cursor starts before the first row, so moveToNext visits every row including
                // the first.
                while (cursor.moveToNext()) {
                    // 获取标题
                    val 游标title =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE))
                            ?: ""
                    // 获取备注
                    val 游标label =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION))
                            ?: ""
                    // Null columns are read as empty text, so a null title or description argument
                    // never matches. Both fields must match exactly.
                    if (title == 游标title && description == 游标label)
                        return true
                }
            }
        } catch (e: Exception) {
        } finally {
            cursor.close()
        }
        // Reached when no row matched or when reading threw, because that exception is swallowed
        // above.
        return false
    }

    //查询是否有某个事件
    fun hasEventIfPermitted(context: Context?, title: String?, description: String?): Boolean {
        //关闭订阅提醒。
        if (SystemState.isRemindClosed(context)) {
            // Same guards as addEventReminder: reminders on, then permission, then the scan.
            return false
        }
        if (!hasCalendarPermission(context)) {
            return false
        }

        return hasEvent(context, title, description)
    }

    /**
     * Deletes every event, in any calendar, whose title and description both equal the arguments.
     * It returns false only when the query returns null, the context is null, or a delete reports
     * -1.
     */
    fun deleteMatchingEvents(context: Context?, title: String?, description: String?): Boolean {
        if (null == context) return false

        val cursor = context.contentResolver.query(Uri.parse(eventsUri), null, null, null, null)
            ?: return false
        try {
            if (cursor.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {

                    // 获取标题
                    val 游标title =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE)) ?: ""
                    // 获取备注
                    val 游标label =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION)) ?: ""

                    // A null or empty title or description deletes nothing, which keeps an empty
                    // argument from matching rows whose columns are null.
                    if (!TextUtils.isEmpty(title) && title == 游标title) {
                        if (!TextUtils.isEmpty(description) && description == 游标label) {
                            val id =
                                cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID))
                            // Builds events/<id> so that exactly one row is deleted.
                            val deleteUri = ContentUris.withAppendedId(
                                Uri.parse(eventsUri),
                                id.toLong()
                            )
                            val rows =
                                context.contentResolver.delete(deleteUri, null, null)
                            if (rows == -1) {
                                return false
                            }
                        }
                    }
                    cursor.moveToNext()
                }
            }
        } finally {
            cursor.close()
        }


        // True also when there were no events or none matched.
        return true
    }


    /**
     * 构造提醒的标题
     * 应用名+id+空格+区服+区服名
     */
    fun buildReminderTitle(appInfoEntity: AppInfoEntity?): String {
        //根据信息拼装title
        if (null == appInfoEntity) return ""

        // Without app info, the name is empty and the id is 0, so the title starts with "0 ".
        val appName: String
        val appId: Int
        if (appInfoEntity.app != null) {
            appName = appInfoEntity.app?.name ?: ""
            appId = appInfoEntity.app?.id ?: 0
        } else {
            appName = ""
            appId = 0
        }

        val areaName: String?
        val areaId: String?
        if (null != appInfoEntity.kaifu) {
            // Area values may be null. TextUtils.isEmpty treats null as empty, so a null area is
            // skipped below.
            areaId = appInfoEntity.kaifu?.area
            areaName = appInfoEntity.kaifu?.areaName
        } else {
            areaId = ""
            areaName = ""
        }

        // Trace: name Foo, id 12, area 3, area name S gives "Foo12 3S - 5分钟后即将开服". A null entity
        // returns "" before this point.
        var astring = ""
        // 拼上应用名
        if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(appName))
            astring += appName
        // 拼上应用id
        astring += "$appId "

        // 构造区服名
        if (!TextUtils.isEmpty(areaId) && !TextUtils.isEmpty(areaId))
            astring += areaId
        if (!TextUtils.isEmpty(areaName) && !TextUtils.isEmpty(areaName))
            astring += areaName

        //提前5分钟的通知
        astring += " - 5分钟后即将开服"
        return astring
    }


    //日历权限
    private val calendarPermissions =
        arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )

    /**
     * 日历权限列表
     */
    fun getCalendarPermissions(): Array<String> {
        // Returns the shared array itself, so a caller that modifies it changes what
        // hasCalendarPermission checks.
        return calendarPermissions
    }

    /**
     * 检测日历权限
     */
    fun hasCalendarPermission(context: Context?): Boolean {
        // A null context is reported as not granted without consulting PermissionRequester.
        return if (context != null) PermissionRequester.isGranted(context, *calendarPermissions) else false
    }

    /**
     * packageName is compared against event titles, matching how addEventReminder stores
     * packageName as the title.
     */
    fun removeEvent(context: Context?, packageName: String?, description: String): Boolean {
        //关闭订阅提醒。
        if (SystemState.isRemindClosed(context)) {
            return false
        }
        if (!hasCalendarPermission(context)) {
            return false
        }
        // 删除提醒
        // Returns the deletion result.
        return deleteMatchingEvents(context, packageName, description)
    }
}

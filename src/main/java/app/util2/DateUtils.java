/*
 * Converts between Date values and text in a few fixed patterns, and turns past instants into
 * short Chinese relative labels such as minutes ago, yesterday or days ago. The relative methods
 * measure the gap from the current clock and pick the first matching threshold, checked from
 * largest to smallest. The two shared formatters live in per-thread slots, while the other calls
 * build a fresh SimpleDateFormat each time. All of them use the JVM default time zone, except
 * where formatRelativeTime converts from GMT+08.
 */
package app.util2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
	public static final long MILLIS_PER_SECOND = 1000;
	public static final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
	public static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
	public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
	public static final long MILLIS_PER_31_DAYS = 31 * MILLIS_PER_DAY;
	public static final long MILLIS_PER_372_DAYS = 372 * MILLIS_PER_DAY;

	public static final String PATTERN_COMPACT_DATE_TIME = "yyyyMMddHHmmss";

	public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

	public static final String PATTERN_COMPACT_DATE = "yyyyMMdd";

	public static final String PATTERN_DATE = "yyyy-MM-dd";

	/**
	 * Index 0 is Sunday, so a Calendar.DAY_OF_WEEK value minus one selects the matching character.
	 */
	public static final String[] WEEKDAYS_CHINESE = { "日", "一", "二", "三", "四",
			"五", "六", };

	/**
	 * SimpleDateFormat keeps mutable parse state, so each thread gets its own lazily created
	 * instance instead of sharing one.
	 */
	public static final ThreadLocal<SimpleDateFormat> DATE_TIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
		@Override
		public SimpleDateFormat initialValue() {
			return new SimpleDateFormat(PATTERN_DATE_TIME);
		}
	};

	public static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
		@Override
		public SimpleDateFormat initialValue() {
			return new SimpleDateFormat(PATTERN_DATE);
		}
	};

	public static String getCurrentCompactDate() {
		Date date = new Date();
		SimpleDateFormat formate = new SimpleDateFormat(PATTERN_COMPACT_DATE);
		return formate.format(date);
	}

	public static Date parseDateTime(String str) throws ParseException {
		return new SimpleDateFormat(PATTERN_DATE_TIME).parse(str);
	}

	/**
	 * Parses to minute precision; text that cannot be parsed is logged and replaced by the current
	 * time, so this never returns null.
	 */
	public static Date parseDateTimeToMinutes(String str) {
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = null;
		try {
			date = format.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
			date = new Date();
		}
		return date;
	}

	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 格式话显示时间 ，今天前一小时显示分钟
	 * 
	 * @param datetime GMT+08 时区的时间字符串
	 * @return 相对时间描述
	 */
	public static String formatRelativeTime(final String datetime) {
		Date date;

		// In GMT+08 the parsed wall time is used as is; otherwise it is passed to
		// TimeZoneUtils.convertTimeZone from GMT+08 to the default zone.
		if (TimeZoneUtils.isDefaultGmt8()) {
			date = parseDateTimeCached(datetime);
		} else {
			date = TimeZoneUtils.convertTimeZone(parseDateTimeCached(datetime),
					TimeZone.getTimeZone("GMT+08"), TimeZone.getDefault());
		}

		// parseDateTimeCached returns null when the text does not match PATTERN_DATE_TIME.
		if (date == null)
			return "Unknown";

		Calendar now = Calendar.getInstance();
		// Today means the yyyy-MM-dd strings of now and of the date are equal in the default zone.
		boolean isToday = (DATE_FORMAT.get().format(now.getTime()).equals(
				DATE_FORMAT.get().format(date)));

		if (isToday) {
			// Integer division truncates: 2 h 30 min ago gives 2 and 2小时前, while 59 minutes ago
			// gives 0 and falls through to the minute labels.
			int difHours = (int) ((now.getTimeInMillis() - date.getTime()) / (1000 * 60 * 60));
			if (difHours == 0) {
				if (now.getTimeInMillis() - date.getTime() < 60 * 1000) {
					return "刚刚";
				} else {
					// Whole minutes, truncated: 150 seconds ago gives 2, so the label is 2分钟前.
					long min = (now.getTimeInMillis() - date.getTime())
							/ (1000 * 60);
					min = min < 1 ? 1 : min;
					return min + "分钟前";

				}
			} else {
				return difHours + "小时前";
			}

		} else {
			// Day numbers count days since the epoch in the default time zone, so difDays
			// follows the local calendar date.
			long nowMill = (now.getTimeInMillis() + now.getTimeZone().getOffset(now.getTimeInMillis()))
					/ (1000 * 60 * 60 * 24);
			long reMill = (date.getTime() + now.getTimeZone().getOffset(date.getTime()))
					/ (1000 * 60 * 60 * 24);
			// This counts calendar days, not 24-hour spans: 23:50 yesterday seen at 00:10 today
			// gives 1 and 昨天, although only 20 minutes have passed.
			int difDays = (int) (nowMill - reMill);
			// Reached only when the string check above found a different day but the day numbers
			// match; it uses the same hour and minute labels as the today branch.
			if (difDays == 0) {// 今天
				int difHours = (int) ((now.getTimeInMillis() - date.getTime()) / (1000 * 60 * 60));
				if (difHours == 0) {
					if (now.getTimeInMillis() - date.getTime() < 60 * 1000) {
						return "刚刚";
					} else {
						long min = (now.getTimeInMillis() - date.getTime())
								/ (1000 * 60);
						min = min < 1 ? 1 : min;
						return min + "分钟前";
					}
				} else {
					return difHours + "小时前";
				}
			} else if (difDays == 1) {
				return "昨天";
			} else if (difDays >= 2 && difDays < 31) {
				return difDays + "天前";
			} else {
				SimpleDateFormat df;
				df = DATE_FORMAT.get();
				return df.format(date);
			}
		}

	}

	public static String formatFriendlyDateTime(Date date) {
		if (date == null) {
			return "";
		}

		long delta = System.currentTimeMillis() - date.getTime();

		// The thresholds use a strict greater-than, so exactly 2 days ago still shows 昨天 with the
		// time, and any gap up to one minute shows 刚刚.
		if (delta > 372 * DateUtils.MILLIS_PER_DAY)
			return formatDate(date, "yyyy-MM-dd HH:mm");

		if (delta > 2 * DateUtils.MILLIS_PER_DAY)
			return formatDate(date, "MM-dd HH:mm");

		if (delta > 1 * DateUtils.MILLIS_PER_DAY)
			return "昨天" + formatDate(date, "HH:mm");

		if (delta > 1 * DateUtils.MILLIS_PER_HOUR)
			return delta / DateUtils.MILLIS_PER_HOUR + "小时前";

		if (delta > 1 * DateUtils.MILLIS_PER_MINUTE)
			return delta / DateUtils.MILLIS_PER_MINUTE + "分钟前";

		return "刚刚";
	}

	/**
	 * 格式化成年月日
	 * 
	 * @param date 时间
	 * @return 相对时间描述
	 */
	public static String formatFriendlyDate(Date date) {
		if (date == null) {
			return "";
		}

		long delta = System.currentTimeMillis() - date.getTime();

		if (delta > 372 * DateUtils.MILLIS_PER_DAY)
			return formatDate(date, "yyyy-MM-dd");

		// Example: now is 01:00 and the date is 30 hours earlier, at 19:00 two calendar days back;
		// delta exceeds one day, but isSameDay against 01:00 yesterday fails, so MM-dd is shown
		// instead of 昨天.
		if (delta > 2 * DateUtils.MILLIS_PER_DAY || (delta > DateUtils.MILLIS_PER_DAY && !isSameDay(date.getTime(), System.currentTimeMillis() - DateUtils.MILLIS_PER_DAY)))
			return formatDate(date, "MM-dd");

		if (delta > 1 * DateUtils.MILLIS_PER_DAY)
			return "昨天" + formatDate(date, "HH:mm");

		if (delta > 1 * DateUtils.MILLIS_PER_HOUR)
			return delta / DateUtils.MILLIS_PER_HOUR + "小时前";

		if (delta > 1 * DateUtils.MILLIS_PER_MINUTE)
			return delta / DateUtils.MILLIS_PER_MINUTE + "分钟前";

		return "刚刚";
	}

	public static String formatRelativeDays(Date date) {
		if (date == null) {
			return "";
		}

		long delta = System.currentTimeMillis() - date.getTime();

		// Whole days by truncation: 2.5 days ago gives 2天前, and more than 31 days shows the date.
		if (delta > 31 * DateUtils.MILLIS_PER_DAY)
			return formatDate(date, "yyyy-MM-dd");

		if (delta > 2 * DateUtils.MILLIS_PER_DAY)
			return delta / DateUtils.MILLIS_PER_DAY + "天前";

		if (delta > 1 * DateUtils.MILLIS_PER_DAY)
			return "昨天";

		if (delta > 1 * DateUtils.MILLIS_PER_HOUR)
			return delta / DateUtils.MILLIS_PER_HOUR + "小时前";

		if (delta > 1 * DateUtils.MILLIS_PER_MINUTE)
			return delta / DateUtils.MILLIS_PER_MINUTE + "分钟前";

		return "刚刚";
	}

	/**
	 * Both instants are split into calendar fields in the default time zone, so the result depends
	 * on that zone.
	 */
	public static boolean isSameDay(long time1, long time2) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTimeInMillis(time1);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTimeInMillis(time2);

		return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR))
				&& (cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH))
				&& (cal1.get(Calendar.DATE) == cal2.get(Calendar.DATE));

	}

	public static Date parseDateTimeCached(String datetime) {
		return parseWithFormat(datetime, DATE_TIME_FORMAT.get());

	}

	/**
	 * A ParseException is swallowed and null is returned, so callers must check for null.
	 */
	public static Date parseWithFormat(String datetime, SimpleDateFormat format) {
		Date date = null;
		try {
			date = format.parse(datetime);
		} catch (ParseException ex) {

		}

		return date;
	}

}

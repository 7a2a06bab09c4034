/*
 * isDefaultGmt8 compares raw offsets and ignores daylight saving. convertTimeZone returns an
 * instant that, read in from, shows the wall-clock time the input has in to.
 */
package app.util2;

import java.util.Date;
import java.util.TimeZone;

public class TimeZoneUtils {
    public static boolean isDefaultGmt8(){
        return TimeZone.getDefault().getRawOffset()==TimeZone.getTimeZone("GMT+08").getRawOffset();
    }
    public static Date convertTimeZone(Date date, TimeZone from, TimeZone to) {
        Date finallyDateObj;
        if (date != null) {
            //两个时区在该时刻的毫秒差
            int fromTimeZone = from.getOffset(date.getTime()) - to.getOffset(date.getTime());
            finallyDateObj = new Date(date.getTime() - fromTimeZone);
        } else {
            finallyDateObj = null;
        }
        return finallyDateObj;
    }
}

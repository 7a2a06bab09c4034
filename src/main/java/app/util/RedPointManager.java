/*
 * Holds two lists of badge data and answers lookups by a function code string. The count badges
 * are RedNumberInfo and the dot badges are RedPointInfo, which can hold child entries. The lists
 * come in through the setters or the public fields, and every query treats a null list as nothing
 * to show. Read state is an int compared with READ_STATUS_UNREAD and READ_STATUS_READ. The mark
 * methods change it in place on the stored objects, so later hasUnread calls see the change. Codes
 * are compared exactly, with case mattering.
 */
package app.util;

import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.RedNumberInfo;
import com.torvenix.pellanix.basecommons.bean.RedPointInfo;

import java.util.List;

/**
 * 功能描述： 小红点管理类
 */
public class RedPointManager {

    public static int READ_STATUS_UNREAD = 0; //未读
    public static int READ_STATUS_READ = 1;   //已读

    public List<RedNumberInfo> redNumbers;  //数字型红点信息 可能有多个
    public List<RedPointInfo> redPoints;  //小红点信息 可能有多个

    /**
     * These codes are matched against getCode() of the top-level dot entries by the hasUnread
     * wrappers below.
     */
    public static String BMB_CODE = "bmb";      //霸萌币code
    public static String KQB_CODE = "kqb";      //卡券包code
    public static String ACTIVITY_CODE = "activity";  //活动中心code
    public static String VIP_CODE = "vip";      //会员中心code

    /**
     * 根据code获取数字型红点，获取到需要的个数
     */
    public int getNumberByCode(String code) {
        // A null or empty code returns 0 without scanning.
        if (!TextUtils.isEmpty(code)) {
            if (redNumbers != null && redNumbers.size() > 0) {
                for (RedNumberInfo redNumberInfo : redNumbers) {
                    if (!TextUtils.isEmpty(redNumberInfo.getCode())) {
                        if (TextUtils.equals(redNumberInfo.getCode(), code)) {
                            // A matching entry whose number is 0 or less is passed over rather
                            // than returned, so the scan goes on to any later entry with the same
                            // code; if none is positive, the result is 0.
                            if (redNumberInfo.getNumber() > 0) {
                                return redNumberInfo.getNumber();
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    public List<RedPointInfo> getRedPoints() {
        return redPoints;
    }

    public boolean hasUnreadBmb() {
        return hasUnread(BMB_CODE);
    }

    public boolean hasUnreadKqb() {
        return hasUnread(KQB_CODE);
    }

    public boolean hasUnread(String functionCode){
        boolean bl = false;

        if (redPoints != null) {
            for (RedPointInfo item : redPoints) {
                // Only the first entry with the code decides, because of the break, so a later
                // duplicate is ignored; no match or a null list gives false.
                if (item.getCode() != null && item.getCode().equals(functionCode)) {
                    if (item.getReadStatus() == READ_STATUS_UNREAD) {
                        bl = true;
                    } else {
                        bl = false;
                    }
                    break;
                }
            }
        }

        return bl;
    }


    /**
     * 判断二级的code是否是未读的
     */
    public boolean hasUnreadChild(String parentCode,String functionCode){
        boolean bl = false;

        if (redPoints != null) {
            for (RedPointInfo item : redPoints) {
                // Every parent carrying parentCode is searched in order. The first child with
                // functionCode found under any of them decides the result; a parent with no such
                // child lets the scan continue to the next parent.
                if(item.getCode() != null && item.getCode().equals(parentCode)){

                    List<RedPointInfo.ChildFunctionBean> childFunctions = item.getChildFunction();

                    if(childFunctions != null){
                        for (RedPointInfo.ChildFunctionBean child : childFunctions) {
                            if(child.getCode() != null && child.getCode().equals(functionCode)){
                                if (child.getReadStatus() == READ_STATUS_UNREAD) {
                                    bl = true;
                                } else {
                                    bl = false;
                                }
                                return bl;
                            }
                        }
                    }

                }
            }
        }

        return bl;
    }

    public boolean hasUnreadVip() {
        return hasUnread(VIP_CODE);
    }

    public void setRedNumbers(List<RedNumberInfo> redNumbers) {
        this.redNumbers = redNumbers;
    }

    public void setRedPoints(List<RedPointInfo> redPoints) {
        this.redPoints = redPoints;
    }

    /**
     * 二级功能标记已读
     */
    public void markChildRead(String parentCode,String functionCode) {
        if (redPoints != null) {
            // This loop uses indexes and never stops early, so every matching child under every
            // matching parent is marked read.
            for (int i=0; i<redPoints.size(); i++) {
                RedPointInfo item = redPoints.get(i);
                if(item.getCode() != null && item.getCode().equals(parentCode)){

                    List<RedPointInfo.ChildFunctionBean> childFunctions = item.getChildFunction();

                    if(childFunctions != null){
                        for (int j=0;j<childFunctions.size(); j++) {

                            RedPointInfo.ChildFunctionBean child = childFunctions.get(j);

                            if(child.getCode() != null && child.getCode().equals(functionCode)){
                                if (child.getReadStatus() == READ_STATUS_UNREAD) {
                                    // Reaches the same object as child through the index chain, so
                                    // the change is visible to hasUnreadChild.
                                    redPoints.get(i).getChildFunction().get(j).setReadStatus(READ_STATUS_READ);
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    //标记已读
    public boolean markRead(String functionCode) {
        if (redPoints != null) {
            for (RedPointInfo item : redPoints) {
                if (item.getCode() != null && item.getCode().equals(functionCode)) {
                    // Returns true only when an entry actually changes from unread to read. A
                    // first match that is already read does not stop the scan, so a later unread
                    // duplicate still gets marked.
                    if (item.getReadStatus() == READ_STATUS_UNREAD) {
                        item.setReadStatus(READ_STATUS_READ);
                        return true;
                    }
                }
            }
        }

        return false;

    }


}

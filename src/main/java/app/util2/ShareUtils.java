/*
 * Shows share-related toasts through ToastUtils and uses the UMeng share SDK to check whether the
 * client app for a chosen platform is installed.
 */
package app.util2;

import android.app.Activity;

import app.util.ToastUtils;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享工具类
 */
public final class ShareUtils {
    //分享取消弹窗
    public static void showShareCancelToast(Activity context) {
        ToastUtils.showToast(context, "分享取消");
    }

    public static void showShareSuccessToast(Activity context) {
        ToastUtils.showToast(context, "分享成功");
    }

    /**
     * Only four platforms are checked: WEIXIN and WEIXIN_CIRCLE both show the WeChat-missing
     * toast, QQ and QZONE both show the QQ-missing one. Any other value, null included, does
     * nothing, and the method returns no result, so callers cannot branch on it.
     */
    public static void checkAppInstalled(Activity activity, SHARE_MEDIA share_media) {
        if (SHARE_MEDIA.WEIXIN.equals(share_media)) {
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                ToastUtils.showToast(activity, "未安装微信");
            }
        } else if (SHARE_MEDIA.QQ.equals(share_media)) {
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                ToastUtils.showToast(activity, "未安装QQ");
            }
        } else if (SHARE_MEDIA.QZONE.equals(share_media)) {
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QZONE)) {
                ToastUtils.showToast(activity, "未安装QQ");
            }
        } else if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(share_media)) {
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                ToastUtils.showToast(activity, "未安装微信");
            }
        }
    }
}

package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torvenix.pellanix.basecommons.R;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import app.dialog4.DialogHelper;

/**
 * 运行时权限辅助工具类
 * 
 * 
 */
public class PermissionHelper {
	/**
	 * Lazy singleton without synchronization; requestCode is shared state overwritten by each
	 * request.
	 */
	public static PermissionHelper instance;
	/**请求码*/
	public int requestCode =100 ;
	
	public PermissionHelper() {
		super();
	}

	public static PermissionHelper getInstance (){
		if(instance==null){
			instance = new PermissionHelper();
		}
		return instance;
	}
	
	/**
	 * 检测是否所有的权限都已经授权
	 * @param context  上下文对象
	 * @param permissions 需要判断的权限
	 * @return  如果所有的权限都已授权，则返回true, 否则返回false
	 */
	public boolean checkPermissions(Context context,@NonNull String... permissions) {
		// Below Android 6.0 permissions are granted at install, so this always reports granted.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;
		}

		List<String> needRequestPermissionList = new ArrayList<String>();
		for (int i = 0; i < permissions.length; i++) {
			if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
				needRequestPermissionList.add(permissions[i]);
			}
		}
		// True also for an empty permissions list.
		return needRequestPermissionList.size()==0;
	}

	/**
	 * 处理请求授权结果，供Activity的onRequestPermissionsResult调用
	 * @param requestCode 申请权限的请求码
	 * @param permissions 申请的权限
	 * @param grantResults 申请的结果
	 * @param callback 权限申请回调
	 */
	public void handleRequestResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults,PermissionCallback callback) {
		// Results for other request codes are ignored and no callback fires.
		if(this.requestCode == requestCode){
			// Any single denial reports denied; an empty grantResults (cancelled request) also reports denied.
			if (grantResults.length == 0) {
				callback.onPermissionDenied(); // 拒绝授权
				return ;
			}
			for (int i = 0; i < grantResults.length; i++) {
				if( grantResults[i] == PackageManager.PERMISSION_DENIED){
					callback.onPermissionDenied(); // 拒绝授权
					return ;
				}
			}
			callback.onPermissionGranted();       // 接受授权
		}
	}
	
	/**
	 * 动态申请授权
	 * @param activity 上下文对象
	 * @param  message 提示消息
	 * @param  requestCode  申请授权码
	 * @param  permissions 申请的权限列表
	 */
	public void requestPermissions(Activity activity,String message,int requestCode,@NonNull String... permissions) {
		requestPermissions(activity,message,requestCode,true,permissions);
	}

	/**
	 * 动态申请授权
	 * 如果showSystemSetting为true: 先弹出提示框，按确定后拉起系统的授权页面，否则回调拒绝结果
	 * 如果showSystemSetting为false：直接拉起系统的授权页面
	 * @param activity 上下文对象
	 * @param  message 提示消息
	 * @param  requestCode  申请授权码
	 * @param  showSystemSetting 是否先弹出提示框
	 * @param  permissions 申请的权限列表
	 */
	public void requestPermissions(final Activity activity, String message, final int requestCode, boolean showSystemSetting, @NonNull final String... permissions) {
		this.requestCode = requestCode;
		if (showSystemSetting) {
			DialogHelper.createCancelableConfirmDialog(activity, activity.getString(R.string.warm_prompt), message, (dialog, which) -> {
				// The value 3 is what this dialog passes for the confirm button.
				if (which == 3) {	      // 拉起系统授权页面
					ActivityCompat.requestPermissions(activity, permissions, this.requestCode);
				} else {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
						return;
					}
					// Feeds a synthetic denial to the activity so the usual result path reports
					// rejection; the one-element result array is enough because any denial
					// triggers it.
					activity.onRequestPermissionsResult(requestCode, permissions, new int[] { PackageManager.PERMISSION_DENIED });
				}
			}, false).show();
		} else {
			ActivityCompat.requestPermissions(activity, permissions, requestCode);
		}
	}
	
	
	/**
	 * 授权结果回调
	 */
	public interface PermissionCallback{
		/**
		 * 接受授权
		 */
		void onPermissionGranted();
		/**
		 * 拒绝授权
		 */
		void onPermissionDenied();
	}
}

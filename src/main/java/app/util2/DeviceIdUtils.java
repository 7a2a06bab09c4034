/*
 * Resolves one persistent device identifier and derives further IDs from it and from build
 * properties. getDeviceId reads a stored copy: from a file under the public Downloads directory
 * when storage permission is held and the file exists, otherwise from the common preferences. Only
 * when that value is empty does it query Settings.Secure.ANDROID_ID and then write the result to
 * both stores. getUniqueId joins that ID with the hardware serial, and getBuildUuid hashes the
 * lengths of build fields into a UUID.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

import app.path.PathUtils;
import app.storage.StoragePermissionHelper;
import app.util.PrefsStore;

/**
 * 设备工具类
 *
 */
public class DeviceIdUtils {

	
	/**
	 * Computed once at class initialization, whether or not storage permission is held.
	 */
	public static final String appDownloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/bm";
	/** android id存放路径 */
	public static final String androidIdPath = PathUtils.join(appDownloadDir,"/.AndroidID");
	
	/**
	 * 将字节数组转化为大写16进制字符串
	 * 
	 * @param bytes 字节数组
	 * 
	 * @return 16进制字符串
	 */
	public static String bytesToHex(byte[] bytes) {
		StringBuilder sign = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			// The mask stops sign extension: byte -1 becomes 255 and gives ff rather than
			// ffffffff.
			String hex = Integer.toHexString(bytes[i] & 0xFF);
			// A single hex digit gets a leading zero so each byte yields two characters; for
			// example, 10 gives 0a.
			if (hex.length() == 1) {
				sign.append("0");
			}
			sign.append(hex);
		}
		return sign.toString().toUpperCase(Locale.CHINA);
	}

	/**
	 * 获取android id
	 *
	 * @return android id
	 */
	/** The name some callers use for {@link #getDeviceId(Context)}. */
	public static String getAndroidId(Context context) {
		return getDeviceId(context);
	}

	@SuppressLint("HardwareIds")
	public static String getDeviceId(Context context) {
		String androidId = null;
		// 如果有文件使用文件
		if ( StoragePermissionHelper.INSTANCE.hasStoragePermission(context) ) {
			File androidIdFile = new File(androidIdPath);
			if (androidIdFile.exists()) {
				androidId = PrefsStore.INSTANCE.readTextFile(androidIdPath);
			} else {
				// 没有文件读SharedPreferences
				androidId =  PrefsStore.getCommonString("androidId");
			}
		} else {
			// 没有存储权限读SharedPreferences
			androidId =  PrefsStore.getCommonString("androidId");
		}

		if (TextUtils.isEmpty(androidId)) {
			try {
				androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
				// A null or short value becomes the placeholder 0, which is then stored like a
				// real ID.
				if ( androidId == null || androidId.length() < 16 ){
					androidId = "0";
				}

				if (StoragePermissionHelper.INSTANCE.hasStoragePermission(context)) {
					File androidIdFile = new File(androidIdPath);
					if (!androidIdFile.exists()) {
						// The parent directory is created first so the file write has somewhere to
						// go.
						androidIdFile.getParentFile().mkdirs();
					}
					PrefsStore.INSTANCE.writeTextFile(androidId, androidIdPath);
				}

				// SharedPreferences也存
				PrefsStore.INSTANCE.putCommonString("androidId", androidId);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// A stored value was found; when permission allows and the file is missing, the value
			// is written back into the file so both stores hold it.
			if (StoragePermissionHelper.INSTANCE.hasStoragePermission(context)) {
				// 文件不存在
				File androidIdFile = new File(appDownloadDir);
				if( !androidIdFile.exists() ){
					androidIdFile.mkdirs();
				}

				androidIdFile = new File(androidIdPath);
				if (!androidIdFile.exists() ) {
					if( !TextUtils.isEmpty(androidId) ){
						PrefsStore.INSTANCE.writeTextFile(androidId, androidIdPath);
					}
				}
			}
		}

		return androidId;
	}

	/**
	 * 生成唯一标识
	 *
	 * @return 唯一标识
	 */
	public static String getUniqueId(Context context) {
		StringBuilder uniqueId = new StringBuilder();
		String androidId = getDeviceId(context);
		String serialId = getSerial();
		// Each part needs at least 16 characters or it is replaced by 0, so a placeholder ID and a
		// short serial give 0-0.
		if ( androidId != null && androidId.length() >= 16 ) {
			uniqueId.append(androidId);
		} else {
			uniqueId.append("0");
		}
		uniqueId.append("-");
		if( serialId != null && serialId.length() >= 16 ){
			uniqueId.append(serialId);
		} else {
			uniqueId.append("0");
		}

		return uniqueId.toString();
	}

	/**
	 * 获取设备硬件信息作为UUID
	 * @return String 机器硬件信息作为UUID
	 */
	public static String getBuildUuid() {
		try {
			// A fixed prefix followed by eight digits, each the length of a build field modulo 10.
			String m_szDevIDShort = "3883756"
					+ Build.BOARD.length() % 10
					+ Build.BRAND.length() % 10
					+ Build.DEVICE.length() % 10
					+ Build.HARDWARE.length() % 10
					+ Build.ID.length() % 10
					+ Build.MODEL.length() % 10
					+ Build.PRODUCT.length() % 10
					+ Build.SERIAL.length() % 10;
			// Both halves are String hash codes widened from int to long, so equal build values
			// always give the same UUID.
			UUID uuid = new UUID(m_szDevIDShort.hashCode(), Build.SERIAL.hashCode());
			return uuid.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}
	/**
	 * 获取sha1值
	 *
	 * @param string 源字符串
	 * @return byte[] sha1后的byte[]
	 */
	public static byte[] sha1Bytes(String string) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA1");
			md.reset();
			md.update(string.getBytes("UTF-8"));
			return md.digest();
		} catch (Exception e) {

		}
		// Any failure, such as an unavailable algorithm, yields an empty array instead of an
		// exception.
		return "".getBytes();
	}
	/**
	 * 获取设备硬件串号
	 * @return String 序列号
	 */
	public static String getSerial() {
		try {
			return android.os.Build.SERIAL;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}


}

/*
 * Static helpers for download storage. They format byte counts, prepare and clean up download
 * files along with their .tmp and per-thread .cache companions, read and write a small text file
 * in the app's private storage, and query external storage. prepareUpdateFile fills the shared
 * static fields updateDir, updateFile and sdCardReady, so callers must call it before reading
 * them, and the fields keep the values from the last call. Temporary files are named by appending
 * TMP_SUFFIX, and renameFromTmp strips that suffix again.
 */
package app.download;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import app.config2.StorageConfig;
import app.util.AppLog;
import app.path.PathUtils;
import app.text.PathBuilder;

import cn.com.chinatelecom.account.api.util.FileChecker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;

/**
 * 文件处理类
 */
public class FileUtils {

	/**
	 * Set by prepareUpdateFile to the download folder on external storage; it stays null until
	 * that method runs with storage mounted.
	 */
	public static File updateDir = null;

	/**
	 * Set by prepareUpdateFile to the .apk file inside updateDir, whose name comes from
	 * DownloadHelper.buildFileName with the path and time arguments.
	 */
	public static File updateFile = null;

	/**
	 * 外部缓存基本路径
	 */
	public static final String baseDir = StorageConfig.Paths.baseDir;

	/**
	 * baseDir followed by the platform file separator, used as a prefix for paths inside it.
	 */
	public static final String dirPath = PathBuilder.of(baseDir).append(File.separator).toString();

	/**
	 * 存放下载缓存的路径
	 */
	public static final String UPDATE_DIR_NAME = "konkaUpdateApplication";

	/**
	 * 更新文件时使用的临时文件后辍名
	 */
	public static final String TMP_SUFFIX = ".tmp";

	/**
	 * True only after prepareUpdateFile found storage mounted and the update file exists or was
	 * created; false when storage is not mounted or file creation threw.
	 */
	public static boolean sdCardReady;

	/**
	 * Resolved under the app's private files directory by readAppInfo and writeAppInfo.
	 */
	public static String appInfoPath = "/bmsq/64AppInfo.txt";

	/**
	 * Any attempt to instantiate throws, so the class is used only through its static members.
	 */
	public FileUtils() throws Exception {
		throw new Exception("工具方法，不能使用构造器");
	}

	public static String formatSize(long bt) {
		return formatSize((double) bt);
	}

	/**
	 * Divides by 1024*1024 and formats with grouping, one optional decimal and a literal M suffix:
	 * 1572864 bytes gives 1.5 and "1.5M", 2147483648 gives "2,048M", and 1 byte rounds to "0M".
	 */
	public static String formatSize(double bt) {
		DecimalFormat df = new DecimalFormat("###,###.#M");
		StringBuilder buff = new StringBuilder();
		double size = bt / (1024.0 * 1024.0);
		buff.append(df.format(size));
		return buff.toString();
	}


	/**
	 * <p> 准备好要下载文件到的路径
	 * 
	 * 		SD卡已挂载时，如果目录不存在则创建目录，如果文件不存在则创建文件。
	 */
	public static void prepareUpdateFile(String path, long time){
		String state = android.os.Environment.getExternalStorageState();
		if(android.os.Environment.MEDIA_MOUNTED.equals(state)){// 判断SD卡是否存在
			sdCardReady = true;
			// Both File objects are rebuilt on every call, so they always reflect the latest path
			// and time arguments.
			updateDir = new File(Environment.getExternalStorageDirectory() + "/"+UPDATE_DIR_NAME+"/");
			updateFile = new File(updateDir + "/" +DownloadHelper.buildFileName(path, time)+ ".apk");
			if (!updateDir.exists()) {
				// The mkdirs result is not checked; if it failed, createNewFile below throws, and
				// that clears sdCardReady.
				updateDir.mkdirs();
			}
			if (!updateFile.exists()) {
				try {
					updateFile.createNewFile();
				} catch (IOException e) {
					sdCardReady = false;
					e.printStackTrace();
				}
			}
		}else{
			sdCardReady = false;
		}
	}

	/**
	 * <p> 删除指定路径的文件及其临时文件
	 */
	public static void deleteFile(String path) {
		// A null or empty path is ignored.
		if(TextUtils.isEmpty(path)){
			return;
		}
		File deleteFile = new File(path);
		// The companion path with TMP_SUFFIX is removed as well; only the result of that second
		// deletion is logged.
		String tmpPath = PathUtils.concat(path, TMP_SUFFIX);
		File deleteTmpFile = new File(tmpPath);
		if(deleteFile.exists()){
			deleteFile.delete();
		}
		if (deleteTmpFile.exists()) {
			AppLog.logWarn("删除结果为：" + deleteTmpFile.delete() + " ,保存路径为：%s"
					+ deleteTmpFile.getName());
		}
	}

	/**
	 * <p> 删除下载临时缓存文件
	 */
	public static void deleteThreadCaches(String path) {

		if(TextUtils.isEmpty(path)){
			return;
		}
		// Splits at the last slash: "/a/b/x.apk" gives directory "/a/b/" and name "x.apk"; with no
		// slash the position is -1, the directory part is empty and the whole path is the name.
		int position = path.lastIndexOf("/");
		String tempPath = path.substring(0, position + 1);
		String targetPath = path.substring(position + 1);// 实现文件名的截取
		// Exactly ten per-thread cache names are tried, thread0 through thread9, such as
		// "/a/b/thread0_x.apk.cache"; names that do not exist are skipped.
		for (int i = 0; i < 10; i++) {
			String filepath = tempPath + "thread" + i + "_" + targetPath + ".cache";
			File deleteCacheFile = new File(filepath);
			if(deleteCacheFile.exists()){
				AppLog.logWarn("删除结果为：" + deleteCacheFile.delete() + " ,保存路径为：%s"
						+ deleteCacheFile.getName());
			}
		}
	}

	public static boolean isFileExists(File file) {
		if (file == null) {
			return false;
		}
		return file.exists();
	}

	public static boolean isValidApk(String apkPath) {
		if (apkPath == null) {
			return false;
		}
		// A null path is answered here before it reaches FileChecker.isValid.
		return FileChecker.isValid(apkPath);
	}

	public static String readAppInfo(Context context){

		File file = new File(context.getFilesDir().getAbsolutePath()+appInfoPath);
		String res="";
		// A missing file gives an empty string, and so do a directory and a read error.
		if(!file.exists()){
			return "";
		}
		if(file.isDirectory()){
			Log.d("TestFile", "The File doesn't not exist.");
		}else{
			try{
				FileInputStream fin = new FileInputStream(file);
				try {
					InputStreamReader inputStreamReader = new InputStreamReader(fin);
					BufferedReader reader = new BufferedReader(inputStreamReader);
					String line = "";
					while((line = reader.readLine()) != null){
						// Each line gets a trailing newline, so a one-line file "abc" comes back
						// as "abc\n"; bytes are decoded with the platform default charset.
						res+=line+"\n";
					}
				} finally {
					fin.close();
				}
				return res;
			}catch(FileNotFoundException e){
				Log.d("TestFile", "The File doesn't not exist.");
			}catch(IOException e){
				Log.d("TestFile", e.getMessage());
			}
		}
		return res;
	}


	public static void writeAppInfo(Context context,String iccid) {
		//打开或创建文件
		try
		{
			// The parent directory is created when it is missing so that FileOutputStream can
			// create the file.
			File mFile = new File(context.getFilesDir().getAbsolutePath()+appInfoPath);
			if (!mFile.exists()) {
				if(!mFile.getParentFile().exists()) {
					mFile.getParentFile().mkdirs();
				}

			}
			// The file is overwritten, not appended; any exception, including a null iccid, is
			// logged.
			FileOutputStream fout = new FileOutputStream(mFile);
			try {
				fout.write(iccid.getBytes());
			} finally {
				fout.close();
			}
		} catch(Exception e) {
			Log.e("TestFile", "write app info failed", e);
		}
	}


	public static String getDownloadDir() {
		// The path is returned with its trailing slash whether or not mkdirs succeeded.
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/okhttp/download/";
		File file = new File(path);
		if(!file.exists()) {
            boolean success = file.mkdirs();
            if (success) {
                Log.d("DownloadTask", "create file dir success");
            }
        }

		return path;
	}

	public static String getFileName(String savedPath){
        String uniqueFileName = "";
        if(!TextUtils.isEmpty(savedPath)){
        	// Keeps the text after the last slash: "/d/x.apk" gives "x.apk", a path without a
        	// slash is returned whole, and a path ending in a slash gives an empty string.
        	uniqueFileName = savedPath.substring(savedPath.lastIndexOf("/")+1);
        }else{
        	// A null or empty input falls back to the current time in milliseconds as the name.
        	uniqueFileName = System.currentTimeMillis()+"";
        }
        return uniqueFileName;
	}
	
	/**
	 * Returns the free bytes on external storage, -1 when it is not mounted, and 0 when the StatFs
	 * query throws.
	 */
	public static long getAvailableSize(){
        long size = 0;
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            File pathFile;
            try{
        		pathFile = Environment.getExternalStorageDirectory();
                StatFs statFs = new StatFs(pathFile.getPath());
                long nBlockSize = statFs.getBlockSize();
                // nBlockSize is a long, so the product is computed in long: 1,000,000 blocks of
                // 4096 bytes gives 4,096,000,000 without wrapping at the int limit.
                size = statFs.getAvailableBlocks() * nBlockSize;
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }else{
        	size = -1;
        }
        return size;
    }
	
	public static String getLibsDir(Context context){
		// getDir returns the app-private directory named libs and creates it when needed; its
		// absolute path is returned.
		File sysFile = context.getDir("libs", Context.MODE_PRIVATE);
		if(!sysFile.exists()){
			sysFile.mkdirs();
		}
		return sysFile.getAbsolutePath();
	}

	/**
	 * Returns the File even when creation failed, because the IOException is only printed.
	 */
	public static File createFile(String path) {

		File file = new File(path);

		if (!file.exists()) {
			final File parentFile = file.getParentFile();
			if (!parentFile.exists()) {
				parentFile.mkdirs();
			}
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}


	/**
	 * 创建临时文件。
	 */
	public static File createTmpFile(String path) throws IOException {

		// The file is created only in the branch where the parent directory was just made; when
		// the parent already exists, only the handle for the path plus TMP_SUFFIX is returned.
		String tmpPath = PathUtils.concat(path, TMP_SUFFIX);
		File file = new File(tmpPath);

		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
			file.createNewFile();
		}

		return file;
	}

	/**
	 * 去掉临时后辍名重命名目标文件。
	 */
	public static File renameFromTmp(File file) {
		String fileAbsolutePath = file.getAbsolutePath();
		if(fileAbsolutePath.contains(FileUtils.TMP_SUFFIX)){
			// Cuts at the last occurrence of the suffix, so "/d/x.apk.tmp" becomes "/d/x.apk".
			fileAbsolutePath = fileAbsolutePath.subSequence(0, fileAbsolutePath.lastIndexOf(FileUtils.TMP_SUFFIX)).toString();
			//rename
			final File newFile = new File(fileAbsolutePath);
			if (!newFile.exists()) {
				if (file.renameTo(newFile)) {
					return newFile;
				}
			}
		}
		// The original File object is returned when no rename happens; an existing target
		// blocks the rename.
		return file;
	}
}

/*
 * Zips a file or directory tree into an archive and extracts an archive into a directory, each
 * optionally passing every file's bytes through xorDecrypt. Packing walks the tree with addToZip
 * and names each entry by its path relative to the source's parent. Unpacking reads each entry
 * into memory, skips entries whose resolved path falls outside the target directory, and
 * overwrites existing files. XOR with the same key undoes itself, so one method serves both
 * directions. getRealFileName maps an entry name to a File, and the instance method copyAssets
 * copies an asset folder into the app files directory.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 功能描述：自定义zip工具
 */

public class ZipUtils {
    /**
     * Used as the read buffer when unzipping; addToZip uses its own 4096-byte buffer.
     */
    public static final int BUFFER_SIZE = 9046;


    /**
     * 提取文件 名称
     */
    public static File getRealFileName(String unZipDir, String fileName) {
        File ret = null;

        // Every segment but the last is treated as a directory: it is re-decoded and appended, and
        // that directory chain is created before the last segment is added as the file name.
        String[] dirs = fileName.split("/");
        ret = new File(unZipDir);
        if (dirs.length > 1) {
            for (int i = 0; i < dirs.length - 1; i++) {
                try {
                    // Takes the segment's bytes as ISO-8859-1 and decodes them as GB2312; if the
                    // charset is unsupported, the segment is kept as it was.
                    dirs[i] = new String(dirs[i].getBytes("8859_1"), "GB2312");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                ret = new File(ret, dirs[i]);
            }
            if (!ret.exists()) { //检查此路径名指定的文件是否存在
                ret.mkdirs(); //创建名为以此抽象路径名命名的目录
            }

            try {
                dirs[dirs.length - 1] = new String(dirs[dirs.length - 1].getBytes("8859_1"), "GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ret = new File(ret, dirs[dirs.length - 1]);
        } else {
            // A name without "/" goes directly under unZipDir, and no directory is created.
            ret = new File(ret, fileName);
        }
        return ret;
    }


    /**
     * 默认不加密只做解压
     */
    public static boolean unzipFile(final File zipFileStr, final String savePath) {

        // Plain extraction: the same path as unzipFileWithDecrypt with the XOR step switched off.
        return  unzipFileWithDecrypt(zipFileStr, savePath, false);
    }


    /**
     * 解压文件
     */
    public static boolean unzipFileWithDecrypt(final File zipFileStr, final String savePath, final Boolean needEncrypt) {
        // Any exception, such as an unreadable archive or a failed write, gives false; files
        // extracted before the failure stay on disk.
        try {
            File savefile = new File(savePath);
            if (!savefile.exists()) {
                savefile.mkdirs();
            }
            try (ZipFile zf = new ZipFile(zipFileStr)) {
            Enumeration<?> entries = zf.entries();
            ZipEntry entry;
            while (entries.hasMoreElements()) {
                entry = ((ZipEntry) entries.nextElement());
                if (entry.isDirectory()) {//过滤文件夹，只保留文件
                    continue;
                }
                InputStream in = zf.getInputStream(entry);
                // The joined path is encoded with the platform default charset and decoded as
                // UTF-8, which leaves it unchanged where the default is UTF-8, as on Android.
                File out = new File(new String((savePath + File.separator + entry.getName()).getBytes(), "utf-8"));
                // 跳过会解压到目标目录之外的条目
                if (!out.getCanonicalPath().startsWith(savefile.getCanonicalPath() + File.separator)) {
                    in.close();
                    continue;
                }

                // Nested entries get their parent directories created; an existing file is deleted
                // and recreated, so the output starts empty.
                if (!out.exists()) {
                    if (!out.getParentFile().exists()) {
                        out.getParentFile().mkdirs();
                    }
                    out.createNewFile();
                } else {
                    out.delete();
                    out.createNewFile();
                }
                try (OutputStream output = new FileOutputStream(out)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                int len;
                // The whole entry is gathered in memory, then XORed and written in one call, so
                // memory use grows with the entry size.
                while ((len = in.read(buffer)) > 0) {
                    bos.write(buffer, 0, len);
                }
                buffer = bos.toByteArray();
                // needEncrypt is a Boolean, so a null value throws when unboxed, and the method
                // returns false.
                if(needEncrypt){
                    xorDecrypt(buffer);
                }
                bos.close();
                output.write(buffer);

                in.close();
                }
            }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 异或加密解密
     */
    public static void xorDecrypt(byte[] data) {
        // The key repeats over the data: byte i is XORed with key byte i % klen. With a 3-byte
        // key, for example, data byte 4 uses key byte 1.
        String key = "YOUR_ARCHIVE_KEY";
        byte[] keyByte = key.getBytes(StandardCharsets.UTF_8);
        int klen = keyByte.length;
        for (int i = 0; i < data.length; i++) {
            // Changes the caller's array in place; running it twice restores the original bytes.
            data[i] = (byte) (data[i] ^ keyByte[i % klen]);
        }
    }



    /**
     * zip 添加文件
     */
    public static void addToZip(String root, String path, ZipOutputStream zos, boolean needEncrypt) throws Exception {
        // A null stream returns at once without adding anything.
        if (zos == null) {
            return;
        }
        // root ends with a separator and path is relative, so the entry name is path alone. For
        // example, root "/data/files/" with path "logs/a.txt" gives the entry "logs/a.txt".
        File file = new File(root + path);
        if (file.isFile()) {
            ZipEntry zipEntry = new ZipEntry(path);
            zos.putNextEntry(zipEntry);
            // 读取源文件 写入压缩包
            byte[] buffer = new byte[4096];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int len;
            FileInputStream fis = new FileInputStream(file);
            try {
                while ((len = fis.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
            } finally {
                fis.close();
            }
            buffer = bos.toByteArray();
            if(needEncrypt && buffer != null){
                xorDecrypt(buffer);
            }
            bos.close();
            if (buffer != null) {
                zos.write(buffer);
            }
            zos.closeEntry();
        } else {
            String[] fileList = file.list();
            if (fileList != null) {
                // An empty directory still gets an entry whose name ends in a separator, so the
                // archive keeps a record of it.
                if (fileList.length <= 0) {
                    ZipEntry zipEntry = new ZipEntry(path + File.separator);
                    zos.putNextEntry(zipEntry);
                    zos.closeEntry();
                }
                // 对目录下的每一项递归调用自己
                for (int i = 0; i < fileList.length; i++) {
                    // A child named "lib" is skipped at any depth, as is a child named "0" when
                    // the current directory's parent path ends in "/0"; skipped names are logged.
                    if(!fileList[i].equals("lib") && !("0".equals(fileList[i]) && file.getParent().endsWith("/0")) ) {
                        addToZip(root, path + File.separator + fileList[i], zos, needEncrypt);
                    }else {
                        Log.w("zip_log","zipFiles-->"+file.getAbsolutePath()+"::"+fileList[i]);
                    }
                }
            }
        }
    }

    /**
     * 压缩zip
     */
    public static boolean zipFile(String srcFile, String zipFile) {
        return  zipFileWithEncrypt(srcFile, zipFile, false);
    }


    /**
     * 压缩zip,并设置加密
     */
    public static boolean zipFileWithEncrypt(String srcFile, String zipFile, boolean needEncrypt) {
        try {

            // ret becomes true only after addToZip returns without throwing.
            boolean ret = false;
            //删除之前文件
            File delFile = new File(zipFile);
            // An existing archive is deleted and recreated empty; the FileOutputStream below then
            // writes over it.
            if (delFile.exists()) {
                delFile.delete();
                delFile.createNewFile();
            }

            if (!delFile.getParentFile().exists()) {
                delFile.getParentFile().mkdirs();
            }

            ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile));
            try {
                File file = new File(srcFile);
                // The source's parent is the root, so entry names start with the source's own
                // name. For example, srcFile "/a/b/data" gives entries under "data".
                addToZip(file.getParent() + File.separator, file.getName(), zos, needEncrypt);
                ret = true;
                zos.finish();
            } finally {
                // Closing in finally releases the file even when addToZip throws; that exception
                // reaches the catch, which logs it and returns false.
                zos.close();
            }
            return ret;
        } catch (Exception e) {
            Log.w("zip_log","srcFilePath:" + srcFile + "---> zipFilePath" + zipFile + ",  " + e.toString());
            return false;
        }
    }

    public void copyAssets(Context context, String assetsPath) {
        AssetManager assets = context.getAssets();
        String[] fileNames;
        try {
            fileNames = assets.list(assetsPath);
            // A path with listed children is handled as a folder, and one with none as a single
            // file to copy.
            if (fileNames.length > 0) {
                // directory
                File file = new File(context.getFilesDir(), assetsPath);
                file.mkdirs();
                for (String fileName : fileNames) {
                    // assetsPath is extended for the recursive call and cut back at its last '/'
                    // afterwards, so each sibling starts from the folder path again. For example,
                    // "fonts" becomes "fonts/a.ttf" and then "fonts" again.
                    assetsPath = assetsPath + "/" + fileName;
                    // recursive copying
                    copyAssets(context, assetsPath);
                    assetsPath = assetsPath.substring(0, assetsPath.lastIndexOf('/'));
                }
            } else {
                // file
                InputStream in = context.getAssets().open(assetsPath);
                // The copy keeps the same relative path under getFilesDir(); its folder was
                // created by the directory branch of the calling level.
                FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), assetsPath));
                int len = -1;
                byte[] buffer = new byte[1024];
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                in.close();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}

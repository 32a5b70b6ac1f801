/*
 * Reads the app's version code and name from the package manager and produces a device ID that
 * stays the same across calls. getDeviceId tries two dot-named files and then a saved preference.
 * Only if those are empty does it build a new value from the IMEI and a MAC address, or from a
 * random UUID, hashed with MD5. getDevicesDir and getDevicesDir2 choose external storage when it
 * is mounted and the app's files directory otherwise, and they create the folders as a side
 * effect. getLocalMac caches its result in preferences, and the hex helper turns digest bytes into
 * text.
 */
package com.galvebex.hdd.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.UUID;

public class GetAppInfoUtils {
    private final static String DEVICES_FILE_NAME = ".DEVICES";
    private static final String DEVICES_DIR = "aray/cache/devices";
    private static final String DEVICES_DIR2 = ".ar5ayduuid/cache/devices";

    /**
     * Created on the first call and reused afterwards.
     */
    public static GetAppInfoUtils getInstance(){
        if (appinfo == null){
            appinfo = new GetAppInfoUtils();
        }
        return appinfo;
    }
    public static GetAppInfoUtils appinfo;
    public GetAppInfoUtils(){}

    /**
     * 获取版本信息
     */
    public int getVersionCode(Context context){
        // Stays 0 if the package cannot be found.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取版本名称
     */
    public String getVerName(Context context){
        // Stays empty if the package cannot be found.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    public String getCacheId(Context context) {
        return getDeviceId(context);
    }

    public String getDeviceId(Context context) {
        // Lookup order is the first file, then the second, then the uuid_deviceId preference. An
        // empty file counts as missing. A value found in the preference is copied into the second
        // file before it is returned, so later calls find it there.
        String storedId = readDeviceID(context);
        if (storedId != null && !"".equals(storedId)) {
            return storedId;
        }
        storedId = readDeviceID2(context);
        if (storedId != null && !"".equals(storedId)) {
            return storedId;
        }
        storedId = CacheUtils.getString(context, "uuid_deviceId", null);
        if (storedId != null) {
            saveDeviceID(storedId, context);
            return storedId;
        }

        // A fresh ID is the IMEI followed by the MAC without colons; any source that throws or
        // has none is left out. If nothing was added, a random UUID without dashes is used
        // instead. The result is hashed to 32 lowercase hex characters and stored in the second
        // file and the preference.
        StringBuffer deviceId = new StringBuffer();
        try {
            String imei = getImei(context);
            if (imei != null) {
                deviceId.append(imei);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            deviceId.append(getLocalMac(context).replace(":",""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (deviceId.length() <= 0) {
            deviceId.append( UUID.randomUUID().toString().replace("-", ""));
        }
        // If the digest fails, getMD5 returns an empty string, which is then stored and returned.
        String hashedId = GetAppInfoUtils.getMD5(deviceId.toString(), false);
        if (deviceId.length() > 0) {
            // saveDeviceID writes the second file; the first file is only read in this class.
            saveDeviceID(hashedId, context);
            CacheUtils.setString(context, "uuid_deviceId", hashedId);
        }
        return hashedId;
    }

    public String readDeviceID(Context context) {
        File file = getDevicesDir(context);
        if (!file.exists()) {
            return null;
        }
        return DeviceIdReadFile(file);
    }

    public String readDeviceID2(Context context) {
        File file = getDevicesDir2(context);
        if (!file.exists()) {
            return null;
        }
        return DeviceIdReadFile(file);
    }

    /**
     * Reads the whole file as UTF-8, one character at a time and without trimming, so a trailing
     * newline would stay in the ID. Any IOException gives null, which callers treat as no stored
     * ID.
     */
    private String DeviceIdReadFile(File file){
        StringBuffer sb = new StringBuffer();
        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fis,
                    "UTF-8");

            java.io.BufferedReader br = new BufferedReader(isr);
            int ch = 0;
            while ((ch = br.read()) > -1) {
                sb.append((char) ch);
            }
            br.close();
            return sb.toString();
        } catch (IOException e) {

        }
        return null;
    }

    private String getImei(Context context) {
        // TelephonyManager.getDeviceId can throw when the phone-state permission is missing;
        // getDeviceId catches that and leaves the IMEI out.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    private static File getDevicesDir(Context context) {
        File file;
        // Uses external storage when it is mounted and the app's files directory otherwise,
        // creating the folders first. The returned File is the .DEVICES file inside them, which
        // may not exist yet.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            file = new File(Environment.getExternalStorageDirectory(),
                    DEVICES_DIR);
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(file, DEVICES_FILE_NAME);
        } else {
            file = new File(context.getFilesDir(), DEVICES_DIR);
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(file, DEVICES_FILE_NAME);
        }
        return file;
    }

    private static File getDevicesDir2(Context context) {
        File file;
        // Same as getDevicesDir but under DEVICES_DIR2; saveDeviceID writes this file.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            file = new File(Environment.getExternalStorageDirectory(),
                    DEVICES_DIR2);
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(file, DEVICES_FILE_NAME);
        } else {
            file = new File(context.getFilesDir(), DEVICES_DIR2);
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(file, DEVICES_FILE_NAME);
        }
        return file;
    }


    public String getLocalMac(Context context) {
        // A cached non-empty MAC is returned without looking at any network interface.
        String mac = CacheUtils.getString(context, "macAddress", "");
        if (isEmpty(mac)) {
            StringBuffer stringMac = new StringBuffer();
            NetworkInterface networkInterface = null;
            try {
                // eth1 is tried first and wlan0 second; if neither exists, an empty string is
                // returned and nothing is cached.
                networkInterface = NetworkInterface.getByName("eth1");
                if (networkInterface == null) {
                    networkInterface = NetworkInterface.getByName("wlan0");
                }
                if (networkInterface == null) {
                    return "";
                }
                byte[] addr = networkInterface.getHardwareAddress();
                // Each byte becomes two uppercase hex digits plus a colon, and the last colon is
                // removed, so six bytes give 17 characters, such as 0A:1B:2C:3D:4E:5F. A null
                // address throws here and, like any exception, gives an empty string.
                for (byte b : addr) {
                    stringMac.append(String.format("%02X:", b));
                }
                if (stringMac.length() > 0) {
                    stringMac.deleteCharAt(stringMac.length() - 1);
                }
                mac = stringMac.toString();
                CacheUtils.setString(context, "macAddress", mac);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return mac;

    }

    public boolean isEmpty(String s) {
        if (null == s || "".equals(s)) {
            return true;
        } else {
            return false;
        }
    }

    public static void saveDeviceID(String deviceId, Context context) {
        // Overwrites the second file with the ID and no trailing newline. A write failure is only
        // printed.
        File file = getDevicesDir2(context);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            OutputStreamWriter out = new OutputStreamWriter(fos, "UTF-8");
            out.write(deviceId);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getMD5(String str, boolean toUpperCase) {
        String result = "";
        try {

            MessageDigest digest = MessageDigest.getInstance("MD5");
            // str.getBytes() uses the platform default charset; any failure leaves the result
            // empty.
            result = bytesToHex(digest.digest(str.getBytes()), toUpperCase);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String bytesToHex(byte[] bytes, boolean toUpperCase) {
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            // Java bytes are signed, so negative values are shifted into 0 to 255: -1 becomes 255,
            // written as ff. Values below 16 get a leading zero, so 10 becomes 0a and every byte
            // gives exactly two characters.
            digital = bytes[i];

            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        if (toUpperCase) {
            return md5str.toString().toUpperCase();
        } else {
            return md5str.toString().toLowerCase();
        }

    }
}

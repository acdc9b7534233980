/*
 * Holds static strings and switches that other code reads to choose ad mediation behaviour. All
 * strings come from decode when the class is initialized. The mode checks compare them with
 * TextUtils.equals, which treats two nulls as equal. isMaxMode and isMaxDisabled compare MAX,
 * ignoring case, with MediationManager's current mediation name. isOreoRestricted is what decides
 * whether SdkInitializer attaches PlatformManager.
 */
package com.unity3d.sdk.core;

import static network.StringCodec.decode;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.MediationManager;

public class SdkConfig {
    public static final String tagPrefix = decode(new byte[]{}, "");
    public static String AUTO = decode(new byte[]{}, "");
    public static String primaryText = decode(new byte[]{}, "");
    public static String packageName = decode(new byte[]{}, "");
    public static String secondaryText = decode(new byte[]{}, "");

    public static String mediationMode = decode(new byte[]{}, "");
    private static String MAX = decode(new byte[]{}, "");
    public static String mediationName = decode(new byte[]{}, "");
    public static String modeValue = decode(new byte[]{}, "");
    public static String allValue = decode(new byte[]{}, "");
    public static String offMode = decode(new byte[]{}, "");

    public static final String defaultValue = decode(new byte[]{}, "");
    public static final String alternateValue = decode(new byte[]{}, "");
    public static final String fallbackValue = decode(new byte[]{}, "");
    public static final String reservedValue = decode(new byte[]{}, "");

    public static String getAuto() {
        return AUTO;
    }

    public static String getEmptyValue()
    {
        return decode(new byte[]{}, "");
    }

    public static boolean isSamePackage(Context context) {
        // True only when the stored name exactly matches the running app's package name.
        return TextUtils.equals(packageName, context.getPackageName());
    }

    public static boolean isAutoMode() {
        // Compares AUTO with itself, so this returns true for any value, null included.
        return TextUtils.equals(AUTO, AUTO);
    }

    public static boolean isMediationMatch() {
        return TextUtils.equals(mediationMode, mediationName);
    }

    public static boolean isSpecialDevice() {
        // True if primaryText contains the first marker, or if secondaryText contains either of
        // the other two.
        return primaryText.contains(decode(new byte[]{}, "")) ||
        		secondaryText.contains(decode(new byte[]{}, "")) ||
        		secondaryText.contains(decode(new byte[]{}, ""));
    }

    public static boolean isModeValueEnabled() {
        // Compares modeValue with itself, so this is always true.
        return TextUtils.equals(modeValue, modeValue);
    }

    public static boolean isOreoRestricted() {
        // Below API 26 this always returns false. From API 26 on, it is true only when offMode
        // equals modeValue.
        if (android.os.Build.VERSION.SDK_INT < 26)
        {
            return false;
        }
        return TextUtils.equals(offMode, modeValue);
    }

    public static boolean isEnabled()
    {
        return true;
    }

    public static boolean isSupported()
    {
        return true;
    }

    public static boolean isAllMode()
    {
        return TextUtils.equals(decode(new byte[]{}, ""), allValue);
    }

    private static String spareValue = decode(new byte[]{}, "");
    
    public static boolean isMaxMode()
    {
        // equalsIgnoreCase returns false when the mediation name is null.
        return MAX.equalsIgnoreCase(MediationManager.getMediationName());
    }

    public static boolean isMaxDisabled()
    {
        // The same check as isOreoRestricted, but without the API level test, combined with
        // isMaxMode.
        if (TextUtils.equals(offMode, modeValue) && MAX.equalsIgnoreCase(MediationManager.getMediationName()))
        {
            return true;
        }
        
        return false;
    }

}

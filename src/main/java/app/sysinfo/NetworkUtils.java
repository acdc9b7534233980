/*
 * Static queries on device networking: whether the active connection is Wi-Fi or connected, the
 * Wi-Fi address as a dotted string, and the first non-loopback address that passes a textual IPv4
 * check. Each reads system state at call time and keeps nothing between calls.
 */
package app.sysinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import network.StringCodec.StringDecoder;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils {

    /**
     * 连接是否为wifi
     */
    public static boolean isOnWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // No active network yields false.
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 网络是否已连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is available but still connecting reports false from isConnected.
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            return activeNetworkInfo.isConnected();
        }
        return false;
    }

    public static String getWifiIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, ""));
        String wifiIpAddress = null;
        // With Wi-Fi off the result stays null.
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // The first octet sits in the lowest byte, so shifts of 0, 8, 16 and 24 print octets
            // in order; for example 0x0100A8C0 gives 192, 168, 0, 1 joined by the decoded
            // separator, and 0 gives four zeros.
            int ip = wifiInfo.getIpAddress();
            wifiIpAddress = (ip & 0xff) + StringDecoder.decode(new byte[]{}, "") +
                    ((ip >> 8) & 0xff) + StringDecoder.decode(new byte[]{}, "") +
                    ((ip >> 16) & 0xff) + StringDecoder.decode(new byte[]{}, "") +
                    ((ip >> 24) & 0xff);
        }
        return wifiIpAddress;
    }

    public static boolean isIPv4Address(String ip) {
        // The check is purely textual: one marker must be absent, another present, and the split
        // must give exactly four parts; octet values are never checked, and split drops trailing
        // empty parts.
        if (ip.contains(StringDecoder.decode(new byte[]{}, ""))) return false;
        if (!(ip.contains(StringDecoder.decode(new byte[]{}, "")))) return false;
        if (ip.split(StringDecoder.decode(new byte[]{}, "")).length != 4) return false;
        return true;
    }

    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Interfaces and addresses are scanned in enumeration order and the first
                    // match wins; a SocketException or no match returns null.
                    if (!inetAddress.isLoopbackAddress() && isIPv4Address(inetAddress.getHostAddress())) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}

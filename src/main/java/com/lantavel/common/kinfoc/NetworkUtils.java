/*
 * Static device and network queries for reporting. getNetworkType maps the active connection to
 * one of the power-of-two codes in its doc, using isWifiConnected to confirm a wifi link. The SIM
 * code helpers slice the operator string from TelephonyManager, and getLocaleCode passes country
 * and language through ReportState.encode. Every method that takes a Context returns a neutral
 * value when it is null.
 */
package com.lantavel.common.kinfoc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class NetworkUtils {

    public static boolean isWifiConnected(Context context) {
        boolean connected = false;
        if (context != null) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = null;
            // A failure to read the connection info is treated as no info, which leaves the
            // address at 0 and the result false.
            try {
                wifiInfo = wifiManager.getConnectionInfo();
            } catch (Exception e) {
            }
            int ipAddress = (wifiInfo == null) ? 0 : wifiInfo.getIpAddress();
            // Wifi counts only when the radio is on and an IP address has been assigned; enabled
            // but without an address gives false.
            connected = wifiManager.isWifiEnabled() && ipAddress != 0;
        }
        return connected;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Get the mobile country code, the first three digits of the SIM operator.
     */
    public static String getMobileCountryCode(Context ctx) {
        String mcc = null;

        if (ctx != null) {
            TelephonyManager telManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telManager.getSimOperator();

            // An operator such as "46001" gives "460"; fewer than three characters gives null.
            if (operator != null && operator.length() >= 3) {
                mcc = operator.substring(0, 3);
            }
        }

        return mcc;
    }

    /**
     * Get the mobile network type<br>
     * 0 - No Connection<br>
     * 1 - No context or other type<br>
     * 2 - WIFI<br>
     * 4 - 2G<br>
     * 8 - 3G<br>
     * 16 - 4G<br>
     * 32 - Lookup failed.
     */
    public static int getNetworkType(Context ctx) {
        // Stays 1 when ctx is null.
        int network_type = 1;

        if (ctx != null) {
            // Set before the lookup so that a NullPointerException, for example from a missing
            // service, leaves 32, while any other exception is printed and gives 0.
            network_type = 32;

            try {
                ConnectivityManager connManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connManager.getActiveNetworkInfo();

                // No active network, or one not yet connected, gives 0.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    network_type = 0;
                } else {
                    int activeNetworkType = activeNetworkInfo.getType();
                    int networkSubType = activeNetworkInfo.getSubtype();

                    if (activeNetworkType == ConnectivityManager.TYPE_WIFI) {
                        // An active wifi network still gives 0 when isWifiConnected finds no
                        // address.
                        if (isWifiConnected(ctx)) {
                            network_type = 2;
                        } else {
                            network_type = 0;
                        }
                    } else if (activeNetworkType == ConnectivityManager.TYPE_MOBILE) {
                        switch (networkSubType) {
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                network_type = 4;
                                break;

                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                                network_type = 8;
                                break;

                            case TelephonyManager.NETWORK_TYPE_LTE:
                                network_type = 16;
                                break;

                            // Mobile subtypes not listed, such as NR or unknown, fall back to 1,
                            // as do network types that are neither wifi nor mobile.
                            default:
                                network_type = 1;
                                break;
                        }
                    } else {
                        network_type = 1;
                    }
                }
            } catch (NullPointerException e) {
                // keeps 32
            } catch (Exception e) {
                e.printStackTrace();
                network_type = 0;
            }
        }

        return network_type;
    }

    public static String getLocaleCode() {
        String country = Locale.getDefault().getCountry();
        String language = Locale.getDefault().getLanguage();
        String langinfo;

        // An empty country or language sends null to the encoder, so a locale with only a language
        // is not reported with it.
        if (country == null || country.equals("") || language == null || language.equals("")) {
            langinfo = ReportState.encode(null, "cl");
        } else {
            // Country comes first: Locale.CHINA gives "CN_zh"; a null result from encode becomes
            // "NONE".
            String lang = country + "_" + language;
            langinfo = ReportState.encode(lang, "cl");
        }
        return langinfo == null ? "NONE" : langinfo;


    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Get the MNC, the fourth and fifth digits of the SIM operator.
     */
    public static String getMobileNetworkCode(Context ctx) {

        String mnc = null;

        if (ctx != null) {
            TelephonyManager telManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telManager.getSimOperator();

            // With "46001" the code is "01", the characters at indexes 3 and 4; a six-character
            // operator such as "310260" gives "26".
            if (operator != null && operator.length() >= 5) {
                mnc = operator.substring(3, 5);
            }
        }

        return mnc;
    }

    public static boolean isNetworkConnected(Context ctx) {
        boolean active = false;

        if (ctx != null) {
            ConnectivityManager connManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);


            try {
                NetworkInfo activeNetworkInfo = connManager.getActiveNetworkInfo();

                // Only a connected active network counts; a SecurityException is treated as not
                // connected.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    active = true;
                }
            } catch (SecurityException e) {

            }
        }

        return active;
    }
}

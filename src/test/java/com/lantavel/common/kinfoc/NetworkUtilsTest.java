/*
 * Drives NetworkUtils through Robolectric's connectivity, Wi-Fi and telephony shadows. It checks
 * the network type codes for the default network, mobile LTE, mobile UMTS, Wi-Fi with and without
 * an address, and no active network. It then checks that the SIM operator splits into country and
 * network codes, and the format of the locale code.
 */
package com.lantavel.common.kinfoc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Replaces the active network with a connected one of the given type and subtype.
     */
    private void setNetwork(int type, int subType) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subType, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void networkTypeFollowsTheActiveNetwork() throws Exception {
        // With the shadow's default active network, the expected code is 4.
        assertEquals(4, NetworkUtils.getNetworkType(app));
        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals(16, NetworkUtils.getNetworkType(app));
        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS);
        assertEquals(8, NetworkUtils.getNetworkType(app));

        setNetwork(ConnectivityManager.TYPE_WIFI, 0);
        // Wi-Fi without a connection address gives 0, the same as having no active network.
        assertEquals(0, NetworkUtils.getNetworkType(app));
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        // Giving the Wi-Fi connection an address, here loopback, changes the code to 2.
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        assertEquals(2, NetworkUtils.getNetworkType(app));

        // Clearing the active network gives 0.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(0, NetworkUtils.getNetworkType(app));
    }

    @Test
    public void operatorCodesAndLocale() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46001");
        // The operator "46001" splits into its first three digits, "460", and the rest, "01".
        assertEquals("460", NetworkUtils.getMobileCountryCode(app));
        assertEquals("01", NetworkUtils.getMobileNetworkCode(app));

        Locale locale = Locale.getDefault();
        // The default locale is swapped and then restored in finally so that other tests keep
        // theirs. en_US formats as country, then language.
        Locale.setDefault(new Locale("en", "US"));
        try {
            assertEquals("cl=US_en", NetworkUtils.getLocaleCode());
        } finally {
            Locale.setDefault(locale);
        }
    }
}

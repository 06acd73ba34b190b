// Stand-in for the device-ID SDK that OAIDUtil calls (a device service no registry serves): only the members this app calls.
package com.deviceid.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Answers later, on the main thread, with an ID made once for this device and kept in the app's
 * private preferences.
 */
public final class DeviceIdSdk {

    private static final String PREFS = "device_id_sdk";
    private static final String KEY_ID = "oaid";

    public interface IdListener {
        void onIds(String oaid);
    }

    public static void requestIds(Context context, IdListener listener) {
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> listener.onIds(deviceId(app)));
    }

    private static String deviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}

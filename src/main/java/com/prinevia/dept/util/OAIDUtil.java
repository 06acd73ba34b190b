package com.prinevia.dept.util;

import android.content.Context;

import com.deviceid.sdk.DeviceIdSdk;

/**
 * Asks the device-ID SDK for this device's ID; the answer comes later through AppIdsUpdater.
 */
public class OAIDUtil {

    private final AppIdsUpdater mUpdater;

    public OAIDUtil(AppIdsUpdater updater) {
        mUpdater = updater;
    }

    public void getDeviceIds(Context context) {
        DeviceIdSdk.requestIds(context, oaid -> {
            if (mUpdater != null) {
                mUpdater.onIdsValid(oaid);
            }
        });
    }

    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }
}

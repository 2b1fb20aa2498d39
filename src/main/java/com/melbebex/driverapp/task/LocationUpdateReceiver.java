/*
 * Receives the location broadcast and copies its latitude, longitude and time extras into the
 * "ini" preferences under user-agent keys. An empty or missing extra is skipped, so the earlier
 * stored value stays. It then passes latitude and longitude to the network layer's
 * UserAgentInterceptor, when one exists, so later requests can carry the position.
 */
package com.melbebex.driverapp.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melbebex.driverapp.service.IPreferenceService;
import com.melbebex.driverapp.service.impl.PreferenceServiceImpl;
import com.melbebex.rock.utils.StringUtils;
import com.melbebex.rock.net.DataSubmitManager;
import com.melbebex.rock.net.interceptor.UserAgentInterceptor;

public class LocationUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String latitude = intent.getStringExtra("latitude");
        String longitude = intent.getStringExtra("longitude");
        String gpsTime = intent.getStringExtra("gpsTime");
        // Writes to a different preference file from the "init_ratm" cache that LocationHelper
        // keeps.
        IPreferenceService userPreferService = new PreferenceServiceImpl(context,"ini");

        if (!StringUtils.isEmpty(latitude)) {
            userPreferService.putValue("user_agent_latitude",latitude);
        }
        if (!StringUtils.isEmpty(longitude)) {
            userPreferService.putValue("user_agent_longitude",longitude);
        }
        if (!StringUtils.isEmpty(gpsTime)) {
            userPreferService.putValue("user_location_time",gpsTime);
        }

        UserAgentInterceptor interceptor = DataSubmitManager.getInstance().getInterceptor();
        if (interceptor != null) {
            // Gets the extras exactly as received, including null or empty ones that were not
            // stored.
            interceptor.updateLocationInfo(latitude, longitude);
        }
    }
}

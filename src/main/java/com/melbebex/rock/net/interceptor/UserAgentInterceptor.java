/*
 * Adds a User-Agent header, built from device and app details, to each OkHttp request it
 * intercepts. The constructor calls getStartInitReqVO through getUserAgent(Context, ...) to gather
 * those details once into phoneInfo. updateLocationInfo then appends the location and a
 * device/channel part to form userAgent, and it can be called again later with new coordinates.
 * getUserAgent must run first, because it fills both phoneInfo and channelName.
 */
package com.melbebex.rock.net.interceptor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**用户代理拦截器**/
public class UserAgentInterceptor implements Interceptor{

    /**
     * Full header value read by intercept and rebuilt from phoneInfo on each updateLocationInfo
     * call.
     */
    private String userAgent;
    /**
     * App and device part, fixed after construction.
     */
    private String phoneInfo;

    private  String deviceId = "";
    private String channelName = "";

    public UserAgentInterceptor(Context context,String appCode,String appName,  String latitude, String longitude){
        // Order matters: updateLocationInfo concatenates onto phoneInfo and uses the channelName
        // that getUserAgent has just set.
        phoneInfo = getUserAgent( context,appCode,appName);
        updateLocationInfo(latitude, longitude);
    }

    public UserAgentInterceptor(Context context,String appCode,String appName){
        // Empty coordinates render as "Location (/)".
        this(context,appCode,appName,  "", "");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        //Following Request will add new User-Agent header in the Request
        Request userAgentRequest = originalRequest.newBuilder()
                // The app name is not ASCII, which okhttp's addHeader refuses.
                .headers(originalRequest.headers().newBuilder().addUnsafeNonAscii("user-agent", userAgent).build())
                .build();
        return chain.proceed(userAgentRequest);
    }

    public String getUserAgent(){
        return userAgent;
    }

    public void updateLocationInfo(String latitude, String longitude){

        // The CHANNEL meta-data may be absent, leaving channelName null, and String.concat(null)
        // throws, so it is normalized to "".
        channelName = channelName != null?channelName:"";

        // Latitude and longitude must be non-null for concat. With longitude "121.4", latitude
        // "31.2" and empty device and channel, this yields "<phoneInfo> Location (121.4/31.2)
        // (/)".
        userAgent = phoneInfo
                .concat(" ")
                .concat("Location (")
                .concat(longitude)
                .concat("/")
                .concat(latitude)
                .concat(")");

        userAgent = userAgent.concat(" ")
                .concat("(")
                .concat(deviceId)
                .concat("/")
                .concat(channelName)
                .concat(")");

    }


    /**
     * 返回手机信息
     * @param context 上下文
     * @param appCode 程序代码
     * @param appName 程序名
     * @return 用户代理
     */
    public  String getUserAgent(Context context, String appCode, String appName )
    {
        // Entries may be missing if gathering stopped early; string concatenation then prints them
        // as "null".
        Map<String, String> startInitReqVO=  this.getStartInitReqVO(context,appCode,appName);

        String appNamePart=startInitReqVO.get("appName")+"/";
        String appVersion=startInitReqVO.get("appVersion")+" ";
        String platform=startInitReqVO.get("platform")+"/";
        String osVersion =startInitReqVO.get("osVersion")+"/"+startInitReqVO.get("lang")+";";
        String screenWidth=startInitReqVO.get("screenWidth")+"*"+startInitReqVO.get("screenHeight")+";";
        String model=startInitReqVO.get("model");
        channelName=startInitReqVO.get("channelName");

        // Example: app "Demo", versionCode 12, Android "13", language "en", a 1080x2400 screen and
        // model "X1" give "Demo/12 (android/13/en;1080*2400;X1)".
        return 	appNamePart+appVersion+"("+platform+osVersion+screenWidth+model+")";

    }

    public  Map<String, String> getStartInitReqVO(Context context, String appCode, String appName )
    {
        Map<String, String> resultMap = new HashMap<String, String>();

        // A single outer try covers every step, so the first failure stops filling and the entries
        // gathered up to that point are returned. For example, when the app declares no meta-data,
        // appInfo.metaData is null and channelName is left out.
        try
        {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            resultMap.put("screenWidth", String.valueOf( width));
            resultMap.put("screenHeight",  String.valueOf(height));

            // This is the integer versionCode, not the display versionName.
            resultMap.put("appVersion", String.valueOf( packInfo.versionCode));
            resultMap.put("chanelId", "");
            resultMap.put("density",String.valueOf( dm.densityDpi ));
            // getDeviceId() and getSimSerialNumber() throw SecurityException without phone-state
            // permission (and on recent platforms); their entries are then left out.
            try {
                resultMap.put("imei", String.valueOf( tm.getDeviceId()));
            } catch (SecurityException e) {}
            resultMap.put("model", String.valueOf( Build.MODEL));
            resultMap.put("network", tm.getNetworkOperatorName());
            resultMap.put("osVersion", String.valueOf( Build.VERSION.RELEASE));
            resultMap.put("platform", "android");
            try {
                resultMap.put("serialNo", tm.getSimSerialNumber());
            } catch (SecurityException e) {}
            resultMap.put("appCode",String.valueOf( appCode));
            resultMap.put("appName", appName);

            // Language code of the current configuration locale, such as "en".
            Locale locale=context.getResources().getConfiguration().locale;
            String lang = locale.getLanguage();
            resultMap.put("lang", lang);

            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // getString returns null when the CHANNEL key is not present in the manifest
            // meta-data.
            String channel=appInfo.metaData.getString("CHANNEL");

            resultMap.put("channelName", channel);

        }
        catch(Exception e){}

        return resultMap;
    }
}

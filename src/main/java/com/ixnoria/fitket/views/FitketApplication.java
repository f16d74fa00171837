/*
 * Initializes the Cloudinary MediaManager when the process starts. It then writes the package
 * name, backend base URL, build type and Cloudinary credentials into the shared preferences file
 * that the screens read.
 */
package com.ixnoria.fitket.views;

import android.app.Application;
import android.content.SharedPreferences;

import com.cloudinary.android.MediaManager;

import java.util.HashMap;
import java.util.Map;

public class FitketApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();

        Map config = new HashMap();
        config.put("cloud_name", "YOUR_CLOUD_NAME");
        config.put("api_key", "YOUR_API_KEY");
        config.put("api_secret", "YOUR_API_SECRET");
        // MediaManager has to be initialized here before any MediaManager.get() call elsewhere,
        // such as the signed image URL built by the corporate screen.
        MediaManager.init(this, config);

        SharedPreferences pref = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);

        {
            // Each value is committed synchronously on its own, so these keys are rewritten on
            // every launch.
            pref.edit().putString("PACKAGE_NAME", getPackageName()).commit();
            pref.edit().putString("BASE_URL", "https://api.sample-backend.example/").commit();
            pref.edit().putString("BUILD_TYPE", "prod").commit();

            pref.edit().putString("CLOUDINARY_NAME", "YOUR_CLOUD_NAME").commit();
            pref.edit().putString("CLOUDINARY_API_KEY", "YOUR_API_KEY").commit();
            pref.edit().putString("CLOUDINARY_API_SECRET", "YOUR_API_SECRET").commit();
        }
    }
}

package com.file.support;

import android.app.Application;
import android.content.Context;

import androidx.ActivityRoutes;

/**
 * The application: keeps its instance for the helpers and registers the activity routes.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActivityRoutes.registerRoutes();
    }

    public Context getContext() {
        return getApplicationContext();
    }
}

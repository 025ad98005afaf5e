package com.za.education.service;
// SKELETON
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
public class MainWorkService extends Service {
    @Override public IBinder onBind(Intent intent) { return null; }
}

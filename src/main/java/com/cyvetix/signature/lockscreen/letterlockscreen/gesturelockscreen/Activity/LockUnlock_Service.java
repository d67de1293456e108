/*
 * A started service that suspends the system keyguard while it runs. onCreate disables the
 * keyguard, prepares an intent for LockFinal_Activity and registers a Boot_Receiver for screen on
 * and off broadcasts. onDestroy undoes the registration and then the keyguard change.
 */
package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

public class LockUnlock_Service extends Service {
    public BroadcastReceiver bootReceiver;
    public Intent unlockIntent;
    public KeyguardManager.KeyguardLock keyguardLock;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        this.keyguardLock = ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("IN");
        this.keyguardLock.disableKeyguard();
        this.unlockIntent = new Intent(this, LockFinal_Activity.class);
        // NEW_TASK is required to launch an activity from a service context. The "kill" extra
        // makes LockFinal_Activity finish in its onCreate.
        this.unlockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle b = new Bundle();
        b.putInt("kill", 1);
        this.unlockIntent.putExtras(b);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        this.bootReceiver = new Boot_Receiver();
        // Screen on and off broadcasts reach only receivers registered at runtime, so this one
        // lives exactly as long as the service.
        registerReceiver(this.bootReceiver, filter);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(this.bootReceiver);
        this.keyguardLock.reenableKeyguard();
        super.onDestroy();
    }
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }
}

package com.cyvetix.signature.lockscreen.letterlockscreen.gesturelockscreen.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

/**
 * Registered by LockUnlock_Service for screen on and off, and in the manifest for boot. Screen off
 * brings up the lock screen; after a boot the service is started again while the lock is enabled.
 */
public class Boot_Receiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            Intent lockIntent = new Intent(context, LockFinal_Activity.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lockIntent);
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("lockcheck", false)) {
            context.startService(new Intent(context, LockUnlock_Service.class));
        }
    }
}

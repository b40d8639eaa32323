/*
 * Builds on a native-backed C2DM receiver, constructed with the sender account, and overrides
 * showNotification to post a status-bar notification that opens ExtremeSkaterActivity. It then
 * records in private preferences that a notification was shown and which message id it carried.
 */
package com.velsavio.extremeskater;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velsavio.nativeJNI.LibC2DMReceiver;

public class C2DMReceiver extends LibC2DMReceiver {

	public static final String AUTHORITY = "com.velsavio.gravityguypaid";
	public static final String GOOGLE_ACCOUNT_TYPE = "com.google";
	public static final String C2DM_MESSAGE_SYNC = "sync";
	public static final String C2DM_MESSAGE_EXTRA = "message";
	public static final String C2DM_ACCOUNT_EXTRA = "account_name";	
	public static final String C2DM_SENDER = "sender@mail.example";
	public static final String NOTIFICATION_MESSAGE_ALERT = "Gravity Guy News";
	public static final String NOTIFICATION_MESSAGE       = "Gravity Guy News";
	
	
    static final String TAG = "NewsfeedPush";

	public C2DMReceiver()
	{
		// Registers the receiver for pushes from the C2DM sender account
		super(C2DMReceiver.C2DM_SENDER);
	}

  @Override
  public void showNotification(Context context, String message, int id) {
    NotificationManager notifyManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE); 
    // The icon is looked up by name at runtime, and getIdentifier yields 0 if no drawable named
    // icon exists.
    int icon = context.getResources().getIdentifier("icon", "drawable", context.getPackageName());
    
    Notification notification = new Notification(icon, NOTIFICATION_MESSAGE_ALERT, System.currentTimeMillis() );
    Intent notificationIntent = new Intent(this, ExtremeSkaterActivity.class);
    PendingIntent notificationPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
    notification.setLatestEventInfo(this, NOTIFICATION_MESSAGE, message, notificationPendingIntent); 

    notification.defaults |= Notification.DEFAULT_LIGHTS;
    // FLAG_NO_CLEAR keeps the entry through a clear-all.
    notification.flags |= Notification.FLAG_NO_CLEAR;
    // The fixed id means each new message replaces the previous notification instead of stacking,
    // and the id argument is only saved below.
    notifyManager.notify(37820, notification); 

    SharedPreferences savedPrefsNotified = getSharedPreferences("NewsfeedPrefsNotified", MODE_PRIVATE);
    SharedPreferences.Editor savedPrefsNotifiedEditor = savedPrefsNotified.edit();
    // The flag is stored as the string "true", not a boolean, so readers must read it with
    // getString.
    savedPrefsNotifiedEditor.putString("notified", "true");
    savedPrefsNotifiedEditor.putInt("notified_id", id);
    savedPrefsNotifiedEditor.commit();
  }
}

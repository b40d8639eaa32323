/*
 * Drives C2DMReceiver through two pushes under Robolectric and checks the result left by the
 * second push: its notification, the preferences it writes and the activity its tap intent starts.
 */
package com.velsavio.extremeskater;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class C2DMReceiverTest {

	/**
	 * Each call builds a fresh service, runs create and then handleIntent on these extras, and
	 * returns the service for inspection.
	 */
	private C2DMReceiver push(String message, String id) {
		Intent push = new Intent().putExtra("message", message).putExtra("id", id);
		return Robolectric.buildIntentService(C2DMReceiver.class, push).create().handleIntent().get();
	}

	@Test
	public void pushShowsNewsThatOpensTheGameAndIsRecorded() throws Exception {
		push("first", "1");
		C2DMReceiver service = push("second", "2");
		NotificationManager manager = service.getSystemService(NotificationManager.class);
		// After both pushes only one notification is active, and it carries the second message.
		assertEquals(1, shadowOf(manager).size());
		Notification notification = shadowOf(manager).getNotification(37820);
		assertEquals("second", shadowOf(notification).getContentText());
		assertNotEquals(0, notification.icon);
		SharedPreferences prefs = service.getSharedPreferences("NewsfeedPrefsNotified", 0);
		// The preferences keep the flag as the string "true" and the latest push id as an int.
		assertEquals("true", prefs.getString("notified", null));
		assertEquals(2, prefs.getInt("notified_id", 0));
		// The started activity is read through the application's shadow.
		notification.contentIntent.send();
		Intent started = shadowOf(service.getApplication()).getNextStartedActivity();
		assertEquals(ExtremeSkaterActivity.class.getName(), started.getComponent().getClassName());
	}
}

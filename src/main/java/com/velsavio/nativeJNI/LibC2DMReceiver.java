/*
 * Handles each queued intent by passing its message extra and its id extra, parsed to an int, to
 * the subclass's showNotification.
 */
package com.velsavio.nativeJNI;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class LibC2DMReceiver extends IntentService {

	public LibC2DMReceiver(String sender)
	{
		super(sender);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Integer.parseInt throws on a missing or non-numeric id, so showNotification then never
		// runs.
		showNotification(this, intent.getStringExtra("message"), Integer.parseInt(intent.getStringExtra("id")));
	}

	public abstract void showNotification(Context context, String message, int id);
}

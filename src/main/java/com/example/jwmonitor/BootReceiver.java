/*
 * Starts MainActivity with an AUTORUN extra about five seconds after boot completes. onReceive
 * keeps the context and starts a thread that runs run(), which sleeps and then posts message 1.
 * The Handler starts the activity with FLAG_ACTIVITY_NEW_TASK, which a non-activity context
 * requires.
 */
package com.example.jwmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

public class BootReceiver extends BroadcastReceiver implements Runnable{
	private static final String TAG = "BootReceiver";
	private Context cntReceiver = null;
	private Handler hndReceiver = new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
			case 1:
				if (null != cntReceiver) {
					Intent IntActivity = new Intent(cntReceiver, MainActivity.class);
					IntActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					IntActivity.putExtra("AUTORUN", true);
					cntReceiver.startActivity(IntActivity);
				}
				break;
			default:
				super.handleMessage(msg);
				break;
			}
		}
	};
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
			cntReceiver = context;
			new Thread(this).start();
		}
	}
	@Override
	public void run() {
		try {  
	        // Waits 5 × 1000 ms, that is five seconds, before asking the Handler to launch.
	        Thread.sleep(5*1000);
	        Message msg = new Message();
	        msg.what=1;
	        hndReceiver.sendMessage(msg);
	    } catch (Exception e) {  
	        e.printStackTrace();  
	    }
		
	}
}

/*
 * Shows the details of one alarm event received by broadcast, and lets the user ask DataService to
 * mark that event as checked. onCreate binds the views and wires the button. That button starts
 * DataService with an "eventcheck" query, carrying the event ID and date-time that the inner
 * receiver last stored. onCreate then resets the receiver and registers it for the alarm action,
 * which only senders holding JW_PERMISSION can reach. On MSG_ALARMINFO the receiver fills every
 * field and remembers that event's ID and time. On MSG_ALARMCHECK it updates only the check
 * fields, and only when both values match the remembered pair.
 */
package com.example.jwmonitor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class AlarmInfoActivity extends Activity {
	private static final String TAG = "AlarmInfoActivity";
	/**
	 * Created with the activity so that the click listener, the registration and onDestroy all use
	 * the same instance, which also holds the identity of the event on screen.
	 */
	private DataServiceReceiver mRecevier = new DataServiceReceiver();

	/**
	 * Bound once in onCreate and written afterwards only by the receiver's onReceive.
	 */
	private TextView txtEventId;
	private TextView txtEventName;
	private TextView txtEventType;
	private TextView txtAlarmLevel;
	private TextView txtDateTime;
	private TextView txtEquiId;
	private TextView txtEquiName;
	private TextView txtIsCheck;
	private TextView txtAccount;
	private TextView txtCheckTime;
	private Button btnCheckAlarm;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarminfo);
		if (BuildConfig.DEBUG) Log.d(TAG, "onCreate");
		
		txtEventId = (TextView) findViewById(R.id.eventid);
		txtEventName = (TextView) findViewById(R.id.eventname);
		txtEventType = (TextView) findViewById(R.id.eventtype);
		txtAlarmLevel = (TextView) findViewById(R.id.alarmlevel);
		txtDateTime = (TextView) findViewById(R.id.datetime);
		txtEquiId = (TextView) findViewById(R.id.equiid);
		txtEquiName = (TextView) findViewById(R.id.equiname);
		txtIsCheck = (TextView) findViewById(R.id.ischeck);
		txtAccount = (TextView) findViewById(R.id.account);
		txtCheckTime = (TextView) findViewById(R.id.checktime);
		btnCheckAlarm = (Button) findViewById(R.id.checkalarm);
		// Gives the check button initial focus, so key navigation starts on it.
		btnCheckAlarm.setFocusable(true);
		btnCheckAlarm.requestFocus();
		btnCheckAlarm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends whatever ID and date-time the receiver holds at click time. Before any
				// MSG_ALARMINFO arrives, both are the empty strings set by init.
				Intent intService = new Intent(AlarmInfoActivity.this, DataService.class);//启动服务对象
				intService.putExtra("STARTCLASS", "com.example.jwmonitor.AlarmInfoActivity");
				intService.putExtra("STARTQUERY", "eventcheck");
				intService.putExtra("EVENTID", mRecevier.getEventID());
				intService.putExtra("DATETIME", mRecevier.getDateTime());
				startService(intService);
			}
		});
		
		// Clears the stored event before registering, so the first MSG_ALARMINFO decides which
		// event this screen tracks.
		mRecevier.init();
		IntentFilter filter = new IntentFilter();
		filter.addAction(BroadcastMsg.JW_ACTION_ALARM);
		// The permission argument limits delivery to senders holding JW_PERMISSION. The null
		// scheduler makes onReceive run on the main thread, which is why it can write the views
		// directly.
		registerReceiver(mRecevier, filter, BroadcastMsg.JW_PERMISSION, null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.alarminfo, menu);
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (BuildConfig.DEBUG) Log.d(TAG, "onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (BuildConfig.DEBUG) Log.d(TAG, "onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (BuildConfig.DEBUG) Log.d(TAG, "onPause");
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (BuildConfig.DEBUG) Log.d(TAG, "onStop");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (BuildConfig.DEBUG) Log.d(TAG, "onDestroy");
		// Pairs with the registration in onCreate, so the views keep updating while the activity
		// is paused or stopped, until it is destroyed.
		unregisterReceiver(mRecevier);
	}

	private class DataServiceReceiver extends BroadcastReceiver {
		/**
		 * Together with strDateTime this is the identity of the displayed event. A check result is
		 * applied only when both values match it.
		 */
		private String strEventID = "";
		private String strDateTime = "";
		@Override
		public void onReceive(Context context, Intent intent) {
			int nMsgData = 0;
			if (intent.getAction().equals(BroadcastMsg.JW_ACTION_ALARM)) {
				nMsgData = intent.getIntExtra(BroadcastMsg.JW_MSG_RESL,BroadcastMsg.RES_DEFAULT);
				// Dispatches on the message code. A broadcast without JW_MSG_NAME reads as
				// MSG_DEFAULT and falls to the default branch, which does nothing.
				switch(intent.getIntExtra(BroadcastMsg.JW_MSG_NAME, BroadcastMsg.MSG_DEFAULT)){
				case BroadcastMsg.MSG_ALARMINFO:
					String strID = intent.getStringExtra("EVENTID");
					String strDate = intent.getStringExtra("DATETIME");
					if (null != strID && null != strDate) {
						if (strEventID.equals(strID) && !strDateTime.equals(strDate)) {
						}
					}
					// Each MSG_ALARMINFO replaces the stored pair, so later check results and
					// button presses refer to the most recently shown event.
					strEventID = strID;
					strDateTime = strDate;
					txtEventId.setText(strID);
					txtEventName.setText(intent.getStringExtra("EVENTNAME"));
					// EVENTTYPE 1 shows the release text and paints all ten fields green. The
					// value 0, a missing extra (read as 0) and any other value, such as 5, show
					// the alarm text in red.
					switch(intent.getIntExtra("EVENTTYPE", 0)){
					case 0x00:
						txtEventType.setText(getResources().getString(R.string.alarm_activity_alarm));
						txtEventId.setTextColor(getResources().getColor(R.color.red));
						txtEventName.setTextColor(getResources().getColor(R.color.red));
						txtEventType.setTextColor(getResources().getColor(R.color.red));
						txtAlarmLevel.setTextColor(getResources().getColor(R.color.red));
						txtDateTime.setTextColor(getResources().getColor(R.color.red));
						txtEquiId.setTextColor(getResources().getColor(R.color.red));
						txtEquiName.setTextColor(getResources().getColor(R.color.red));
						txtIsCheck.setTextColor(getResources().getColor(R.color.red));
						txtAccount.setTextColor(getResources().getColor(R.color.red));
						txtCheckTime.setTextColor(getResources().getColor(R.color.red));
						break;
					case 0x01:
						txtEventType.setText(getResources().getString(R.string.release_activity_alarm));
						txtEventId.setTextColor(getResources().getColor(R.color.green));
						txtEventName.setTextColor(getResources().getColor(R.color.green));
						txtEventType.setTextColor(getResources().getColor(R.color.green));
						txtAlarmLevel.setTextColor(getResources().getColor(R.color.green));
						txtDateTime.setTextColor(getResources().getColor(R.color.green));
						txtEquiId.setTextColor(getResources().getColor(R.color.green));
						txtEquiName.setTextColor(getResources().getColor(R.color.green));
						txtIsCheck.setTextColor(getResources().getColor(R.color.green));
						txtAccount.setTextColor(getResources().getColor(R.color.green));
						txtCheckTime.setTextColor(getResources().getColor(R.color.green));
						break;
					default:
						txtEventType.setText(getResources().getString(R.string.alarm_activity_alarm));
						txtEventId.setTextColor(getResources().getColor(R.color.red));
						txtEventName.setTextColor(getResources().getColor(R.color.red));
						txtEventType.setTextColor(getResources().getColor(R.color.red));
						txtAlarmLevel.setTextColor(getResources().getColor(R.color.red));
						txtDateTime.setTextColor(getResources().getColor(R.color.red));
						txtEquiId.setTextColor(getResources().getColor(R.color.red));
						txtEquiName.setTextColor(getResources().getColor(R.color.red));
						txtIsCheck.setTextColor(getResources().getColor(R.color.red));
						txtAccount.setTextColor(getResources().getColor(R.color.red));
						txtCheckTime.setTextColor(getResources().getColor(R.color.red));
						break;
					}
					// ALARMLEVEL 0, 1 and 2 pick the level one, two and three strings. Any other
					// value, such as 7, or a missing extra shows level one.
					switch(intent.getIntExtra("ALARMLEVEL", 0)){
					case 0x00:
						txtAlarmLevel.setText(getResources().getString(R.string.levelone_activity_alarm));
						break;
					case 0x01:
						txtAlarmLevel.setText(getResources().getString(R.string.leveltwo_activity_alarm));
						break;
					case 0x02:
						txtAlarmLevel.setText(getResources().getString(R.string.levelthree_activity_alarm));
						break;
					default:
						txtAlarmLevel.setText(getResources().getString(R.string.levelone_activity_alarm));
						break;
					}
					txtDateTime.setText(intent.getStringExtra("DATETIME"));
					txtEquiId.setText(intent.getStringExtra("EQUIID"));
					txtEquiName.setText(intent.getStringExtra("EQUINAME"));
					// CHECKALARM 1 hides the button and shows the "yes" string. The value 0, a
					// missing extra or any other value keeps the button visible with the "no"
					// string, so the user can still check the event.
					switch(intent.getIntExtra("CHECKALARM", 0)){
					case 0x00:
						btnCheckAlarm.setVisibility(View.VISIBLE);
						txtIsCheck.setText(getResources().getString(R.string.no_activity_alarm));
						break;
					case 0x01:
						btnCheckAlarm.setVisibility(View.GONE);
						txtIsCheck.setText(getResources().getString(R.string.yes_activity_alarm));
						break;
					default:
						btnCheckAlarm.setVisibility(View.VISIBLE);
						txtIsCheck.setText(getResources().getString(R.string.no_activity_alarm));
						break;
					}
					txtAccount.setText(intent.getStringExtra("ACCOUNT"));
					txtCheckTime.setText(intent.getStringExtra("CHECKTIME"));
					break;
					
				// Both extras must be present and equal the stored pair. For example, the same
				// EVENTID with a different DATETIME is ignored, so a check for another occurrence
				// of that event leaves this screen unchanged.
				case BroadcastMsg.MSG_ALARMCHECK:
					String strCurID = intent.getStringExtra("EVENTID");
					String strCurDate = intent.getStringExtra("DATETIME");
					if (null != strCurID && null != strCurDate) {
						if (strEventID.equals(strCurID) && strDateTime.equals(strCurDate)) {
							// Uses the same CHECKALARM mapping as the MSG_ALARMINFO branch, so a
							// check result and a full refresh show identical state.
							switch(intent.getIntExtra("CHECKALARM", 0)){
							case 0x00:
								btnCheckAlarm.setVisibility(View.VISIBLE);
								txtIsCheck.setText(getResources().getString(R.string.no_activity_alarm));
								break;
							case 0x01:
								btnCheckAlarm.setVisibility(View.GONE);
								txtIsCheck.setText(getResources().getString(R.string.yes_activity_alarm));
								break;
							default:
								btnCheckAlarm.setVisibility(View.VISIBLE);
								txtIsCheck.setText(getResources().getString(R.string.no_activity_alarm));
								break;
							}
							txtAccount.setText(intent.getStringExtra("ACCOUNT"));
							txtCheckTime.setText(intent.getStringExtra("CHECKTIME"));
						}
					}
					break;
					
				default:
					break;
				}
			}
		}
		/**
		 * Resets the stored pair to empty strings, which match no non-empty ID or time in a later
		 * MSG_ALARMCHECK.
		 */
		public void init(){
			strEventID = "";
			strDateTime = "";
		}
		/**
		 * Read by the button's click listener to build the check request.
		 */
		public String getEventID(){
			return this.strEventID;
		}
		public String getDateTime(){
			return this.strDateTime;
		}
	}

}

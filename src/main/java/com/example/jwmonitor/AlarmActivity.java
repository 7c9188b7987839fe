/*
 * Shows the alarm events DataService reports and keeps the list in step with it. On each resume,
 * and whenever an MSG_EQUIALARM broadcast arrives, sendQuery asks the service for "alarmevent".
 * The service's MSG_ALARMEVENT reply carries the events as XML strings, which the receiver parses
 * into arrAlarm, the list AlarmAdapter draws. Deleting a row removes it locally and tells the
 * service which event went. Tapping a row broadcasts an MSG_SHOWVIEW request for the alarm detail.
 */
package com.example.jwmonitor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jwdataform.JWEquiAlarmDlgMsg;

import java.util.ArrayList;

/**
 * 告警列表: the alarms the service holds, refreshed when a new one arrives; a row can be deleted or
 * opened in the alarm detail.
 */
public class AlarmActivity extends Activity {
	private static final String TAG = "AlarmActivity";

	private DataServiceReceiver mRecevier = new DataServiceReceiver();
	/**
	 * Backing list of AlarmAdapter, handed to its constructor, so every change here must be
	 * followed by notifyDataSetChanged for the rows to update.
	 */
	private ArrayList<JWEquiAlarmDlgMsg> arrAlarm = new ArrayList<JWEquiAlarmDlgMsg>();
	private AlarmAdapter adpAlarm = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm);
		Log.d(TAG, "onCreate");

		ListView lstAlarm = (ListView) findViewById(R.id.alarmlistview);
		adpAlarm = new AlarmAdapter();
		lstAlarm.setAdapter(adpAlarm);
		lstAlarm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 请主界面显示告警详细
				Intent myIntent = new Intent();
				// MainActivity's receiver handles MSG_SHOWVIEW with SHOWVIEW "alarminfo" by
				// showing AlarmInfoActivity and passing EVENTID and DATETIME on to the service as
				// an "alarminfo" query; position indexes arrAlarm, which holds the adapter's rows.
				myIntent.setAction("android.intent.action.JWMONITER_BROADCAST");
				myIntent.putExtra("JWMSG", BroadcastMsg.MSG_SHOWVIEW);
				myIntent.putExtra("JWRES", 0);
				myIntent.putExtra("SHOWVIEW", "alarminfo");
				myIntent.putExtra("EVENTID", arrAlarm.get(position).getEventID());
				myIntent.putExtra("DATETIME", arrAlarm.get(position).getDateTime());
				sendBroadcast(myIntent);
			}
		});

		IntentFilter filter = new IntentFilter();
		filter.addAction(BroadcastMsg.JW_ACTION_ALARM);
		filter.addAction(BroadcastMsg.JW_ACTION_SOFT);
		// From Android 13 the NOT_EXPORTED flag limits the receiver to the app's own broadcasts;
		// older versions instead accept only senders holding JW_PERMISSION.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mRecevier, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mRecevier, filter, BroadcastMsg.JW_PERMISSION, null);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume");
		// Requested on every resume, not only on create, so the list is fresh each time the screen
		// comes back to the front.
		sendQuery("alarmevent", null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "onDestroy");
		// Pairs with the registration in onCreate; without it the destroyed activity's receiver
		// would leak.
		unregisterReceiver(mRecevier);
	}

	/**
	 * Starts DataService with the calling class and the query name; for "eventdele" the event's
	 * EVENTID and DATETIME say which event to delete, while "alarmevent" passes null and sends
	 * only the query.
	 */
	private void sendQuery(String strQuery, JWEquiAlarmDlgMsg alarm) {
		Intent intService = new Intent(this, DataService.class);
		intService.putExtra("STARTCLASS", "com.example.jwmonitor.AlarmActivity");
		intService.putExtra("STARTQUERY", strQuery);
		if (null != alarm) {
			intService.putExtra("EVENTID", alarm.getEventID());
			intService.putExtra("DATETIME", alarm.getDateTime());
		}
		startService(intService);
	}

	private class AlarmAdapter extends ArrayAdapter<JWEquiAlarmDlgMsg> {
		AlarmAdapter() {
			super(AlarmActivity.this, R.layout.list_alarm, arrAlarm);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row when the ListView offers one and inflates a new list_alarm row
			// only otherwise.
			View viewItem = (null != convertView) ? convertView
					: getLayoutInflater().inflate(R.layout.list_alarm, parent, false);
			// An event type of 0 shows the alarm label; any other value, such as 1, shows the
			// release label.
			JWEquiAlarmDlgMsg alarm = arrAlarm.get(position);
			((TextView) viewItem.findViewById(R.id.eventid)).setText(alarm.getEventID());
			((TextView) viewItem.findViewById(R.id.eventname)).setText(alarm.getEventName());
			((TextView) viewItem.findViewById(R.id.datetime)).setText(alarm.getDateTime());
			((TextView) viewItem.findViewById(R.id.eventtype)).setText(0 == alarm.getEventType()
					? R.string.alarm_activity_alarm : R.string.release_activity_alarm);
			// The listener is reattached on every bind, so a recycled row's button deletes the
			// position it now shows; remove(position) hands the dropped alarm to sendQuery, so the
			// service gets the EVENTID and DATETIME of exactly the row that left the list.
			viewItem.findViewById(R.id.eventdele).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 删除事件
					sendQuery("eventdele", arrAlarm.remove(position));
					// Redraws at once, without waiting for the service to send the list again.
					notifyDataSetChanged();
				}
			});
			return viewItem;
		}
	}

	private class DataServiceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			int nMessage = intent.getIntExtra(BroadcastMsg.JW_MSG_NAME, BroadcastMsg.MSG_DEFAULT);
			// Only MSG_ALARMEVENT on JW_ACTION_ALARM replaces the list: it is cleared first and
			// each string whose setXml fails is skipped, so three strings with one bad give two
			// rows.
			if (intent.getAction().equals(BroadcastMsg.JW_ACTION_ALARM) && BroadcastMsg.MSG_ALARMEVENT == nMessage) {
				ArrayList<String> arrEvent = intent.getStringArrayListExtra("ARRALARMEVENT");
				arrAlarm.clear();
				for (int i = 0; i < arrEvent.size(); i++) {
					JWEquiAlarmDlgMsg alarm = new JWEquiAlarmDlgMsg();
					if (alarm.setXml(arrEvent.get(i))) {
						arrAlarm.add(alarm);
					}
				}
				adpAlarm.notifyDataSetChanged();
			} else if (intent.getAction().equals(BroadcastMsg.JW_ACTION_SOFT) && BroadcastMsg.MSG_EQUIALARM == nMessage) {
				// 新告警到达,重新请求列表
				sendQuery("alarmevent", null);
			}
		}
	}
}

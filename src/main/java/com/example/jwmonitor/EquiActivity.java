/*
 * Lists equipment with a status image and keeps the images current. Each resume starts DataService
 * naming this class. The MSG_EQUIPROP broadcast that follows replaces two parallel lists:
 * equipment properties parsed from XML and their status codes. Later MSG_EQUISTATUS broadcasts
 * change the status of matching entries in place. EquiAdapter draws row i from index i of both
 * lists, so the two lists must keep equal length and matching order.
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
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jwdataform.JWEquiProp;

import java.util.ArrayList;

/**
 * 机房设备列表: each equipment with its status image, following status pushes.
 */
public class EquiActivity extends Activity {
	private static final String TAG = "EquiActivity";

	private DataServiceReceiver mRecevier = new DataServiceReceiver();
	private ArrayList<JWEquiProp> arrEquiProp = new ArrayList<JWEquiProp>();
	/**
	 * Parallel to arrEquiProp: entry i is the status of equipment i, turned into an image by
	 * getStatusImage.
	 */
	private ArrayList<Integer> arrEquiStatus = new ArrayList<Integer>();
	private EquiAdapter adpEqui = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_equi);
		Log.d(TAG, "onCreate");

		adpEqui = new EquiAdapter();
		((ListView) findViewById(R.id.equilistview)).setAdapter(adpEqui);

		IntentFilter filter = new IntentFilter();
		filter.addAction(BroadcastMsg.JW_ACTION_EQUI);
		// Receives only JW_ACTION_EQUI, kept app-private from Android 13 and permission-guarded
		// before it.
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

		// 请求设备列表
		Intent intService = new Intent(this, DataService.class);
		// Only STARTCLASS is sent; no STARTQUERY extra is added here.
		intService.putExtra("STARTCLASS", "com.example.jwmonitor.EquiActivity");
		startService(intService);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "onDestroy");
		unregisterReceiver(mRecevier);
	}

	// 状态图片: 0正常 1报警 2预警 其它停用
	private static int getStatusImage(int nStatus) {
		// For example, status 2 gives statuswarn, while 3 or -1 fall to the default statusstop.
		switch (nStatus) {
		case 0:
			return R.drawable.statusnorm;
		case 1:
			return R.drawable.statusalarm;
		case 2:
			return R.drawable.statuswarn;
		default:
			return R.drawable.statusstop;
		}
	}

	private class EquiAdapter extends ArrayAdapter<JWEquiProp> {
		EquiAdapter() {
			super(EquiActivity.this, R.layout.list_equi, arrEquiProp);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View viewItem = (null != convertView) ? convertView
					: getLayoutInflater().inflate(R.layout.list_equi, parent, false);
			((ImageView) viewItem.findViewById(R.id.equiicon)).setImageResource(getStatusImage(arrEquiStatus.get(position)));
			((TextView) viewItem.findViewById(R.id.equiid)).setText(arrEquiProp.get(position).getEquiID());
			((TextView) viewItem.findViewById(R.id.equiname)).setText(arrEquiProp.get(position).getEquiName());
			return viewItem;
		}
	}

	private class DataServiceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			switch (intent.getIntExtra(BroadcastMsg.JW_MSG_NAME, BroadcastMsg.MSG_DEFAULT)) {
			case BroadcastMsg.MSG_EQUIPROP:
				ArrayList<String> arrProp = intent.getStringArrayListExtra("ARREQUIPROP");
				ArrayList<Integer> arrStatus = intent.getIntegerArrayListExtra("ARREQUISTATUS");
				// Both lists are cleared first, so a new broadcast replaces the entries rather
				// than adding to them.
				arrEquiProp.clear();
				arrEquiStatus.clear();
				for (int i = 0; i < arrProp.size(); i++) {
					JWEquiProp equiProp = new JWEquiProp();
					if (equiProp.setXml(arrProp.get(i))) {
						arrEquiProp.add(equiProp);
						// The status is added only with a property that parsed, so a bad string at
						// index 1 drops both its property and its status and the lists stay
						// aligned; arrStatus is read at the same index as arrProp.
						arrEquiStatus.add(arrStatus.get(i));
					}
				}
				adpEqui.notifyDataSetChanged();
				break;
			case BroadcastMsg.MSG_EQUISTATUS:
				String strEquiID = intent.getStringExtra("EQUIID");
				// Every entry with that ID is updated, not just the first; an unknown ID changes
				// nothing, and a missing EQUISTATUS extra sets 0, the normal image.
				for (int i = 0; i < arrEquiProp.size(); i++) {
					if (arrEquiProp.get(i).getEquiID().equals(strEquiID)) {
						arrEquiStatus.set(i, intent.getIntExtra("EQUISTATUS", 0));
					}
				}
				adpEqui.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	}
}

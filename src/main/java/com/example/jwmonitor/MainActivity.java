package com.example.jwmonitor;

import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 主界面: asks DataService whether it is logged in, opens the login screen when not, and shows
 * its screens one at a time inside containerBody.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends ActivityGroup {
	private static final String TAG = "MainActivity";

	private DataServiceReceiver mRecevier = new DataServiceReceiver();
	private LinearLayout layContainer = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Log.d(TAG, "onCreate");

		layContainer = (LinearLayout) findViewById(R.id.containerBody);

		IntentFilter filter = new IntentFilter();
		filter.addAction(BroadcastMsg.JW_ACTION_SOFT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mRecevier, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mRecevier, filter);
		}

		// 询问服务是否已登录
		Intent intService = new Intent(this, DataService.class);
		intService.putExtra("STARTCLASS", "com.example.jwmonitor.MainActivity");
		intService.putExtra("STARTQUERY", "login");
		startService(intService);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 登录成功显示首页,否则退出
		if (1 == resultCode) {
			showView("term", TermActivity.class);
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "onDestroy");
		unregisterReceiver(mRecevier);
	}

	// 在containerBody中显示画面
	private void showView(String strId, Class<?> clsView) {
		Intent intView = new Intent(this, clsView);
		intView.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		View viewBody = getLocalActivityManager().startActivity(strId, intView).getDecorView();
		layContainer.removeAllViews();
		layContainer.addView(viewBody, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private class DataServiceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			switch (intent.getIntExtra(BroadcastMsg.JW_MSG_NAME, BroadcastMsg.MSG_DEFAULT)) {
			case BroadcastMsg.MSG_USERONLINE:
				showView("term", TermActivity.class);
				break;
			case BroadcastMsg.MSG_USEROFFLINE:
				startActivityForResult(new Intent(MainActivity.this, LoginActivity.class), 0);
				break;
			default:
				break;
			}
		}
	}
}

/*
 * Hosts the app's screens inside its own layout and drives the login cycle with DataService. Each
 * resume starts the service with a "login" query, and the service answers by broadcast.
 * MSG_USERONLINE shows the home screen; MSG_USEROFFLINE opens LoginActivity for a result, and
 * result code 1 also shows the home screen. showView runs a child activity through the
 * LocalActivityManager and puts its window's view into containerBody. The menu, the receiver and
 * AlarmActivity's MSG_SHOWVIEW requests all switch screens this way.
 */
package com.example.jwmonitor;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 主界面: asks DataService whether it is logged in, opens the login screen when not, and shows
 * its screens one at a time inside containerBody.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends ActivityGroup {
	private static final String TAG = "MainActivity";

	private DataServiceReceiver mRecevier = new DataServiceReceiver();
	private LinearLayout layContainer = null;
	private LinearLayout layTips = null;
	private TextView txtLoad = null;
	/**
	 * Set only by the exit menu item; leaving by a back press keeps it false, so onPause still
	 * starts the service.
	 */
	private boolean bExit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");

		// 开机自动启动,但设置为不自动启动则退出
		if (getIntent().getBooleanExtra("AUTORUN", false)
				&& !getSharedPreferences("SYSCONFIG", MODE_PRIVATE).getBoolean("ALARM_CHECKAUTORUN", false)) {
			// Only a launch carrying AUTORUN is checked; with ALARM_CHECKAUTORUN false or unset,
			// the activity closes before any layout or receiver is set up.
			finish();
			return;
		}

		setContentView(R.layout.activity_main);
		// Assigned only past the autorun check, so onDestroy can use it to tell whether the
		// receiver was registered.
		layContainer = (LinearLayout) findViewById(R.id.containerBody);
		layTips = (LinearLayout) findViewById(R.id.laytips);
		txtLoad = (TextView) findViewById(R.id.txtLoad);
		findViewById(R.id.btnheadleft).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertMainMenu();
			}
		});

		IntentFilter filter = new IntentFilter();
		filter.addAction(BroadcastMsg.JW_ACTION_SOFT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mRecevier, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mRecevier, filter, BroadcastMsg.JW_PERMISSION, null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 登录成功显示首页,否则退出
		if (1 == resultCode) {
			// Login result code 1 means success.
			showView("term", TermActivity.class);
		} else {
			// Any other code, including a cancelled login, closes the main screen.
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume");
		// 询问服务是否已登录(主界面显示)
		if (!isFinishing()) {
			// Skipped once finishing, so an activity that is closing itself does not query the
			// service.
			startService(queryIntent("login"));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d(TAG, "onPause");
		// 退出时服务已停止,不再启动
		if (!bExit) {
			// Tells the service that the main screen left the front; after the exit item has
			// stopped the service, this start would run it again, which the bExit check prevents.
			startService(queryIntent("pause"));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "onDestroy");
		// When the autorun check finished early, the receiver was never registered, and
		// unregistering it would throw.
		if (null != layContainer) {
			unregisterReceiver(mRecevier);
		}
	}

	private Intent queryIntent(String strQuery) {
		Intent intService = new Intent(this, DataService.class);
		intService.putExtra("STARTCLASS", "com.example.jwmonitor.MainActivity");
		intService.putExtra("STARTQUERY", strQuery);
		return intService;
	}

	// 主菜单: 首页, 机房设备, 告警信息, 系统设置, 修改密码, 退出
	private void alertMainMenu() {
		// Shown first so that the menu_main content set next replaces the dialog's default content
		// instead of being overwritten when the dialog is created.
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.show();
		alertDialog.getWindow().setContentView(R.layout.menu_main);

		String[] arrMenu = new String[] {
				getString(R.string.menutermstr_activity_main), getString(R.string.menuequistr_activity_main),
				getString(R.string.menualarmstr_activity_main), getString(R.string.menuconfigstr_activity_main),
				getString(R.string.menusetpswdstr_activity_main), getString(R.string.menuexitstr_activity_main) };
		ListView lstMenu = (ListView) alertDialog.getWindow().findViewById(R.id.menulistview);
		// Item order must match the position cases below: 0 home through 4 password, and the
		// default, which is the last item 5, exits.
		lstMenu.setAdapter(new ArrayAdapter<String>(this, R.layout.list_menu, R.id.itemname, arrMenu));
		lstMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The menu closes before any action, including the password item that opens a
				// dialog of its own.
				alertDialog.cancel();
				switch (position) {
				case 0:
					showView("term", TermActivity.class);
					break;
				case 1:
					showView("equi", EquiActivity.class);
					break;
				case 2:
					showView("alarm", AlarmActivity.class);
					break;
				case 3:
					showView("config", ConfigActivity.class);
					break;
				case 4:
					alertPassword();
					break;
				default:
					// 退出: 停止服务
					bExit = true;
					// The service is stopped before finish, and bExit, set just above, keeps
					// onPause from starting it again.
					stopService(new Intent(MainActivity.this, DataService.class));
					finish();
					break;
				}
			}
		});
	}

	// 修改密码
	private void alertPassword() {
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.show();
		alertDialog.getWindow().setContentView(R.layout.alert_password);
		// An AlertDialog created without text fields carries this flag, which blocks the soft
		// keyboard; clearing it lets the password fields take input.
		alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

		alertDialog.getWindow().findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String strOldPswd = ((EditText) alertDialog.getWindow().findViewById(R.id.txtoldpswd)).getText().toString();
				String strNewPswd = ((EditText) alertDialog.getWindow().findViewById(R.id.txtnewpswd)).getText().toString();
				String strChkPswd = ((EditText) alertDialog.getWindow().findViewById(R.id.txtchkpswd)).getText().toString();
				// Example: old "a", new "b", confirm "c" passes this check, fails the next one and
				// shows inputnewpswd; on any failed check the dialog stays open.
				if (0 >= strOldPswd.length()) {
					Toast.makeText(MainActivity.this, R.string.inputoldpswd_alert_password, Toast.LENGTH_SHORT).show();
					return;
				}
				if (0 >= strNewPswd.length() || !strNewPswd.equals(strChkPswd)) {
					Toast.makeText(MainActivity.this, R.string.inputnewpswd_alert_password, Toast.LENGTH_SHORT).show();
					return;
				}

				// Only the request is sent here; the outcome arrives later as an MSG_UPDATEPSWD
				// broadcast, with result 1 on success.
				startService(queryIntent("updatepswd").putExtra("OLDPSWD", strOldPswd).putExtra("NEWPSWD", strNewPswd));

				Toast.makeText(MainActivity.this, R.string.sendtoserver_alert_password, Toast.LENGTH_SHORT).show();
				alertDialog.cancel();
			}
		});
		alertDialog.getWindow().findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.cancel();
			}
		});
	}

	// 在containerBody中显示画面
	private void showView(String strId, Class<?> clsView) {
		Intent intView = new Intent(this, clsView);
		intView.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// strId is the key the LocalActivityManager keeps the child under, so the same id, such as
		// "term", reaches the same child later, as Host.term does through getActivity.
		View viewBody = getLocalActivityManager().startActivity(strId, intView).getDecorView();
		// Clearing first keeps exactly one screen in the container.
		layContainer.removeAllViews();
		layContainer.addView(viewBody, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private class DataServiceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Falls back to RES_DEFAULT when a message carries no result.
			int nResult = intent.getIntExtra(BroadcastMsg.JW_MSG_RESL, BroadcastMsg.RES_DEFAULT);
			switch (intent.getIntExtra(BroadcastMsg.JW_MSG_NAME, BroadcastMsg.MSG_DEFAULT)) {
			case BroadcastMsg.MSG_USERONLINE:
				showView("term", TermActivity.class);
				break;
			case BroadcastMsg.MSG_USEROFFLINE:
				// 登录失效: 提示后回到登录界面
				if (-7 == nResult) {
					// Results -7 and -9 show a long notice before the login screen opens; any
					// other result opens it without a notice.
					Toast.makeText(MainActivity.this, R.string.loginotherstr_activity_main, Toast.LENGTH_LONG).show();
				} else if (-9 == nResult) {
					Toast.makeText(MainActivity.this, R.string.oldverstr_activity_main, Toast.LENGTH_LONG).show();
				}
				// Request code 0; the outcome returns through onActivityResult.
				startActivityForResult(new Intent(MainActivity.this, LoginActivity.class), 0);
				break;
			case BroadcastMsg.MSG_LOADDATA:
				// The result is a load percentage: 40 shows the tips with the waiting text and
				// "40%", while 100 or more hides them.
				layTips.setVisibility((nResult < 100) ? View.VISIBLE : View.GONE);
				txtLoad.setText(getString(R.string.loadwaiting_activity_main) + nResult + "%");
				break;
			case BroadcastMsg.MSG_UPDATEPSWD:
				Toast.makeText(MainActivity.this, (1 == nResult) ? R.string.pswdsuccstr_activity_main
						: R.string.pswdfailstr_activity_main, Toast.LENGTH_SHORT).show();
				break;
			case BroadcastMsg.MSG_SENDCTRL:
				Toast.makeText(MainActivity.this, (1 == nResult) ? R.string.ctrlsuccstr_activity_main
						: R.string.ctrlfailstr_activity_main, Toast.LENGTH_SHORT).show();
				break;
			case BroadcastMsg.MSG_MAINMENU:
				alertMainMenu();
				break;
			case BroadcastMsg.MSG_SHOWVIEW:
				String strView = intent.getStringExtra("SHOWVIEW");
				if ("equi".equals(strView)) {
					showView("equi", EquiActivity.class);
				} else if ("alarm".equals(strView)) {
					showView("alarm", AlarmActivity.class);
				} else if ("alarminfo".equals(strView)) {
					// The screen is shown first, then the service is asked for that event's detail
					// with the EVENTID and DATETIME from the request.
					showView("alarminfo", AlarmInfoActivity.class);
					// 请求告警详细
					startService(queryIntent("alarminfo").putExtra("EVENTID", intent.getStringExtra("EVENTID"))
							.putExtra("DATETIME", intent.getStringExtra("DATETIME")));
				}
				break;
			default:
				break;
			}
		}
	}
}

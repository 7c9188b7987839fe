/*
 * Presents a login form, restores saved fields from private preferences, checks the input, saves
 * it and starts DataService with the server address and credentials. The outcome arrives later as
 * a broadcast to the inner receiver: on success the activity sets result code 1 and finishes, and
 * on a known failure it shows a toast. The options menu opens a dialog that stores a server IP,
 * port and room id. At the next login these stored values take priority over the defaults. The
 * receiver is registered in onCreate and unregistered in onDestroy, so both use the same instance
 * held in a field.
 */
package com.example.jwmonitor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jwdataform.JWXmlResult;

public class LoginActivity extends Activity {
	private static final String TAG = "LoginActivity";

	private EditText edtAccount, edtPassword, edtTermId;
	private Spinner spIpPort;
	private ProgressBar barLoad;
	private Button btnLogin;
	private ImageView imgSave;
	private TextView txtSave;
	private SharedPreferences spLogin;
	/**
	 * Created with the field so that onCreate registers and onDestroy unregisters the very same
	 * object.
	 */
	private DataServiceReceiver serviceReceiver = new DataServiceReceiver();
	/**
	 * 1 means remember the password, 0 means do not; both the image and its label toggle it, and
	 * it is persisted as LOGIN_SAVEFLAG on each login attempt.
	 */
	private int nCheckSave = 0;
	private ArrayAdapter<String> adpIpPort = null; 
	
	/** Called-trigger when the activity is first created. */
	/** 活动首次被创建的时候调用 */
	/*
	 * @Override保证你正在覆盖一个超类方法。
	 * 唯一的影响是编译器检查以确保这个方法的声明参数和返回类型与你期望的那个相同。
	 */
	@Override
	/* savedInstanceState保存最近一次的Activity状态数据 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Log.d(TAG, "onCreate");
		
		// requestWindowFeature has to run before setContentView; Android throws if a window
		// feature is requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
	
		Drawable bgBackground1  = getResources().getDrawable(R.color.lavender);
		this.getWindow().setBackgroundDrawable(bgBackground1);
		
		// Only the login broadcast action is accepted; the receiver checks the action again in
		// onReceive.
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.JWLOGIN_BROADCAST");
		// From Android 13 a receiver registered at runtime must declare whether it is exported;
		// RECEIVER_NOT_EXPORTED accepts only broadcasts from this app, while older versions
		// instead require senders to hold BroadcastMsg.JW_PERMISSION.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(this.serviceReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(this.serviceReceiver, filter, BroadcastMsg.JW_PERMISSION, null);
		}

		edtAccount = (EditText)findViewById(R.id.account);
		edtPassword =  (EditText)findViewById(R.id.password);
		edtTermId =  (EditText)findViewById(R.id.termid);
		spIpPort = (Spinner)findViewById(R.id.ipport);
		imgSave = (ImageView)findViewById(R.id.imgchecksave);
		txtSave = (TextView)findViewById(R.id.txtchecksave);
		btnLogin = (Button)findViewById(R.id.login);
		barLoad = (ProgressBar)findViewById(R.id.barloading);

		adpIpPort = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		adpIpPort.add(getResources().getString(R.string.ipportone_activity_login));
		adpIpPort.add(getResources().getString(R.string.ipporttwo_activity_login));
		adpIpPort.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spIpPort.setAdapter(adpIpPort);
		spIpPort.setVisibility(View.VISIBLE);
		// The listener does nothing; the chosen position is read directly from the spinner when
		// login is pressed.
		spIpPort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// 私有数据
		spLogin = getSharedPreferences("LoginActivity", MODE_PRIVATE);
		// On first run every key is missing, so the fields start empty and the spinner at position
		// 0.
		nCheckSave = spLogin.getInt("LOGIN_SAVEFLAG", 0);
		String strAccount = spLogin.getString("LOGIN_ACCOUNT", "");
		String strPassword = spLogin.getString("LOGIN_PASSWORD", "");
		String strTermId = spLogin.getString("LOGIN_TERMID", "");
		int nIpPort = spLogin.getInt("LOGIN_IPPORT", 0);

		edtAccount.setText(strAccount);
		edtTermId.setText(strTermId);
		spIpPort.setSelection(nIpPort);
		// The saved password is only put back when remember is on; otherwise the field stays empty
		// and onStart moves focus to it.
		if (1 == nCheckSave) {
			this.imgSave.setBackgroundResource(R.drawable.chkselect);
			edtPassword.setText(strPassword);
		}

		imgSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (0 == nCheckSave) {
					nCheckSave = 1;
					imgSave.setBackgroundResource(R.drawable.chkselect);
				} else {
					nCheckSave = 0;
					imgSave.setBackgroundResource(R.drawable.chknosele);
				}
			}
		});

		txtSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (0 == nCheckSave) {
					nCheckSave = 1;
					imgSave.setBackgroundResource(R.drawable.chkselect);
				} else {
					nCheckSave = 0;
					imgSave.setBackgroundResource(R.drawable.chknosele);
				}
			}
		});
		
		// 按下登录
		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.v(TAG, "user longin system!");
				
				String strAccount = edtAccount.getText().toString();
				String strPassword = edtPassword.getText().toString();
				String strTermId = edtTermId.getText().toString();
				// Fields are checked in order account, password, term id; the first empty one gets
				// a toast and focus, and no service is started.
				if (0 >= strAccount.length()) {
					Toast.makeText(LoginActivity.this, R.string.accounttips_activity_login, Toast.LENGTH_SHORT).show();
					edtAccount.setFocusable(true);
					edtAccount.setFocusableInTouchMode(true);
					edtAccount.requestFocus();

				} else if (0 >= strPassword.length()) {
					Toast.makeText(LoginActivity.this, R.string.passwordtips_activity_login, Toast.LENGTH_SHORT).show();
					edtPassword.setFocusable(true);
					edtPassword.setFocusableInTouchMode(true);
					edtPassword.requestFocus();

				} else if (0 >= strTermId.length()) {
					Toast.makeText(LoginActivity.this, R.string.termidtips_activity_login, Toast.LENGTH_SHORT).show();
					edtTermId.setFocusable(true);
					edtTermId.setFocusableInTouchMode(true);
					edtTermId.requestFocus();

				} else {
					
					String strServerIp = "";
					String strServPort = "";
					// Pick a default address by spinner position; these defaults are used only if
					// the settings dialog never saved values.
					int nSel = spIpPort.getSelectedItemPosition();
					switch (nSel) {
					case 0:
						strServerIp = "203.0.113.10";
						strServPort = "8800";
						break;
					case 1:
						strServerIp = "203.0.113.10";
						strServPort = "8800";
						break;
					default:
						strServerIp = "203.0.113.10";
						strServPort = "8800";
						break;
					}
					// 服务器设置中保存的地址优先
					strServerIp = spLogin.getString("LOGIN_SERVERIP", strServerIp);
					strServPort = spLogin.getString("LOGIN_SERVPORT", strServPort);
					
					// 私有数据
					Editor edtLogin = spLogin.edit();
					edtLogin.putInt("LOGIN_SAVEFLAG", nCheckSave);
					edtLogin.putString("LOGIN_ACCOUNT", strAccount);
					// With remember off an empty password is written, so the next onCreate leaves
					// the password field blank.
					edtLogin.putString("LOGIN_PASSWORD", (1 == nCheckSave) ? strPassword : "");
					edtLogin.putString("LOGIN_TERMID", strTermId);
					edtLogin.putInt("LOGIN_IPPORT", spIpPort.getSelectedItemPosition());
					// commit writes synchronously, so the preferences are already saved when the
					// service starts.
					edtLogin.commit();
					
					// 正在登录
					barLoad.setVisibility(View.VISIBLE);

					// 启动数据服务
					Intent intService = new Intent(LoginActivity.this, DataService.class);
					// The extra keys have to match what DataService reads; note the term id extra
					// is "LOGIN_TermID", unlike the preference key "LOGIN_TERMID".
					intService.putExtra("STARTCLASS", "com.example.jwmonitor.LoginActivity");
					intService.putExtra("LOGIN_SERVERIP", strServerIp);
					intService.putExtra("LOGIN_SERVPORT", strServPort);
					intService.putExtra("LOGIN_TermID", strTermId);
					intService.putExtra("LOGIN_ACCOUNT", strAccount);
					intService.putExtra("LOGIN_PASSWORD", (strPassword));
					startService(intService);
				}
			}
		});

	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		Log.d(TAG, "onStart");

		// Runs each time the activity becomes visible, so the button is re-enabled even after
		// returning from elsewhere.
		btnLogin.setBackgroundResource(R.drawable.btnloginnorm);
		btnLogin.setEnabled(true);

		// Focus goes to the first empty field, else to the button; for example, with a saved
		// account but remember off, the password field gets focus.
		String strAccount = edtAccount.getText().toString();
		String strPassword = edtPassword.getText().toString();
		if (0 >= strAccount.length()) {
			edtAccount.setFocusable(true);
			edtAccount.setFocusableInTouchMode(true);
			edtAccount.requestFocus();
		} else if (0 >= strPassword.length()) {
			edtPassword.setFocusable(true);
			edtPassword.setFocusableInTouchMode(true);
			edtPassword.requestFocus();
		} else {
			btnLogin.setFocusable(true);
			btnLogin.requestFocus();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		Log.d(TAG, "onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		Log.d(TAG, "onPause");
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		Log.d(TAG, "onStop");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		Log.d(TAG, "onDestroy");
		
		// Pairs with the registration in onCreate; leaving it out would leak the receiver once the
		// activity is destroyed.
		unregisterReceiver(this.serviceReceiver);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.login, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the settings item opens the server dialog; any other item is passed to the
		// superclass.
		if (R.id.menu_settings == item.getItemId()) {
			alertIpConfigDialog();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	// 功能:IP,端口配置等
	private void alertIpConfigDialog() {
		// The custom layout is set on the dialog window after show(), replacing the builder's
		// default content, so views must be looked up through that window.
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.show();
		alertDialog.getWindow().setContentView(R.layout.alert_ipconfig);
		// Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's EditTexts bring up the soft keyboard.
		alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

		Button btnAlerOk = (Button) alertDialog.getWindow().findViewById(R.id.ok);
		Button btnAlerCancel = (Button) alertDialog.getWindow().findViewById(R.id.cancel);
		btnAlerOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EditText txtServerIp = (EditText) alertDialog.getWindow().findViewById(R.id.txtserverip);
				EditText txtServPort = (EditText) alertDialog.getWindow().findViewById(R.id.txtservport);
				EditText txtRoomId = (EditText) alertDialog.getWindow().findViewById(R.id.txtroomid);

				String strServerIp = txtServerIp.getText().toString();
				String strServPort = txtServPort.getText().toString();
				String strRoomId = txtRoomId.getText().toString();
				// All three values are required; on any empty one the dialog stays open and
				// nothing is saved.
				if ((0 >= strServerIp.length()) || (0 >= strServPort.length()) || (0 >= strRoomId.length())) {
					Toast.makeText(LoginActivity.this, R.string.please_activity_login, Toast.LENGTH_SHORT).show();
					return;
				}

				// 保存私有数据
				Editor edtLogin = spLogin.edit();
				edtLogin.putString("LOGIN_SERVERIP", strServerIp);
				edtLogin.putString("LOGIN_SERVPORT", strServPort);
				edtLogin.putString("LOGIN_ROOMID", strRoomId);
				edtLogin.commit();

				// The dialog closes only after a successful save; the new address takes effect at
				// the next login press.
				alertDialog.cancel();
			}
		});
		
		btnAlerCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.cancel();
			}
		});

		// 自动加载用户保存的数据
		String strServerIp = spLogin.getString("LOGIN_SERVERIP", "");
		String strServPort = spLogin.getString("LOGIN_SERVPORT", "");
		String strRoomId = spLogin.getString("LOGIN_ROOMID", "");
		// Empty stored values fall back to the default address and port for display; the room id
		// has no default and stays blank.
		if (0 >= strServerIp.length()) {
			strServerIp = "203.0.113.10";
		}
		if (0 >= strServPort.length()) {
			strServPort = "8800";
		}

		EditText txtServerIp = (EditText) alertDialog.getWindow().findViewById(R.id.txtserverip);
		txtServerIp.setText(strServerIp);
		EditText txtServPort = (EditText) alertDialog.getWindow().findViewById(R.id.txtservport);
		txtServPort.setText(strServPort);
		EditText txtRoomId = (EditText) alertDialog.getWindow().findViewById(R.id.txtroomid);
		txtRoomId.setText(strRoomId);

	}

	/*
	 * 功能:登录数据服务广播事件
	 */
	private class DataServiceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			int nResult = 0;
			int nMessage = 0;

			// getAction is assumed non-null here because the filter passes only this action.
			if (intent.getAction().equals("android.intent.action.JWLOGIN_BROADCAST")) {
				// Missing extras fall back to the defaults, and MSG_DEFAULT is ignored.
				nResult = intent.getIntExtra("JWRES", BroadcastMsg.RES_DEFAULT);
				nMessage = intent.getIntExtra("JWMSG", BroadcastMsg.MSG_DEFAULT);

				switch (nMessage) {
				case BroadcastMsg.MSG_DEFAULT:
					break;
				case BroadcastMsg.MSG_LOGINRESULT: // 登录
					// For every login result the progress bar is hidden and the button restored
					// before the result is examined.
					barLoad.setVisibility(View.GONE);
					btnLogin.setBackgroundResource(R.drawable.btnloginnorm);
					btnLogin.setEnabled(true);

					switch (nResult) {
					case JWXmlResult.xmlRESSUCC:
						Intent intResult = new Intent(LoginActivity.this, MainActivity.class);
						// Result code 1 carries an intent naming MainActivity back to whichever
						// activity started this one for a result, then this screen closes.
						LoginActivity.this.setResult(1, intResult);
						finish();
						break;
					case JWXmlResult.xmlRESERRO:
						Toast.makeText(LoginActivity.this, R.string.loginerror_activity_login, Toast.LENGTH_SHORT).show();
						break;
					case JWXmlResult.xmlRESTIMEOUT:
						Toast.makeText(LoginActivity.this, R.string.logintimeout_activity_login, Toast.LENGTH_SHORT).show();
						break;
					case JWXmlResult.xmlRESPSWDERRO:
						Toast.makeText(LoginActivity.this, R.string.loginpswderro_activity_login, Toast.LENGTH_SHORT).show();
						break;
					case JWXmlResult.xmlRESNOTERMID:
						Toast.makeText(LoginActivity.this, R.string.loginnotermid_activity_login, Toast.LENGTH_SHORT).show();
						break;
					case JWXmlResult.xmlRESINITING:
						Toast.makeText(LoginActivity.this, R.string.logininiting_activity_login, Toast.LENGTH_SHORT).show();
						break;
					// A paused-terminal result, like any result not listed, shows no message; the
					// user can simply retry.
					case JWXmlResult.xmlRESTERMPAUSE:
						break;
					case JWXmlResult.xmlRESOLDVERSION:
						Toast.makeText(LoginActivity.this, R.string.loginoldver_activity_login, Toast.LENGTH_SHORT).show();
						break;
					}

					break;
				default:
					break;
				}
			}
		}
	}

}

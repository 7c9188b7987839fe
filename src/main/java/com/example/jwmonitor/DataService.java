/*
 * Runs as a long-lived background Android service that keeps a login session with a monitoring
 * centre through a SockThread object and turns its stored state and results into broadcasts for
 * the app's screens. Screens call startService with "STARTCLASS" and often "STARTQUERY" extras;
 * onStart reads them to send commands or to send back equipment, parameter, alarm, ledger, control
 * and door data. Results arrive as Message objects in hndService, whose handleMessage maps each
 * command code to a broadcast, a load-progress value, or an alarm sound, vibration and
 * notification. A state-read broadcast is sent only while the terminal init status equals 1. The
 * service also holds a partial wake lock, forces the Wi-Fi sleep policy to "never" while it lives,
 * and uses the accelerometer to reopen the main screen on a shake.
 */
package com.example.jwmonitor;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;

import com.example.jwdataform.JWDoorControl;
import com.example.jwdataform.JWDoorManRecord;
import com.example.jwdataform.JWDoorProp;
import com.example.jwdataform.JWEquiAlarmDlgMsg;
import com.example.jwdataform.JWEquiControl;
import com.example.jwdataform.JWEquiLedger;
import com.example.jwdataform.JWEquiPara;
import com.example.jwdataform.JWEquiProp;
import com.example.jwdataform.JWEquiRunInfo;
import com.example.jwdataform.JWEquiStatus;
import com.example.jwdataform.JWParaRunInfo;
import com.example.jwdataform.JWXmlCmd;
import com.example.jwdataform.JWXmlResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Every broadcast method reads the same sockThread state, and hndService is created in a field
 * initializer, so it binds to the looper of the thread that constructs the service; handleMessage
 * therefore runs on that thread, never alongside onStart on another thread.
 */
public class DataService extends Service {
	// 日志信息
	private static final String TAG = "DataService";

	/**
	 * Created with the service and closed in onDestroy; onStart gives it hndService when the login
	 * screen starts the service, and every broadcast helper reads its terminal run info.
	 */
	private SockThread sockThread = new SockThread();

	/**
	 * Tracks the last connect result; handleMessage uses the change from true to false to tell a
	 * dropped session apart from a plain login reply.
	 */
	private boolean bLoginOk = false;
	/**
	 * Set to true by the main screen's "login" query and to false by its "pause" query; the shake
	 * listener opens MainActivity only while it is false.
	 */
	private boolean bMainShow = true;
	/**
	 * Gates the shake listener; only the main screen's "pause" query assigns it, from the
	 * "ALARM_CHECKSENSOR" preference, which is false when unset.
	 */
	private boolean bChSensor = false;
	
	// 音视频等
	private MediaPlayer mPlayer = null;		// 声音播放
	private Vibrator mVibrator = null;		// 震动器
	private NotificationManager mNotiManager = null;	// 通知栏控制器
	private SensorManager mSensManager = null; // 传感器控制器
	private SensorEventListener mSensListener = null; // 传感器监听
	/**
	 * Preferences file "SYSCONFIG"; it holds the alarm switches read in handleMessage and the
	 * saved Wi-Fi sleep policy read back by wifiRestore.
	 */
	private SharedPreferences spConfig = null;	// 配置类读写
	/**
	 * Acquired in onCreate and released in onDestroy; wakeRelease sets it to null so a second
	 * release does nothing.
	 */
	private PowerManager.WakeLock wkLock = null; // 唤醒锁
	
	// 保存帐号信息
	private String strAccount = "";
	private String strPassword = "";
	/**
	 * Set once in onCreate to an external folder or to the app's data folder.
	 */
	private String strBasePath = "";
	
	/**
	 * Order matters here: spConfig must exist before wifiConfig, because wifiConfig saves the old
	 * Wi-Fi policy through it. Each later resource sits in its own try block, so a failure leaves
	 * only that field null and the rest of setup still runs.
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		Log.d(TAG, "onCreate called.");

		// With external storage mounted, the base path is "<external root>/jwmonitor" and mkdirs
		// creates the folder and any missing parents.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			strBasePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jwmonitor";
			
			File fDir = new File(strBasePath);
			fDir.mkdirs();
		} else {
			// replace removes every "files" in the path, so a files dir of "/data/data/pkg/files"
			// gives "/data/data/pkg/", the app's data folder with its trailing slash.
			strBasePath = getFilesDir().getAbsolutePath().replace("files", "");
		}
		
		spConfig = getSharedPreferences("SYSCONFIG", Context.MODE_PRIVATE);
		
		// 配置wifi不休眠
		wifiConfig();
		
		// 设置唤醒锁
		wakeAcquire();
		
		// 加载音频文件
		try {
			// MediaPlayer.create returns a new, already prepared player for the raw alarm sound
			// and replaces the object built on the line before; it is this prepared player that
			// handleMessage later stops, re-prepares and starts.
			mPlayer = new MediaPlayer();
			mPlayer = MediaPlayer.create(this, R.raw.alarm);
		} catch (IllegalStateException e) {
			Log.e(TAG, "MediaPlayer 加载例外！");
			e.printStackTrace();
		} catch (Exception e) {
			Log.e(TAG, "MediaPlayer 加载例外！");
			e.printStackTrace();
		}
		
		// 调用系统服务震动器
		try {
			mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		} catch (Exception e) {
			Log.e(TAG, "Vibrator 加载例外！");
			e.printStackTrace();
		}
		
		// 调用系统服务通知管理管理器
		try {
			mNotiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		} catch (Exception e) {
			Log.e(TAG, "mNotiManager 加载例外！");
			e.printStackTrace();
		}
		
		// 调用系统服务传感器管理器
		try {
			// Shake detector: it compares samples at most once every 100 ms and fires after three
			// checks in a row each move more than 20 summed units across the three axes; the
			// fields below keep the previous sample between calls.
			mSensListener = new SensorEventListener() {
				
				// 定义传感器系统参数
				float fLastX = 0, fLastY = 0, fLastZ = 0, fShake = 0;
				// Start time of the current 100 ms window; it moves forward only when a sample is
				// taken, and events arriving inside the window are dropped.
				long lTimeLast = System.currentTimeMillis();
				long lTimeNow = System.currentTimeMillis();
				int nCount = 0;	// 计数记录
				
				// 传感器精度改变事件(非必要)
				@Override
				public void onAccuracyChanged(Sensor sensor, int accuracy) {}
				
				// 传感器值改变事件
				@Override
				public void onSensorChanged(SensorEvent event) {
					// 未开启晃动监听则不处理传感器读取
					if (!bChSensor) return;
					
					// 取各个方向的加速度
					float fX = event.values[0];
					float fY = event.values[1];
					float fZ = event.values[2];
					
					// Samples that come within 100 ms of the last used one change nothing, not
					// even the stored last values.
					lTimeNow = System.currentTimeMillis();
					// 加速度100ms识别一次
					if (lTimeNow - lTimeLast > 100) {
						// 计算加速度变化值
						if (0 == fLastX && 0 == fLastY && 0 == fLastZ) {
							fShake = 0;
						} else {
							// Sum of the absolute changes per axis: going from (0.5, 9.8, 0.2) to
							// (12, -3, 5) gives 11.5 + 12.8 + 4.8 = 29.1, which is over 20 and
							// counts toward a shake.
							fShake = java.lang.Math.abs(fX - fLastX) + java.lang.Math.abs(fY - fLastY)
									+ java.lang.Math.abs(fZ - fLastZ);
						}
						
						// 当前加速度值大于20则累加，否则复原
						if (fShake > 20) {
							// Any check of 20 or less resets the count, so only three strong
							// changes in a row, at least about 300 ms in all, trigger; the count
							// then drops back to 0 so the next shake needs three more.
							nCount++;
							// 累加3次以上即为晃动
							if (nCount >= 3) {
								// 复位计数
								nCount = 0;
								
								// 判断现在启动界面是否为主窗口，不是则唤醒
								if (!bMainShow) {
									// NEW_TASK is needed to start an activity from a service
									// context; CLEAR_TOP brings an existing MainActivity forward
									// and clears the activities above it.
									Intent intent = new Intent();
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
											Intent.FLAG_ACTIVITY_CLEAR_TOP);
									intent.setClass(getApplicationContext(), MainActivity.class);
									startActivity(intent);
								}
							}
						} else {
							// 计数复位
							nCount = 0;
						}
						
						// 保存本次加速度状态，时间重新计算
						fLastX = fX;
						// The new sample becomes the baseline and the window restarts even when no
						// shake was counted.
						fLastY = fY;
						fLastZ = fZ;
						lTimeLast = lTimeNow;
					}
				}
			};
			// 获取传感器管理器并开始监听
			mSensManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			// Registered at normal delay for the default accelerometer and removed in onDestroy;
			// bChSensor only decides whether events are used, so the listener stays registered
			// throughout.
			mSensManager.registerListener(mSensListener, mSensManager.getDefaultSensor(
					Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		} catch (Exception e) {
			Log.e(TAG, "mSensManager 加载例外！");
			e.printStackTrace();
		}
	}
	
	// 服务启动命令事件,这里调用父类的方法
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The default onStartCommand forwards to onStart, which is why the request dispatch lives
		// there, and its return value sets the restart mode.
		Log.d(TAG, "onStartCommand called.");
		
		return super.onStartCommand(intent, flags, startId);
	}
	
	// 服务启动事件
	@Override
	public void onStart(Intent intent, int startId) {
		// Dispatches on the caller's class name in "STARTCLASS" and, for some screens, on
		// "STARTQUERY"; an unknown class or query is ignored and sends no reply.
		Log.d(TAG, "onStart called.");
		
		// A restarted service can be handed a null intent, so nothing is dispatched then.
		if (null != intent) {
			String strStartClass = intent.getStringExtra("STARTCLASS");
			// 由登陆界面启动
			if (strStartClass.equals("com.example.jwmonitor.LoginActivity")) {
				// Port and terminal id come as strings and go through Integer.parseInt, so each
				// must hold a plain decimal integer.
				String strServerIp = intent.getStringExtra("LOGIN_SERVERIP");
				String strServPort = intent.getStringExtra("LOGIN_SERVPORT");
				String strTermId = intent.getStringExtra("LOGIN_TermID");
				strAccount = intent.getStringExtra("LOGIN_ACCOUNT");
				strPassword = intent.getStringExtra("LOGIN_PASSWORD");
				
				Log.d(TAG, "server recvie account:" + strAccount);
				
				// Keeps the account and password in fields for later password changes; the handler
				// passed here is the one whose handleMessage turns the connect result into the
				// login reply.
				sockThread.startConnCenter(hndService, strServerIp,
						Integer.parseInt(strServPort),
						Integer.parseInt(strTermId), strAccount,
						strPassword);
			} else if (strStartClass.equals("com.example.jwmonitor.MainActivity")) {
				String strStartQuery = intent.getStringExtra("STARTQUERY");
				// 验证成功则返回成功消息广播，否则返回错误
				if (strStartQuery.equals("login")) {
					// 设置Main界面标志；
					bMainShow = true;
					
					// 已登录则返回成功
					if (bLoginOk) {
						// The main screen's login check: when already logged in it gets
						// USERONLINE, and when the terminal is also initialised a webCMDINITPARA
						// message is posted to hndService. That message goes through the same path
						// as the server's init notice, so the main screen gets the terminal
						// summary and 100% progress again.
						Intent myIntent = new Intent();
						myIntent.setAction("android.intent.action.JWMONITER_BROADCAST");
						myIntent.putExtra("JWMSG", BroadcastMsg.MSG_USERONLINE);
						myIntent.putExtra("JWRES", 0);
						sendBroadcast(myIntent);

						// 设备初始化完毕则发送广播
						if (1 == sockThread.getTermRunInfo().getTermInitStatus()) {
							Message hndInitMsg = Message.obtain();
							hndInitMsg.what = JWXmlCmd.webCMDINITPARA;
							hndInitMsg.arg1 = JWXmlResult.xmlRESSUCC;
							hndService.sendMessage(hndInitMsg);
						}
					} else {
						Intent myIntent = new Intent();
						myIntent.setAction("android.intent.action.JWMONITER_BROADCAST");
						myIntent.putExtra("JWMSG", BroadcastMsg.MSG_USEROFFLINE);
						myIntent.putExtra("JWRES", 0);
						sendBroadcast(myIntent);
					}
				} else if (strStartQuery.equals("pause")) {
					// 设置Main界面标志；
					bMainShow = false;
					
					// 设置监听状态
					bChSensor = spConfig.getBoolean("ALARM_CHECKSENSOR", false);
				} else if (strStartQuery.equals("equiinfo")) {
					// Sends the detail of one piece of equipment; a null or empty id sends
					// nothing.
					String strEquiID = intent.getStringExtra("EQUIID");
					// 发送设备详细广播，传入设备id
					if (null != strEquiID && strEquiID.length() > 0) {
						sendEquiInfoBroadcast(strEquiID);
					}
				} else if (strStartQuery.equals("equipara")) {
					// Starting the parameter screen: both watch targets are cleared, the parameter
					// list is sent, and only then is the equipment set as watched.
					// sendInfoBroadcast("") must come after setLookEquiPara, since it sends
					// nothing unless the watched equipment is in the map, and an empty parameter
					// id normally matches no entry, so the detail fields go out blank.
					String strEquiID = intent.getStringExtra("EQUIID");
					// 设备检查后开启参数监视画面
					if (null != strEquiID && strEquiID.length() > 0) {
						// 先清空参数监视
						sockThread.setLookEquiPara("");
						sockThread.setLookParaInfo("");
						
						sendParaBroadcast(strEquiID);
						
						// 设置监视设备ID
						sockThread.setLookEquiPara(strEquiID);
						sendInfoBroadcast("");
					}
				} else if (strStartQuery.equals("parainfo")) {
					// The detail is sent once with the parameter watch cleared, then the parameter
					// is set as watched.
					String strParaID = intent.getStringExtra("PARAID");
					// 参数检查后开启参数详细画面
					if (null != strParaID && strParaID.length() > 0) {			
						// 先清空参数监视
						sockThread.setLookParaInfo("");
						
						// 先发送一次，保证参数详细信息正确
						sendInfoBroadcast(strParaID);
						
						// 设置监视参数
						sockThread.setLookParaInfo(strParaID);
					}
				} else if (strStartQuery.equals("alarminfo")) {
					// An alarm is looked up by event id joined with its time, so both must be
					// non-empty before a detail broadcast is sent.
					String strEventID = intent.getStringExtra("EVENTID");
					String strDateTime = intent.getStringExtra("DATETIME");
					// 告警详细
					if (null != strEventID && strEventID.length() > 0
							&& null != strDateTime && strDateTime.length() > 0) {			
						sendEventBroadcast(strEventID, strDateTime);
					}
				} else if (strStartQuery.equals("ledinfo")) {
					// A missing "LEDGERINDEX" becomes 0, which is then looked up like any other
					// key.
					int nLedgerIndex = intent.getIntExtra("LEDGERINDEX", 0);
					// 发送台账信息
					sendLedInfoBroadcast(nLedgerIndex);
				} else if (strStartQuery.equals("ctrlinfo")) {
					// A missing "CMDID" gives null; sendCmdInfoBroadcast matches nothing then and
					// sends blank fields.
					String strCmdId = intent.getStringExtra("CMDID");
					// 发送控制命令信息
					sendCmdInfoBroadcast(strCmdId);
				} else if (strStartQuery.equals("updatepswd")) {
					// The request uses the account saved at login, not one from this intent; the
					// result comes back as webCMDUPDATEUSERPSWD in handleMessage.
					String strOldPswd = intent.getStringExtra("OLDPSWD");
					String strNewPswd = intent.getStringExtra("NEWPSWD");
					
					// 发送修改密码请求
					sockThread.sendUpdateUserPswd(strAccount, strOldPswd, strNewPswd);
				} else if (strStartQuery.equals("")) {
					
				}
			} else if (strStartClass.equals("com.example.jwmonitor.TermActivity")) {
				// Both list screens get their data only after the terminal has initialised; before
				// that no broadcast is sent.
				sendTermBroadcast();
				
			} else if (strStartClass.equals("com.example.jwmonitor.EquiActivity")) {
				sendEquiBroadcast();
				
			} else if (strStartClass.equals("com.example.jwmonitor.AlarmActivity")) {
				// After a delete the alarm count is sent again at once, so the count reflects the
				// map after deleteAlarmEvent returns.
				String strStartQuery = intent.getStringExtra("STARTQUERY");
				if (strStartQuery.equals("alarmevent")) {
					sendAlarmBroadcast();
				} else if (strStartQuery.equals("eventdele")) {
					String strEventId = intent.getStringExtra("EVENTID");
					String strDateTime = intent.getStringExtra("DATETIME");
					// 删除事件
					sockThread.deleAlarmEvent(strEventId, strDateTime);
					
					// 事件计数修改
					sendAlarmCountBroadcast();
				}
			} else if (strStartClass.equals("com.example.jwmonitor.AlarmInfoActivity")) {
				String strStartQuery = intent.getStringExtra("STARTQUERY");
				if (strStartQuery.equals("eventcheck")) {
					// The check broadcast is sent only if the stored alarm now shows a non-zero
					// check flag.
					String strEventId = intent.getStringExtra("EVENTID");
					String strDateTime = intent.getStringExtra("DATETIME");
					// 确认事件
					sockThread.checkAlarmEvent(strEventId, strDateTime);
					
					// 发送事件广播
					sendCheckEventBroadcast(strEventId, strDateTime);
				}
			} else if (strStartClass.equals("com.example.jwmonitor.LedgerActivity")) {
				sendLedgerBroadcast();
			} else if (strStartClass.equals("com.example.jwmonitor.CtrlCmdActivity")) {
				sendCtrlCmdBroadcast();
			} else if (strStartClass.equals("com.example.jwmonitor.CtrlInfoActivity")) {
				// The command id is passed on as is; its result returns as webCMDEQUICTRLCMD in
				// handleMessage.
				String strCmdId = intent.getStringExtra("CMDID");
				// 发送控制命令
				sockThread.sendCtrlCmd(strCmdId);
			} else if (strStartClass.equals("com.example.jwmonitor.DoorRcdActivity")) {
				sendDoorAllRcdBroadcast();
			} else if (strStartClass.equals("com.example.jwmonitor.DoorCmdActivity")) {
				String strStartQuery = intent.getStringExtra("STARTQUERY");
				if (strStartQuery.equals("doorprop")) {
					sendDoorCtrlPropBroadcast();
				} else if (strStartQuery.equals("sendcmd")) {
					// Missing "address" or "doorid" extras become 0 before the door command is
					// sent.
					int nAddress = intent.getIntExtra("address", 0);
					int nDoorID = intent.getIntExtra("doorid",  0);
					
					// 发送开门指令
					sockThread.sendDoorCmd(nAddress, nDoorID);
				}
			} else if (strStartClass.equals("")) {
				
			}
		}
	}
	
	/**
	 * Returning null means clients cannot bind; all traffic goes through startService intents and
	 * broadcasts.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		Log.d(TAG, "onBind called.");
		return null;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Log.d(TAG, "onUnbind called.");
		return super.onUnbind(intent);
	}

	/**
	 * Undoes onCreate: closes the link, frees the player, restores Wi-Fi and the wake lock, and
	 * unregisters the sensor. Only notification id 1, the alarm one, is cancelled; id 0 from
	 * sendNotification is not touched here.
	 */
	@Override
	public void onDestroy() {
		// 关闭连接
		sockThread.closeConnCenter();
		
		// 关闭播放器
		try {
			// stop and release are each tried once; an exception from either is caught and the
			// remaining cleanup still runs.
			mPlayer.stop();
			mPlayer.release();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// 恢复wifi休眠策略
		wifiRestore();
		
		// 解除唤醒锁
		wakeRelease();
		
		// 关闭告警通知栏通知
		try {
			if (null != mNotiManager) {
				mNotiManager.cancel(1);
			}
		} catch (Exception e) {
			Log.e(TAG, "mNotiManager 卸载例外！");
			e.printStackTrace();
		}
		
		// 卸载传感器管理器监听器
		try {
			if (null != mSensManager) {
				mSensManager.unregisterListener(mSensListener);
			}
		} catch (Exception e) {
			Log.e(TAG, "mSensManager 卸载例外！");
			e.printStackTrace();
		}
		
		Log.d(TAG, "onDestroy called.");
		super.onDestroy();
	}
	
	// 无线改变
	private void wifiConfig() {
		// Reads the current policy (a default if unset) and writes WIFI_SLEEP_POLICY_NEVER when it
		// differs, then always saves the value it read. If the policy was already NEVER, NEVER is
		// saved, and wifiRestore then writes nothing.
		ContentResolver crWifi = getContentResolver();
		int nValue = Settings.System.getInt(crWifi, Settings.System.WIFI_SLEEP_POLICY, 
				Settings.System.WIFI_SLEEP_POLICY_DEFAULT);
		if (nValue != Settings.System.WIFI_SLEEP_POLICY_NEVER) {
			Settings.System.putInt(crWifi, Settings.System.WIFI_SLEEP_POLICY, Settings.System.WIFI_SLEEP_POLICY_NEVER);
		}
		
		SharedPreferences.Editor edtWifi = spConfig.edit();
		edtWifi.putInt("JWMONITOR_WIFI_VALUE", nValue);
		edtWifi.commit();
	}
	
	// 无线恢复
	private void wifiRestore() {
		// If the key was never saved the value read is 0, and that is what gets written back
		// whenever it differs from the current policy.
		int nValue = spConfig.getInt("JWMONITOR_WIFI_VALUE", 0);
		ContentResolver crWifi = getContentResolver();
		int nNowVal = Settings.System.getInt(crWifi, Settings.System.WIFI_SLEEP_POLICY, 
				Settings.System.WIFI_SLEEP_POLICY_DEFAULT);
		if (nValue != nNowVal) {
			Settings.System.putInt(crWifi, Settings.System.WIFI_SLEEP_POLICY,nValue);
		}
	}
	
	// 设置唤醒锁
	private void wakeAcquire() {
		// A partial lock keeps the CPU running with the screen off; ON_AFTER_RELEASE only changes
		// how the screen timer behaves when the lock is released.
		PowerManager pmWake = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wkLock = pmWake.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, 
				"JWMONITOR_WAKE_LOCK");
		if (null != wkLock) {
			wkLock.acquire();
		}
	}
	
	// 释放唤醒锁
	private void wakeRelease() {
		// A second call does nothing, since the field is cleared after release.
		if (null != wkLock) {
			wkLock.release();
			wkLock = null;
		}
	}
	
	// 在下拉通知栏进行通知，strTitle为标题，strContext为通知内容
	private void sendNotification(String strTitle, String strContext) {
		// Used only for lost-session notices in handleMessage; it always posts as id 0, so a newer
		// notice replaces the older one.
		try {
			Notification notification = new Notification(R.drawable.icon, 
					getResources().getString(R.string.titleaccostr_activity_dataservice), System.currentTimeMillis());
			
			notification.defaults |= Notification.DEFAULT_SOUND;	// 默认音效
			// The first value is the wait before the first buzz, then on and off times alternate:
			// wait 2000 ms, buzz 100, pause 1000, buzz 500, pause 500, buzz 1000.
			notification.vibrate = new long[]{2000,100,1000,500,500,1000};
			notification.defaults |= Notification.DEFAULT_LIGHTS;	// 默认闪光
			notification.flags |= Notification.FLAG_AUTO_CANCEL;	// 设为可清除
			// FLAG_INSISTENT repeats the sound until the notification is cancelled or opened.
			notification.flags |= Notification.FLAG_INSISTENT;
			
			// 点击通知时打开主界面
			Intent it = new Intent(this, com.example.jwmonitor.MainActivity.class);
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// This request code and the MainActivity target match the alarm notification's, so
			// FLAG_UPDATE_CURRENT makes both share one PendingIntent with the latest extras.
			PendingIntent pi = PendingIntent.getActivity(this, R.string.app_name, it, PendingIntent.FLAG_UPDATE_CURRENT);
			notification.setLatestEventInfo(getApplicationContext(), strTitle, strContext, pi);
			
			// 发送通知栏通知
			mNotiManager.notify(0, notification);
		} catch (Exception e) {
			Log.e(TAG, "mNotiManager 播放例外！");
			e.printStackTrace();
		}
	}
	
	// 广播只投递给本应用内的接收者
	@Override
	public void sendBroadcast(Intent intent) {
		// Every broadcast in this class goes through here, so each one is limited to receivers in
		// this app's own package.
		intent.setPackage(getPackageName());
		super.sendBroadcast(intent);
	}
	
	// 发送登陆进度广播
	private void sendLoadBroadcast(int nProgress) {
		// Carries login load progress as a percentage in "JWRES"; handleMessage sends values from
		// 10 up to 100.
		Intent myIntent = new Intent();
		myIntent.setAction("android.intent.action.JWMONITER_BROADCAST");
		myIntent.putExtra("JWMSG", BroadcastMsg.MSG_LOADDATA);
		myIntent.putExtra("JWRES", nProgress);
		sendBroadcast(myIntent);
	}
	
	// 发送站点广播
	private boolean sendTermBroadcast() {
		// Each "send…Broadcast" helper returns false and sends nothing unless the terminal init
		// status is exactly 1.
		boolean bResult = false;
		if (1 == sockThread.getTermRunInfo().getTermInitStatus()) {
			Intent myIntent = new Intent();
			myIntent.setAction("android.intent.action.JWTERM_BROADCAST");
			myIntent.putExtra("JWMSG", BroadcastMsg.MSG_TERMINFO);
			myIntent.putExtra("JWRES", 0);
			
			myIntent.putExtra("EQUISIZE", Integer.toString(sockThread.getTermRunInfo().getAllEquiInfoMap().size()));
			// Counts equipment per status: 1 is alarm, 2 is warn, and 3 or any other unlisted
			// value is a stop. Statuses {0, 1, 3, 7} give alarm 1, warn 0, stop 2.
			int nEquiAlarm = 0, nEquiWarn = 0, nEquiStop = 0;
			Set<Entry<String, JWEquiRunInfo>> equiRunSet = sockThread.getTermRunInfo().getAllEquiInfoMap().entrySet();
			Iterator<Entry<String, JWEquiRunInfo>> equiRunIt = equiRunSet.iterator();
			while (equiRunIt.hasNext()) {
				// 取得键值对
				Entry<String, JWEquiRunInfo> enTryEquiRun = equiRunIt.next();
				
				// 判断status
				switch (enTryEquiRun.getValue().getEquiStatus()) {
				// 正常
				case 0:
					break;
				// 报警
				case 1:
					nEquiAlarm++;
					break;
				// 警报
				case 2:
					nEquiWarn++;
					break;
				// 故障
				case 3:
					nEquiStop++;
					break;
				// 默认故障
				default:
					nEquiStop++;
					break;
				}
			}
			myIntent.putExtra("EQUIALARM", Integer.toString(nEquiAlarm));
			myIntent.putExtra("EQUIWARN", Integer.toString(nEquiWarn));
			myIntent.putExtra("EQUISTOP", Integer.toString(nEquiStop));
			
			// Counts and statuses go as strings, but "ALARMCOUNT" goes as an int, so receivers
			// must read each key with the matching getter.
			myIntent.putExtra("TERMSTATUS", Integer.toString(sockThread.getTermRunInfo().getSystemStatus()));
			myIntent.putExtra("TERMNET", Integer.toString(sockThread.getTermRunInfo().getConnectStatus()));
			myIntent.putExtra("SOCKSTATUS", Integer.toString(sockThread.getSockStatus()));
			
			myIntent.putExtra("CONNTIME", sockThread.getTermRunInfo().getConnDate());
			myIntent.putExtra("ALARMCOUNT", sockThread.getTermRunInfo().getAllAlarmDlgMsgMap().size());
			myIntent.putExtra("WELCOME", sockThread.getTermRunInfo().getName() + "移动智能监控系统");
			
			sendBroadcast(myIntent);
			bResult = true;
		}
		return bResult;
	}
	
	// 发送设备广播
	private boolean sendEquiBroadcast() {
		boolean bResult = false;
		if (1 == sockThread.getTermRunInfo().getTermInitStatus()) {
			// Two parallel lists filled in one pass over the map: index i in the status list
			// belongs to the equipment XML at index i.
			ArrayList<String> arrEquiProp = new ArrayList<String>();
			ArrayList<Integer> arrEquiStatus = new ArrayList<Integer>();
			
			Set<Entry<String, JWEquiRunInfo>> equiRunSet = sockThread.getTermRunInfo().getAllEquiInfoMap().entrySet();
			Iterator<Entry<String, JWEquiRunInfo>> equiRunIt = equiRunSet.iterator();
			while (equiRunIt.hasNext()) {
				// 取得键值对
				Entry<String, JWEquiRunInfo> enTryEquiRun = equiRunIt.next();
				// 保存设备信息
				arrEquiProp.add(enTryEquiRun.getValue().getXml());
				arrEquiStatus.add(enTryEquiRun.getValue().getEquiStatus());
			}
			
			Intent myIntent = new Intent();
			myIntent.setAction("android.intent.action.JWEQUI_BROADCAST");
			myIntent.putExtra("JWMSG", BroadcastMsg.MSG_EQUIPROP);
			myIntent.putExtra("JWRES", sockThread.getTermRunInfo().getAllEquiInfoMap().size());
			myIntent.putStringArrayListExtra("ARREQUIPROP", arrEquiProp);
			myIntent.putIntegerArrayListExtra("ARREQUISTATUS", arrEquiStatus);
			sendBroadcast(myIntent);
			bResult = true;
		}
		return bResult;
	}
	
	// 设备详细广播
	private boolean sendEquiInfoBroadcast(String strEquiID) {
		boolean bResult = false;
		if (1 == sockThread.getTermRunInfo().getTermInitStatus()) {
			Intent myIntent = new Intent();
			myIntent.setAction("android.intent.action.JWEQUI_BROADCAST");
			myIntent.putExtra("JWMSG", BroadcastMsg.MSG_EQUIINFO);
			myIntent.putExtra("JWRES", 0);
			
			// 找到设备ID,拼入设备详情分别放入
			if (sockThread.getTermRunInfo().getAllEquiInfoMap()
					.containsKey(strEquiID)) {
				// The value found under the id is used as a JWEquiProp; with no entry for the id
				// the fields below go out empty with 0 for the numbers.
				JWEquiProp equiProp = sockThread.getTermRunInfo()
						.getAllEquiInfoMap().get(strEquiID);

				// 拼入发送
				myIntent.putExtra("EQUIID", equiProp.getEquiID());
				myIntent.putExtra("EQUINAME", equiProp.getEquiName());
				myIntent.putExtra("PROTTYPE", equiProp.getProtType());
				myIntent.putExtra("COMID", equiProp.getComID());

				myIntent.putExtra("STATUS", equiProp.getStatus());

				myIntent.putExtra("MEMO", equiProp.getMemo());
			} else {
				// 取不到数据则给空数据
				myIntent.putExtra("EQUIID", "");
				myIntent.putExtra("EQUINAME", "");
				myIntent.putExtra("PROTTYPE", 0);
				myIntent.putExtra("COMID", "");

				myIntent.putExtra("STATUS", 0);

				myIntent.putExtra("MEMO", "");
			}

			// 发送广播
			sendBroadcast(myIntent);
			bResult = true;
		}
		return bResult;
	}

	// 发送参数广播
	private boolean sendParaBroadcast(String strEquiID) {
		boolean bResult = false;
		if (1 == sockThread.getTermRunInfo().getTermInitStatus()) {
			// Three parallel lists, one entry per configured parameter in map order; a parameter
			// with no run info yet gets status 3 and an empty value so the indexes stay aligned.
			// Example: A has run info (status 1, value 23.5) and B has none, giving statuses [1,
			// 3] and values ["23.5", ""].
			ArrayList<String> arrEquiPara = new ArrayList<String>();
			ArrayList<Integer> arrParaStatus = new ArrayList<Integer>();
			ArrayList<String> arrParaValue = new ArrayList<String>();

			// 保证设备ID能找到
			if (sockThread.getTermRunInfo().getAllEquiInfoMap()
					.containsKey(strEquiID)) {
				Set<Entry<String, JWEquiPara>> paraRunSet = sockThread
						.getTermRunInfo().getAllEquiInfoMap().get(strEquiID)
						.getAllEquiParaMap().entrySet();
				Iterator<Entry<String, JWEquiPara>> equiRunIt = paraRunSet
						.iterator();
				while (equiRunIt.hasNext()) {
					// 取得键值对
					Entry<String, JWEquiPara> enTryPara = equiRunIt.next();
					// 存放参数
					arrEquiPara.add(enTryPara.getValue().getXml());

					// 判断运行信息是否含有,没有就存未知状态(3)和空值,使三个列表下标一致
					if (sockThread.getTermRunInfo().getAllEquiInfoMap()
							.get(strEquiID).getAllParaRunInfoMap()
							.containsKey(enTryPara.getValue().getParaID())) {
						// The value is sent as text from Float.toString, so 23.5f becomes "23.5".
						arrParaStatus.add(sockThread.getTermRunInfo()
								.getAllEquiInfoMap().get(strEquiID)
								.getAllParaRunInfoMap()
								.get(enTryPara.getValue().getParaID())
								.getNowStatus());
						arrParaValue.add(Float.toString(sockThread
								.getTermRunInfo().getAllEquiInfoMap()
								.get(strEquiID).getAllParaRunInfoMap()
								.get(enTryPara.getValue().getParaID())
								.getParaValue()));
					} else {
						arrParaStatus.add(3);
						arrParaValue.add("");
					}
				}

				Intent myIntent = new Intent();
				myIntent.setAction("android.intent.action.JWPARA_BROADCAST");
				myIntent.putExtra("JWMSG", BroadcastMsg.MSG_EQUIPARA);
				// The count is the number of configured parameters, the same as each list's
				// length; with an unknown equipment id nothing is sent and false is returned.
				myIntent.putExtra("JWRES", sockThread.getTermRunInfo()
						.getAllEquiInfoMap().get(strEquiID).getAllEquiParaMap()
						.size());
				myIntent.putStringArrayListExtra("ARREQUIPARA", arrEquiPara);
				myIntent.putIntegerArrayListExtra("ARRPARASTATUS",
						arrParaStatus);
				myIntent.putStringArrayListExtra("ARRPARAVALUE", arrParaValue);
				sendBroadcast(myIntent);
				bResult = true;
			}
		}
		return bResult;
	}

	// 发送参数具体广播
	private boolean sendInfoBroadcast(String strParaID) {
		boolean bResult = false;
		// Both the init status and the equipment set by setLookEquiPara must hold; otherwise
		// nothing is sent and false is returned.
		if (1 == sockThread.getTermRunInfo().getTermInitStatus()
				&& sockThread.getTermRunInfo().getAllEquiInfoMap()
						.containsKey(sockThread.getLookEquiPara())) {
			Intent myIntent = new Intent();
			myIntent.setAction("android.intent.action.JWPARA_BROADCAST");
			myIntent.putExtra("JWMSG", BroadcastMsg.MSG_PARAINFO);
			myIntent.putExtra("JWRES", 0);

			// 找到参数ID,拼入参数详情分别放入
			if (sockThread.getTermRunInfo().getAllEquiInfoMap()
					.get(sockThread.getLookEquiPara()).getAllEquiParaMap()
					.containsKey(strParaID)) {
				JWEquiPara equiPara = sockThread.getTermRunInfo()
						.getAllEquiInfoMap().get(sockThread.getLookEquiPara())
						.getAllEquiParaMap().get(strParaID);
				// The run info can be missing while the parameter exists; a fresh JWParaRunInfo is
				// then used so the value, status and limit fields still come from an object.
				JWParaRunInfo equiParaRun = sockThread.getTermRunInfo()
						.getAllEquiInfoMap().get(sockThread.getLookEquiPara())
						.getAllParaRunInfoMap().get(strParaID);
				// 尚无运行信息: 按新建的运行信息(未知状态)发送
				if (null == equiParaRun) equiParaRun = new JWParaRunInfo();

				// 拼入发送
				myIntent.putExtra("PARAID", equiPara.getParaID());
				myIntent.putExtra("PARANAME", equiPara.getParaName());

				myIntent.putExtra("VALUE", equiParaRun.getParaValue());
				myIntent.putExtra("STATUS", equiParaRun.getNowStatus());

				myIntent.putExtra("UNIT", equiPara.getUnit());

				// Each limit is sent only when the run info holds an event id for it; otherwise
				// the field is "". A max event id with maxValue 80 sends "80.0".
				myIntent.putExtra("MAXVALUE",
						equiParaRun.getMaxEventID().length() > 0 ? Float
								.toString(equiPara.getMaxValue()) : "");
				myIntent.putExtra("MINVALUE",
						equiParaRun.getMinEventID().length() > 0 ? Float
								.toString(equiPara.getMinValue()) : "");

				myIntent.putExtra("MAXPREV",
						equiParaRun.getMaxPrevID().length() > 0 ? Float
								.toString(equiPara.getMaxPrev()) : "");
				myIntent.putExtra("MINPREV",
						equiParaRun.getMinPrevID().length() > 0 ? Float
								.toString(equiPara.getMinPrev()) : "");
			} else {
				// 取不到数据则给空数据
				myIntent.putExtra("PARAID", "");
				myIntent.putExtra("PARANAME", "");

				// Not found: STATUS -1 marks the missing parameter, apart from the normal status
				// values.
				myIntent.putExtra("VALUE", 0.0);
				myIntent.putExtra("STATUS", -1);

				myIntent.putExtra("UNIT", "");

				myIntent.putExtra("MAXVALUE", "");
				myIntent.putExtra("MINVALUE", "");
				myIntent.putExtra("MAXPREV", "");
				myIntent.putExtra("MINPREV", "");
			}

			// 发送广播
			sendBroadcast(myIntent);
			bResult = true;
		}
		return bResult;
	}

	// 发送告警广播
	private boolean sendAlarmBroadcast() {
		boolean bResult = false;
		if (1 == sockThread.getTermRunInfo().getTermInitStatus()) {
			// Each stored alarm goes as its XML text; "JWRES" is the alarm count and equals the
			// list's length.
			ArrayList<String> arrAlarmEvent = new ArrayList<String>();

			Set<Entry<String, JWEquiAlarmDlgMsg>> alarmRunSet = sockThread
					.getTermRunInfo().getAllAlarmDlgMsgMap().entrySet();
			Iterator<Entry<String, JWEquiAlarmDlgMsg>> alarmRunIt = alarmRunSet
					.iterator();
			while (alarmRunIt.hasNext()) {
				// 取得键值对
				Entry<String, JWEquiAlarmDlgMsg> enTryAlarmRun = alarmRunIt
						.next();
				// 存放告警事件
				arrAlarmEvent.add(enTryAlarmRun.getValue().getXml());
			}

			Intent myIntent = new Intent();
			myIntent.setAction("android.intent.action.JWALARM_BROADCAST");
			myIntent.putExtra("JWMSG", BroadcastMsg.MSG_ALARMEVENT);
			myIntent.putExtra("JWRES", sockThread.getTermRunInfo()
					.getAllAlarmDlgMsgMap().size());
			myIntent.putStringArrayListExtra("ARRALARMEVENT", arrAlarmEvent);
			sendBroadcast(myIntent);
			bResult = true;
		}
		return bResult;
	}
	
	// 发送确认广播,根据事件ID和发生时间识别
	private boolean sendCheckEventBroadcast(String strEventID, String strDateTime) {
		boolean bResult = false;
		if (1 == sockThread.getTermRunInfo().getTermInitStatus()) {
			// The alarm map key is the event id followed by the time string, so "A7" with "T1"
			// looks up "A7T1".
			String strKey = strEventID + strDateTime;
			if (sockThread.getTermRunInfo().getAllAlarmDlgMsgMap().containsKey(strKey)) {
				JWEquiAlarmDlgMsg equiAlarm = sockThread.getTermRunInfo().getAllAlarmDlgMsgMap().get(strKey);
				// 判断是否确认
				if (0 != equiAlarm.getCheckAlarm()) {
					// Sent only when the stored alarm's check flag is non-zero; a missing or
					// unchecked alarm sends nothing and returns false.
					Intent myIntent = new Intent();
					myIntent.setAction("android.intent.action.JWALARM_BROADCAST");
					myIntent.putExtra("JWMSG", BroadcastMsg.MSG_ALARMCHECK);
					myIntent.putExtra("JWRES", 0);
					
					// 拼入发送
					myIntent.putExtra("EVENTID", equiAlarm.getEventID());
					myIntent.putExtra("EVENTNAME", equiAlarm.getEventName());
					myIntent.putExtra("EVENTTYPE", equiAlarm.getEventType());
					myIntent.putExtra("ALARMLEVEL", equiAlarm.getAlarmLevel());

					myIntent.putExtra("DATETIME", equiAlarm.getDateTime());

					myIntent.putExtra("EQUIID", equiAlarm.getEquiID());
					myIntent.putExtra("EQUINAME", equiAlarm.getEquiName());

					myIntent.putExtra("CHECKALARM", equiAlarm.getCheckAlarm());
					myIntent.putExtra("ACCOUNT", equiAlarm.getAccount());
					myIntent.putExtra("CHECKTIME", equiAlarm.getCheckTime());
					
					// 发送广播
					sendBroadcast(myIntent);
					bResult = true;
				}
			}
		}
		return bResult;
	}

	// 发送告警详细广播
	private boolean sendEventBroadcast(String strEventID, String strDateTime) {
		boolean bResult = false;
		if (1 == sockThread.getTermRunInfo().getTermInitStatus()) {
			// Uses the same id-plus-time key as sendCheckEventBroadcast, but always sends once
			// initialised, with blank fields when the alarm is not found.
			String strKey = strEventID+ strDateTime;
			
			Intent myIntent = new Intent();
			myIntent.setAction("android.intent.action.JWALARM_BROADCAST");
			myIntent.putExtra("JWMSG", BroadcastMsg.MSG_ALARMINFO);
			myIntent.putExtra("JWRES", 0);
			// 检查是否存在
			if (sockThread.getTermRunInfo().getAllAlarmDlgMsgMap()
					.containsKey(strKey)) {
				// Copies every alarm field, the check state included, so the detail screen can
				// show who checked it and when.
				JWEquiAlarmDlgMsg equiAlarm = sockThread.getTermRunInfo()
						.getAllAlarmDlgMsgMap().get(strKey);

				// 拼入发送
				myIntent.putExtra("EVENTID", equiAlarm.getEventID());
				myIntent.putExtra("EVENTNAME", equiAlarm.getEventName());
				myIntent.putExtra("EVENTTYPE", equiAlarm.getEventType());
				myIntent.putExtra("ALARMLEVEL", equiAlarm.getAlarmLevel());

				myIntent.putExtra("DATETIME", equiAlarm.getDateTime());

				myIntent.putExtra("EQUIID", equiAlarm.getEquiID());
				myIntent.putExtra("EQUINAME", equiAlarm.getEquiName());

				myIntent.putExtra("CHECKALARM", equiAlarm.getCheckAlarm());
				myIntent.putExtra("ACCOUNT", equiAlarm.getAccount());
				myIntent.putExtra("CHECKTIME", equiAlarm.getCheckTime());
			} else {
				// 取不到数据则给空数据
				myIntent.putExtra("EVENTID", "");
				// Blank values use 0 for the number fields, keeping the key types the same as in
				// the found case.
				myIntent.putExtra("EVENTNAME", "");
				myIntent.putExtra("EVENTTYPE", 0);
				myIntent.putExtra("ALARMLEVEL", 0);

				myIntent.putExtra("DATETIME", "");

				myIntent.putExtra("EQUIID", "");
				myIntent.putExtra("EQUINAME", "");

				myIntent.putExtra("CHECKALARM", 0);
				myIntent.putExtra("ACCOUNT", "");
				myIntent.putExtra("CHECKTIME", "");
			}

			// 发送广播
			sendBroadcast(myIntent);
			bResult = true;
		}
		return bResult;
	}
	
	// 发送设备台账广播
	private boolean sendLedgerBroadcast() {
		boolean bResult = false;
		if (1 == sockThread.getTermRunInfo().getTermInitStatus()) {
			ArrayList<String> arrEquiLedger = new ArrayList<String>();
			// Ledger entries are keyed by Integer; each one is sent as XML, and "JWRES" is the
			// entry count.
			Set<Entry<Integer, JWEquiLedger>> ledgerRunSet = sockThread.getTermRunInfo().getAllEquiLedger().entrySet();
			Iterator<Entry<Integer, JWEquiLedger>> ledgerRunIt = ledgerRunSet.iterator();
			while (ledgerRunIt.hasNext()) {
				// 取得键值对
				Entry<Integer, JWEquiLedger> enTryLedgerRun = ledgerRunIt.next();
				
				// 保存设备台账信息
				arrEquiLedger.add(enTryLedgerRun.getValue().getXml());
			}
			
			Intent myIntent = new Intent();
			myIntent.setAction("android.intent.action.JWLEDGER_BROADCAST");
			myIntent.putExtra("JWMSG", BroadcastMsg.MSG_EQUILEDGER);
			myIntent.putExtra("JWRES", sockThread.getTermRunInfo().getAllEquiLedger().size());
			
			myIntent.putStringArrayListExtra("ARREQUILEDGER", arrEquiLedger);
				
			// 发送广播
			sendBroadcast(myIntent);
			bResult = true;
		}
		
		return bResult;
	}
	
	// 发送设备台账详细信息广播
	private boolean sendLedInfoBroadcast(int nLedgerIndex) {
		boolean bResult = false;
		if (1 == sockThread.getTermRunInfo().getTermInitStatus()) {
			Intent myIntent = new Intent();
			myIntent.setAction("android.intent.action.JWLEDGER_BROADCAST");
			myIntent.putExtra("JWMSG", BroadcastMsg.MSG_LEDGERINFO);
			myIntent.putExtra("JWRES", 0);
			
			// 如果存在则拼入台账信息
			if (sockThread.getTermRunInfo().getAllEquiLedger().containsKey(nLedgerIndex)) {
				// The int index is boxed for the lookup; a missing index sends blank fields with 0
				// for the numbers.
				JWEquiLedger equiLedger = sockThread.getTermRunInfo().getAllEquiLedger().get(nLedgerIndex);
				
				// 拼入发送
				myIntent.putExtra("LEDGERINDEX", equiLedger.getLedgerIndex());
				myIntent.putExtra("EQUINAME", equiLedger.getEquiName());
				myIntent.putExtra("EQUITYPE", equiLedger.getEquiType());
				myIntent.putExtra("EQUICOUNT", equiLedger.getEquiCount());
				
				myIntent.putExtra("INSTDATE", equiLedger.getInstDate());
				myIntent.putExtra("SUPPLIER", equiLedger.getSupplier());
				myIntent.putExtra("SUPPPHONE", equiLedger.getSuppPhone());
				
				myIntent.putExtra("PARAMETERS", equiLedger.getParameters());
				
				myIntent.putExtra("IMAGEBUFFER", equiLedger.getImageBuffer());
				myIntent.putExtra("IMAGESIZE", equiLedger.getImageSize());
			} else {
				// 取不到数据则给空数据
				myIntent.putExtra("LEDGERINDEX", 0);
				myIntent.putExtra("EQUINAME", "");
				myIntent.putExtra("EQUITYPE", "");
				myIntent.putExtra("EQUICOUNT", 0);
				
				myIntent.putExtra("INSTDATE", "");
				myIntent.putExtra("SUPPLIER", "");
				myIntent.putExtra("SUPPPHONE", "");
				
				myIntent.putExtra("PARAMETERS", "");
				
				myIntent.putExtra("IMAGEBUFFER", "");
				myIntent.putExtra("IMAGESIZE", 0);
			}
			
			// 发送广播
			sendBroadcast(myIntent);
			bResult = true;
		}
			
		return bResult;
	}
	
	// 发送设备控制列表信息
	private boolean sendCtrlCmdBroadcast() {
		boolean bResult = false;
		if (1 == sockThread.getTermRunInfo().getTermInitStatus()) {
			// Flattens the controls of all equipment into one list; two pieces of equipment with 2
			// and 3 commands give 5 entries and "JWRES" 5.
			ArrayList<String> arrCtrlCmd = new ArrayList<String>();
			Set<Entry<String, JWEquiRunInfo>> equiSet = sockThread.getTermRunInfo().getAllEquiInfoMap().entrySet();
			Iterator<Entry<String, JWEquiRunInfo>> equiIt = equiSet.iterator();
			while (equiIt.hasNext()) {
				Entry<String, JWEquiRunInfo> enTryEqui = equiIt.next();
				Set<Entry<String, JWEquiControl>> ctrlSet = enTryEqui.getValue().getAllControlMap().entrySet();
				Iterator<Entry<String, JWEquiControl>> ctrlIt = ctrlSet.iterator();
				while (ctrlIt.hasNext()) {
					Entry<String, JWEquiControl> enTryCtrl = ctrlIt.next();
					
					// 取得控制命令xml文本
					arrCtrlCmd.add(enTryCtrl.getValue().getXml());
				}
			}
			Intent myIntent = new Intent();
			myIntent.setAction("android.intent.action.JWCTRL_BROADCAST");
			myIntent.putExtra("JWMSG", BroadcastMsg.MSG_CTRLCMD);
			// Here the count is the flattened list's size, not the equipment count.
			myIntent.putExtra("JWRES", arrCtrlCmd.size());
			
			myIntent.putStringArrayListExtra("ARRCTRLCMD", arrCtrlCmd);
			sendBroadcast(myIntent);
			bResult = true;
		}
		
		return bResult;
	}
	
	// 发送设备命令广播
	private boolean sendCmdInfoBroadcast(String strCmdId) {
		boolean bResult = false;
		if (1 == sockThread.getTermRunInfo().getTermInitStatus()) {
			// bSend ends both loops at the first command whose id matches, so with duplicate ids
			// only the first one met in map order is sent.
			boolean bSend = false;
			
			Intent myIntent = new Intent();
			myIntent.setAction("android.intent.action.JWCTRL_BROADCAST");
			myIntent.putExtra("JWMSG", BroadcastMsg.MSG_CTRLINFO);
			myIntent.putExtra("JWRES", 0);
			
			Set<Entry<String, JWEquiRunInfo>> equiSet = sockThread.getTermRunInfo().getAllEquiInfoMap().entrySet();
			Iterator<Entry<String, JWEquiRunInfo>> equiIt = equiSet.iterator();
			while (!bSend && equiIt.hasNext()) {
				Entry<String, JWEquiRunInfo> enTryEqui = equiIt.next();
				Set<Entry<String, JWEquiControl>> ctrlSet = enTryEqui.getValue().getAllControlMap().entrySet();
				Iterator<Entry<String, JWEquiControl>> ctrlIt = ctrlSet.iterator();
				while (!bSend && ctrlIt.hasNext()) {
					Entry<String, JWEquiControl> enTryCtrl = ctrlIt.next();
					// String.equals with a null argument returns false, so a missing command id
					// falls through to the blank values.
					if (enTryCtrl.getValue().getCmdID().equals(strCmdId)) {
						// 拼入发送
						myIntent.putExtra("CMDID", enTryCtrl.getValue().getCmdID());
						myIntent.putExtra("CMDNAME", enTryCtrl.getValue().getCmdName());
						
						myIntent.putExtra("DATA", enTryCtrl.getValue().getCmdData());
						myIntent.putExtra("TYPE", enTryCtrl.getValue().getDataType());
						
						myIntent.putExtra("BEGINCHAR", enTryCtrl.getValue().getStarChar());
						myIntent.putExtra("ENDCHAR", enTryCtrl.getValue().getEndCharOne());
						myIntent.putExtra("MEMO", enTryCtrl.getValue().getMemo());
						
						myIntent.putExtra("EQUIID", enTryCtrl.getValue().getEquiID());
						myIntent.putExtra("EQUINAME", enTryEqui.getValue().getEquiName());

						bSend = true;
					}
				}
			}
			
			// 未找到则发送空数据
			if (!bSend) {
				// The blank values cover both a missing command and an uninitialised state.
				myIntent.putExtra("CMDID", "");
				myIntent.putExtra("CMDNAME", "");
				
				myIntent.putExtra("DATA", "");
				myIntent.putExtra("TYPE", 0);
				
				myIntent.putExtra("BEGINCHAR", "");
				myIntent.putExtra("ENDCHAR", "");
				myIntent.putExtra("MEMO", "");
				
				myIntent.putExtra("EQUIID", "");
				myIntent.putExtra("EQUINAME", "");
			}
			
			sendBroadcast(myIntent);
			bResult = true;
		}
		
		return bResult;
	}
	
	// 发送告警计数广播
	public boolean sendAlarmCountBroadcast() {
		boolean bResult = false;
		if (1 == sockThread.getTermRunInfo().getTermInitStatus()) {
			// Public, unlike the other helpers; onStart calls it after a delete and handleMessage
			// calls it after each alarm message.
			Intent myAlarm = new Intent();
			myAlarm.setAction("android.intent.action.JWTERM_BROADCAST");
			myAlarm.putExtra("JWMSG", BroadcastMsg.MSG_ALARMCOUNT);
			myAlarm.putExtra("JWRES", 0);
			
			myAlarm.putExtra("ALARMCOUNT", sockThread.getTermRunInfo().getAllAlarmDlgMsgMap().size());
			
			sendBroadcast(myAlarm);
			bResult = true;
		}
		return bResult;
	}
	
	// 发送全部门禁信息广播
	private boolean sendDoorAllRcdBroadcast() {
		boolean bResult = false;
		if (1 == sockThread.getTermRunInfo().getTermInitStatus()) {
			// The record objects go into the list themselves, not as XML text.
			ArrayList<JWDoorManRecord> arrRecord = new ArrayList<JWDoorManRecord>();
			Set<Entry<String, JWDoorManRecord>> doorRunSet = sockThread.getTermRunInfo().getAllDoorRecord().entrySet();
			Iterator<Entry<String, JWDoorManRecord>> doorRunIt = doorRunSet.iterator();
			while (doorRunIt.hasNext()) {
				// 取得键值对
				Entry<String, JWDoorManRecord> enTryDoorRun = doorRunIt.next();
				
				// 存放门禁信息
				arrRecord.add(enTryDoorRun.getValue());
			}
			
			Intent myIntent = new Intent();
			myIntent.setAction("android.intent.action.JWDOOR_BROADCAST");
			myIntent.putExtra("JWMSG", BroadcastMsg.MSG_DOORALLRCD);
			myIntent.putExtra("JWRES", sockThread.getTermRunInfo().getAllDoorRecord().size());
			
			// ArrayList is Serializable, so this overload carries the list, and the receiver reads
			// it back with getSerializableExtra.
			myIntent.putExtra("DOORALLRCD", arrRecord);
			sendBroadcast(myIntent);
			bResult = true;
		}
		return bResult;
	}
	
	// 发送门禁控制属性广播
	private boolean sendDoorCtrlPropBroadcast() {
		boolean bResult = false;
		if (1 == sockThread.getTermRunInfo().getTermInitStatus()) {
			// Door controls (Integer keys) and door properties (String keys) go in one broadcast;
			// "JWRES" is only the property count.
			ArrayList<JWDoorControl> arrCtrl = new ArrayList<JWDoorControl>();
			Set<Entry<Integer, JWDoorControl>> ctrlRunSet = sockThread.getTermRunInfo().getAllDoorCtrl().entrySet();
			Iterator<Entry<Integer, JWDoorControl>> ctrlRunIt = ctrlRunSet.iterator();
			while (ctrlRunIt.hasNext()) {
				// 取得键值对
				Entry<Integer, JWDoorControl> enTryCtrlRun = ctrlRunIt.next();
				
				// 保存门禁控制信息
				arrCtrl.add(enTryCtrlRun.getValue());
			}
			
			ArrayList<JWDoorProp> arrProp = new ArrayList<JWDoorProp>();
			Set<Entry<String, JWDoorProp>> propRunSet = sockThread.getTermRunInfo().getAllDoorProp().entrySet();
			Iterator<Entry<String, JWDoorProp>> propRunIt = propRunSet.iterator();
			while (propRunIt.hasNext()) {
				// 取得键值对
				Entry<String, JWDoorProp> enTryPropRun = propRunIt.next();
				
				// 保存门禁属性信息
				arrProp.add(enTryPropRun.getValue());
			}
			
			Intent myIntent = new Intent();
			myIntent.setAction("android.intent.action.JWDOOR_BROADCAST");
			myIntent.putExtra("JWMSG", BroadcastMsg.MSG_DOORPROP);
			myIntent.putExtra("JWRES", sockThread.getTermRunInfo().getAllDoorProp().size());
			
			// Both lists go as Serializable extras like the door records.
			myIntent.putExtra("DOORCTRL", arrCtrl);
			myIntent.putExtra("DOORPROP", arrProp);
			sendBroadcast(myIntent);
			bResult = true;
		}
		return bResult;
	}
	
	// 再定义头部句柄，用于发送消息后操作
	private Handler hndService = new Handler() {
		// Each case maps a command code from JWXmlCmd to a broadcast; arg1 holds a result code and
		// obj holds a payload object whose type depends on the code.
		@Override
		public void handleMessage(Message msg) {
			// The codes fall into groups: socket and login state, load progress, live status
			// updates, alarms, command results, door records, and codes that are ignored.
			switch (msg.what) {
			// The socket status code in arg1 goes to the terminal screen unchanged.
			case JWXmlCmd.msgMYSOCKET:
				// 构造Intent
				Intent myIntent = new Intent();
				myIntent.setAction("android.intent.action.JWTERM_BROADCAST");
				myIntent.putExtra("JWMSG", BroadcastMsg.MSG_MYSOCKET);
				myIntent.putExtra("JWRES", msg.arg1);
				sendBroadcast(myIntent);
				break;
			// Only a drop from logged-in to failed counts as a lost session: a notice by reason
			// plus USEROFFLINE to the main screen with the result code. Any other pair (first
			// success, first failure, or success again) updates the flag and answers the login
			// screen.
			case JWXmlCmd.webCMDCONNECT:
				// 服务获取登陆动作实现
				boolean bOk = msg.arg1 == JWXmlResult.xmlRESSUCC;
				
				// 如果服务原先连接成功，现在连接失败，则是异常重连
				if (bLoginOk && !bOk) {
					// 重新设置登陆标志
					bLoginOk = bOk;
					
					// 首先发送通知
					if (msg.arg1 == JWXmlResult.xmlRESLOGINOTHER) {
						// Only three failure codes get a status-bar notice (logged in elsewhere,
						// retry error, old version); other codes still lead to the offline
						// broadcast.
						sendNotification(getResources().getString(
								R.string.titleaccostr_activity_dataservice),
								getResources()
										.getString(
												R.string.loginotherstr_activity_dataservice));
					} else if (msg.arg1 == JWXmlResult.xmlRESTRYERROR) {
						sendNotification(getResources().getString(
								R.string.titlenetstr_activity_dataservice),
								getResources()
										.getString(
												R.string.tryerrorstr_activity_dataservice));
					} else if (msg.arg1 == JWXmlResult.xmlRESOLDVERSION) {
						sendNotification(getResources().getString(
								R.string.titlenetstr_activity_dataservice),
								getResources()
										.getString(
												R.string.oldverstr_activity_dataservice));
					}
					
					// The offline broadcast goes out whatever the reason, carrying the raw result
					// code in "JWRES".
					Intent myItem = new Intent();
					myItem.setAction("android.intent.action.JWMONITER_BROADCAST");
					myItem.putExtra("JWMSG", BroadcastMsg.MSG_USEROFFLINE);
					myItem.putExtra("JWRES", msg.arg1);
					
					// 发送广播
					sendBroadcast(myItem);
				} else {
					// 重新设置登陆标志
					bLoginOk = bOk;
					
					// bLoginOk is set before the reply goes out, so a main-screen "login" query
					// that follows sees the new state.
					Intent myItem = new Intent();
					myItem.setAction("android.intent.action.JWLOGIN_BROADCAST");
					myItem.putExtra("JWMSG", BroadcastMsg.MSG_LOGINRESULT);
					myItem.putExtra("JWRES", msg.arg1);
					
					// 发送广播
					sendBroadcast(myItem);
				}
				
				break;
			// 加载进度
			case JWXmlCmd.webCMDCOMINFO:
				// Each loading step maps to a fixed percentage, 10 up to 99 in this order;
				// webCMDINITPARA first sends the terminal summary, so it is ready, and then 100.
				sendLoadBroadcast(10);
				break;
			case JWXmlCmd.webCMDEQUIPROP:
				sendLoadBroadcast(20);
				break;
			case JWXmlCmd.webCMDEQUICMD:
				sendLoadBroadcast(30);
				break;
			case JWXmlCmd.webCMDSNMPCMD:
				sendLoadBroadcast(40);
				break;
			case JWXmlCmd.webCMDEQUICONTRL:
				sendLoadBroadcast(50);
				break;
			case JWXmlCmd.webCMDEQUIPARA:
				sendLoadBroadcast(60);
				break;
			case JWXmlCmd.webCMDALARMGROUP:
				sendLoadBroadcast(70);
				break;
			case JWXmlCmd.webCMDALARMEVENT:
				sendLoadBroadcast(80);
				break;
			case JWXmlCmd.webCMDWORKTIME:
				sendLoadBroadcast(85);
				break;
			case JWXmlCmd.webCMDCTRLTIME:
				sendLoadBroadcast(90);
				break;
			case JWXmlCmd.webCMDLEDGERINFO:
				sendLoadBroadcast(95);
				break;
			case JWXmlCmd.webCMDTIMERINFO:
				sendLoadBroadcast(96);
				break;
			case JWXmlCmd.webCMDDOORCTRLINFO:
				sendLoadBroadcast(97);
				break;
			case JWXmlCmd.webCMDDOOREQUIINFO:
				sendLoadBroadcast(98);
				break;
			case JWXmlCmd.webCMDANALYINFO:
				sendLoadBroadcast(99);
				break;
			case JWXmlCmd.webCMDINITPARA:
				// 服务初始化完成,通过广播提醒表示服务初始化完成
				sendTermBroadcast();
				
				// 广播进度
				sendLoadBroadcast(100);
				break;
			// A system status update just sends the terminal summary again, which resends the
			// counts and connection state.
			case JWXmlCmd.webCMDSYSTEMSTATUS:
				// 首页刷新信息
				sendTermBroadcast();
				break;
			case JWXmlCmd.webCMDEQUISTATUS:
				// 设备信息更新
				JWEquiStatus equiStatus = (JWEquiStatus) msg.obj;
				// 构造Intent
				Intent myEqui = new Intent();
				// The changed equipment's id and status come from the message, but the totals are
				// counted again from the whole map. They stay at 0 before the terminal has
				// initialised.
				myEqui.setAction("android.intent.action.JWEQUI_BROADCAST");
				myEqui.putExtra("JWMSG", BroadcastMsg.MSG_EQUISTATUS);
				myEqui.putExtra("JWRES", 0);
				
				// 填充数据
				myEqui.putExtra("EQUIID", equiStatus.getEquiID());
				myEqui.putExtra("EQUISTATUS", equiStatus.getStatus());
				// 总计信息
				int nEquiSize = 0, nEquiAlarm = 0, nEquiWarn = 0, nEquiStop = 0;
				// Uses the same status counting as sendTermBroadcast: 1 alarm, 2 warn, 3 or
				// unknown stop.
				if (1 == sockThread.getTermRunInfo().getTermInitStatus()) {
					nEquiSize = sockThread.getTermRunInfo()
							.getAllEquiInfoMap().size();

					Set<Entry<String, JWEquiRunInfo>> equiRunSet = sockThread
							.getTermRunInfo().getAllEquiInfoMap().entrySet();
					Iterator<Entry<String, JWEquiRunInfo>> equiRunIt = equiRunSet
							.iterator();
					while (equiRunIt.hasNext()) {
						// 取得键值对
						Entry<String, JWEquiRunInfo> enTryEquiRun = equiRunIt
								.next();
						
						// 判断status
						switch (enTryEquiRun.getValue().getEquiStatus()) {
						case 0:
							break;
						case 1:
							nEquiAlarm++;
							break;
						case 2:
							nEquiWarn++;
							break;
						case 3:
							nEquiStop++;
							break;
						default:
							nEquiStop++;
							break;
						}
					}
				}
				
				myEqui.putExtra("EQUISIZE", Integer.toString(nEquiSize));
				myEqui.putExtra("EQUIALARM", Integer.toString(nEquiAlarm));
				myEqui.putExtra("EQUIWARN", Integer.toString(nEquiWarn));
				myEqui.putExtra("EQUISTOP", Integer.toString(nEquiStop));
				sendBroadcast(myEqui);
				break;
			case JWXmlCmd.webCMDANALYDATA:
				// 设备参数值信息更新
				JWParaRunInfo paraRunInfo = (JWParaRunInfo) msg.obj;
				// 构造Intent
				Intent myPara = new Intent();
				// Forwards one parameter's id, status and value; receivers keep only what matches
				// the parameter they show.
				myPara.setAction("android.intent.action.JWPARA_BROADCAST");
				myPara.putExtra("JWMSG", BroadcastMsg.MSG_PARASTATUS);
				myPara.putExtra("JWRES", 0);
				
				// 填充数据
				myPara.putExtra("PARAID", paraRunInfo.getParaID());
				myPara.putExtra("PARASTATUS", paraRunInfo.getNowStatus());
				myPara.putExtra("PARAVALUE", paraRunInfo.getParaValue());
				sendBroadcast(myPara);
				break;
			// Local alerts happen only for event type 0; every type is still broadcast with its
			// type in "JWRES", and the alarm count follows.
			case JWXmlCmd.webCMDALARMMESG:
				// 告警信息命令更新
				JWEquiAlarmDlgMsg alarmDlgMsg = (JWEquiAlarmDlgMsg) msg.obj;
				// 事件发生才弹出提醒信息
				switch (alarmDlgMsg.getEventType()) {
				// 事件发生
				case 0:
					// The three preferences each default to true, so sound, vibration and the
					// status-bar notice are all on until turned off.
					if (spConfig.getBoolean("ALARM_CHECKMEDIA", true)) {
						// 播放音乐
						try {
							// A stopped MediaPlayer must be prepared again before start, hence
							// stop, then prepare, then start; this also restarts a sound that is
							// still playing.
							mPlayer.stop();
							mPlayer.prepare();
							mPlayer.start();
						} catch (IllegalStateException e) {
							Log.e(TAG, "MediaPlayer 播放例外！");
							e.printStackTrace();
						} catch (Exception e) {
							Log.e(TAG, "MediaPlayer 播放例外！");
							e.printStackTrace();
						}
					}

					// 震动模式
					if (spConfig.getBoolean("ALARM_CHECKVIBRATE", true)) {
						// Same timing as the notification pattern: wait 2000 ms, then buzz and
						// pause in turn; -1 plays it once.
						long[] pattern = {2000,100,1000,500,500,1000};
						try {
							// 指定震动方式，-1表示不重复
							mVibrator.vibrate(pattern ,-1);
						} catch (Exception e) {
							Log.e(TAG, "Vibrator 播放例外！");
							e.printStackTrace();
						}
					}
					
					// 状态栏提示发生告警
					if (spConfig.getBoolean("ALARM_CHECKSTATUS", true)) {
						// 发送通知提示
						try {
							// This notice sets no default sound, since the alarm sound comes from
							// mPlayer; it posts as id 1, which onDestroy cancels.
							Notification notification = new Notification(R.drawable.icon,
									getResources().getString(R.string.titlealarmstr_activity_dataservice),
									System.currentTimeMillis());

							notification.defaults |= Notification.DEFAULT_LIGHTS;	// 默认闪光
							notification.flags |= Notification.FLAG_AUTO_CANCEL;	// 设为可清除
							notification.flags |= Notification.FLAG_INSISTENT;
							
							// 点击通知时打开主界面
							Intent it = new Intent(DataService.this, com.example.jwmonitor.MainActivity.class);
							it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
							PendingIntent pi = PendingIntent.getActivity(DataService.this, R.string.app_name, 
									it, PendingIntent.FLAG_UPDATE_CURRENT);
							
							// The title gets the event id in brackets and the event name becomes
							// the text, so the title reads "<alarm title>[<id>]".
							notification.setLatestEventInfo(getApplicationContext(), 
									getResources().getString(R.string.titlealarmstr_activity_dataservice)+
										"["+alarmDlgMsg.getEventID()+"]", 
									alarmDlgMsg.getEventName(), pi);

							// 发送通知栏通知
							mNotiManager.notify(1, notification);
						} catch (Exception e) {
							Log.e(TAG, "mNotiManager 播放例外！");
							e.printStackTrace();
						}
					}
					break;
				default:
					break;
				}
				// 构造Intent
				Intent myAlarm = new Intent();
				// The full alarm goes to the main screen as XML in "ALARMXML".
				myAlarm.setAction("android.intent.action.JWMONITER_BROADCAST");
				myAlarm.putExtra("JWMSG", BroadcastMsg.MSG_EQUIALARM);
				myAlarm.putExtra("JWRES", alarmDlgMsg.getEventType());
				
				// 填充数据
				myAlarm.putExtra("ALARMXML", alarmDlgMsg.getXml());

				sendBroadcast(myAlarm);

				// 告警计数广播
				sendAlarmCountBroadcast();
				break;
			// The password, control and door results all turn arg1 into 1 for success and 0 for
			// any other code.
			case JWXmlCmd.webCMDUPDATEUSERPSWD:
				// 结果确认广播
				boolean bCheck = msg.arg1 == JWXmlResult.xmlRESSUCC;
				// 构造Intent
				Intent cAlarm = new Intent();
				cAlarm.setAction("android.intent.action.JWMONITER_BROADCAST");
				cAlarm.putExtra("JWMSG", BroadcastMsg.MSG_UPDATEPSWD);
				cAlarm.putExtra("JWRES", bCheck?1:0);

				sendBroadcast(cAlarm);
				break;
			case JWXmlCmd.webCMDEQUICTRLCMD:
				// 结果确认广播
				boolean bCtrlCheck = msg.arg1 == JWXmlResult.xmlRESSUCC;
				// 构造Intent
				Intent ctrlItem = new Intent();
				ctrlItem.setAction("android.intent.action.JWMONITER_BROADCAST");
				ctrlItem.putExtra("JWMSG", BroadcastMsg.MSG_SENDCTRL);
				ctrlItem.putExtra("JWRES", bCtrlCheck?1:0);

				sendBroadcast(ctrlItem);
				break;
			case JWXmlCmd.webCMDDOOROPENCMD:
				// 结果确认广播
				boolean bDoorCmd = msg.arg1 == JWXmlResult.xmlRESSUCC;
				// 构造Intent
				Intent cmdItem = new Intent();
				cmdItem.setAction("android.intent.action.JWMONITER_BROADCAST");
				cmdItem.putExtra("JWMSG", BroadcastMsg.MSG_SENDDOOR);
				cmdItem.putExtra("JWRES", bDoorCmd?1:0);

				sendBroadcast(cmdItem);
				break;
			case JWXmlCmd.webCMDDOORCARDRCD:
				// Door card records go out one at a time; "JWRES" is always 1 and the record
				// object is the extra.
				JWDoorManRecord record = (JWDoorManRecord) msg.obj;
	
				// 构造Intent
				Intent doorRaw = new Intent();
				doorRaw.setAction("android.intent.action.JWDOOR_BROADCAST");
				doorRaw.putExtra("JWMSG", BroadcastMsg.MSG_DOORRECORD);
				doorRaw.putExtra("JWRES", 1);
	
				// 填充数据
				doorRaw.putExtra("DOORRECORD", record);
	
				sendBroadcast(doorRaw);
				break;
			// 以下消息不做处理
			case JWXmlCmd.webCMDDEFAULT:
			// These codes are known and need no broadcast.
			case JWXmlCmd.webCMDTOPDLGMSG:
			case JWXmlCmd.webCMDCOMWARNMSG:
			case JWXmlCmd.webCMDSHIELDALARM:
			case JWXmlCmd.webCMDCHECKALARM:
			case JWXmlCmd.webCMDCLEARALARM:
			case JWXmlCmd.webCMDCONFIGSWITCH:
			case JWXmlCmd.webCMDCONFIGEMAIL:
			case JWXmlCmd.webCMDCONFIGLIGHT:
			case JWXmlCmd.webCMDCONFIGMOBILE:
			case JWXmlCmd.webCMDCONFIGPHONE:
			case JWXmlCmd.webCMDCONFIGREPORT:
			case JWXmlCmd.webCMDSENDCTRLCMD:
				break;
			// 错误消息类型，默认情况打印提示
			default:
				// Any code not listed above is only logged with its number.
				Log.e(TAG, "没有此命令的解析方法,命令值:" + msg.what);
				break;
			}
		}
	};
}

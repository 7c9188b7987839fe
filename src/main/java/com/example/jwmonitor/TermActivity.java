/*
 * Shows a terminal monitoring dashboard whose contents arrive only as broadcasts, mostly from
 * DataService. onCreate binds the views, registers DataServiceReceiver for the JWTERM and JWEQUI
 * actions, and shows the progress bar. onResume starts DataService until the first MSG_TERMINFO
 * reply sets mIsLoadData. The receiver then fills the fields, reveals the layouts, and drives two
 * pieces of shared state: the alarm-count blink timer pair (tmAlarmCount, tmTaskAlarm) and the
 * mIsWelcome warning-animation flag. Clicks do not change this screen; they send JWMONITER
 * broadcasts asking for another view, and onDestroy unregisters the receiver and stops the blink
 * timer.
 */
package com.example.jwmonitor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class TermActivity extends Activity 
{

	//物件
	private DataServiceReceiver mRecevier = new DataServiceReceiver();	//广播接收器
	
	private LinearLayout layWelcome = null;					//Welcome页面
	private LinearLayout layBottom = null;					//监控页面
		
	private TextView txtEquiSize = null;					//终端机房
	private TextView txtEquiAlarm = null;					//终端机房报警	
	private TextView txtEquiWarn = null;					//终端机房报警预警
	private TextView txtEquiStop = null;					//终端机房报警停用
	private TextView txtEquiLeft  = null;					//机房设备：标题
	private TextView txtEquiCent1 = null;					//机房设备：第一列ABC……
	private TextView txtEquiCent2 = null;					//机房设备：第二列数量
	private TextView txtEquiRight= null;					//机房设备：第三列数量
	private TextView txtTermStatus = null;					//终端状态
	private TextView txtTermNet = null;						//通讯状态
	private TextView txtConnTime = null;					//在线时间
	private TextView txtAlarmCount = null;					//报警数量
	
	private TextView txtWelcome = null;						//欢迎
	private ImageView imgWelcome = null;					//连接等待图片
	
	private ProgressBar barLoading = null;					//滚动条
		
	/**
	 * Becomes true on the first MSG_TERMINFO reply; while it stays false, every onResume starts
	 * DataService again.
	 */
	private boolean mIsLoadData = false;					//是否加载了数据
	/**
	 * True while the connection warning animation runs, so repeated MSG_MYSOCKET notices with the
	 * same result neither restart nor stop the animation twice.
	 */
	private boolean mIsWelcome = false;						//是否正在欢迎
	/**
	 * tmAlarmCount and tmTaskAlarm are both non-null only while the count blinks; setAlarmCount
	 * nulls both on a zero count, because a cancelled Timer or TimerTask cannot be scheduled
	 * again.
	 */
	private Timer tmAlarmCount = null;						//报警数闪烁
	private TimerTask tmTaskAlarm = null;					//任务

	private static final String TAG = "TermActivity";		//日志Tag

	//创建
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term);
        Log.d(TAG,"onCreate");
                
        //绑定空间
        layWelcome = (LinearLayout)findViewById(R.id.laywelcome);
        layBottom = (LinearLayout)findViewById(R.id.laybottom);
        txtEquiSize = (TextView)findViewById(R.id.txtequisize);
        txtEquiAlarm = (TextView)findViewById(R.id.txtequialarm);
        txtEquiWarn = (TextView)findViewById(R.id.txtequiwarn);
        txtEquiStop = (TextView)findViewById(R.id.txtequistop);
        txtEquiLeft = (TextView)findViewById(R.id.txtequileft);
        txtEquiCent1 = (TextView)findViewById(R.id.txtequicent1);
        txtEquiCent2 = (TextView)findViewById(R.id.txtequicent2);
        txtEquiRight = (TextView)findViewById(R.id.txtequiright);
        txtTermStatus = (TextView)findViewById(R.id.txttermstatus);
        txtTermNet = (TextView)findViewById(R.id.txttermnet);
        txtConnTime = (TextView)findViewById(R.id.txtconntime);
        txtAlarmCount = (TextView)findViewById(R.id.txtalarmcount);
             
        txtWelcome = (TextView)findViewById(R.id.txtwelcome);        
        imgWelcome = (ImageView)findViewById(R.id.imgwelcome);
        
        barLoading = (ProgressBar)findViewById(R.id.barloading);
        
        //初始化界面
        txtEquiSize.setText("");
        // These fields stay blank until a MSG_TERMINFO broadcast carries values for them.
        txtTermStatus.setText("");
        txtTermNet.setText("");
        txtConnTime.setText("");
        txtAlarmCount.setText("");
        
        txtWelcome.setText("移动智能监控系统");        
        imgWelcome.setBackgroundResource(R.drawable.welcome);
        
        // Both flags start false, so the first onResume starts the service and the first
        // MSG_MYSOCKET with result 0 starts the animation.
        mIsLoadData = false;
        mIsWelcome = false;
        //设置文本框下划线
        txtEquiSize.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Each of the eight equipment text views is underlined to look like a link, and each one
        // calls showEquiView, so a tap anywhere in the equipment area asks for the same equipment
        // view.
        txtEquiSize.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View v) 
			{
				showEquiView();
			}
		});
        
        txtEquiAlarm.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtEquiAlarm.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View v) 
			{
				showEquiView();
			}
		});
        
        txtEquiWarn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtEquiWarn.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View v) 
			{
				showEquiView();
			}
		});
        
        txtEquiStop.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtEquiStop.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View v) 
			{
				showEquiView();
			}
		});
        
        txtEquiLeft.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtEquiLeft.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View v) 
			{
				showEquiView();
			}
		});
        
        txtEquiCent1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtEquiCent1.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View v) 
			{
				showEquiView();
			}
		});
        
        txtEquiCent2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtEquiCent2.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View v) 
			{
				showEquiView();
			}
		});
        
        txtEquiRight.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtEquiRight.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View v) 
			{
				showEquiView();
			}
		});
                
        // The alarm count asks for the "alarm" view instead of "equi", using the same message
        // layout as showEquiView.
        txtAlarmCount.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtAlarmCount.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View v) 
			{
				// JWMONITER is not in this activity's own filter, so this request never reaches
				// DataServiceReceiver.
				Intent myIntent = new Intent();
				myIntent.setAction("android.intent.action.JWMONITER_BROADCAST");
				myIntent.putExtra("JWMSG", BroadcastMsg.MSG_SHOWVIEW);
				myIntent.putExtra("JWRES", 0);
				myIntent.putExtra("SHOWVIEW", "alarm");
				sendBroadcast(myIntent);
			}
		});
        
        //注册广播服务
        IntentFilter filter = new IntentFilter();
        // Only these two actions are handled below, and the permission argument means only senders
        // holding JW_PERMISSION can deliver them.
        filter.addAction("android.intent.action.JWTERM_BROADCAST");
        filter.addAction("android.intent.action.JWEQUI_BROADCAST");
        registerReceiver(mRecevier, filter, BroadcastMsg.JW_PERMISSION, null);

        //设置是否显示
        setVisiable(false);
    }
    
    //选项菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_term, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }
    
    //选项菜单打开事件
    @Override
    public boolean onMenuOpened(int featureId, Menu menu)
    {
    	//发送广播消息到Service(对菜单标题进行更新)
    	Intent myIntent = new Intent();
    	// Each time a menu opens, a MSG_MAINMENU broadcast asks for the menu titles to be
    	// refreshed.
    	myIntent.setAction("android.intent.action.JWMONITER_BROADCAST");	
    	myIntent.putExtra("JWMSG", BroadcastMsg.MSG_MAINMENU);
    	myIntent.putExtra("JWRES", 0);
    	sendBroadcast(myIntent);
		
    	return false;
    }
    
    //启动
    @Override
	protected void onStart()
	{
		super.onStart();
		Log.d(TAG,"onStart");
	}
	
	//恢复
	@Override
	protected void onResume()
	{		
		super.onResume();
		Log.d(TAG,"onResume");
			
		//启动Service加载终端信息
		if(!mIsLoadData)
		{
			// STARTCLASS names this activity as the requester; if DataService is already running,
			// startService delivers another start request rather than creating a second instance.
			Intent intService = new Intent(this,DataService.class);
			intService.putExtra("STARTCLASS", "com.example.jwmonitor.TermActivity");
	        startService(intService);
		}
	}
	
	//暂停
	@Override
	protected void onPause() 
	{
		super.onPause();
		Log.d(TAG,"onPause");
	}

	//停止
	@Override
	protected void onStop()
	{
		super.onStop();
		Log.d(TAG,"onStop");
	}

	//销毁
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Log.d(TAG,"onDestroy");
		
		//取消广播注册
		unregisterReceiver(mRecevier);
		
		//关闭报警数闪烁定时器
		if(tmAlarmCount != null)
		{
			// Cancelling stops further runOnUiThread posts from the blink task after the views are
			// destroyed; tmTaskAlarm dies with its Timer.
			tmAlarmCount.cancel();
		}
	}
	
	//显示机房View
	private void showEquiView()
	{
		// Same SHOWVIEW message as the alarm-count click, but with "equi" as the requested view.
		Intent myIntent = new Intent();
		myIntent.setAction("android.intent.action.JWMONITER_BROADCAST");
		myIntent.putExtra("JWMSG", BroadcastMsg.MSG_SHOWVIEW);
		myIntent.putExtra("JWRES", 0);
		myIntent.putExtra("SHOWVIEW", "equi");
		sendBroadcast(myIntent);
	}
	
	//设置是否显示
	public void setVisiable(boolean bVisiable)
	{
		// true hides the progress bar and shows both layouts, and false does the reverse;
		// INVISIBLE keeps the layouts' space, so the screen does not reflow when data arrives.
		if(bVisiable)
		{
			barLoading.setVisibility(View.GONE);
			layWelcome.setVisibility(View.VISIBLE);
			layBottom.setVisibility(View.VISIBLE);
		}
		else
		{
			barLoading.setVisibility(View.VISIBLE);
			layWelcome.setVisibility(View.INVISIBLE);
			layBottom.setVisibility(View.INVISIBLE);
		}
	}

	//设置报警个数
	private void setAlarmCount(int nAlarmCount)
	{
		// The blink timer starts once, and later positive counts only replace the text. For the
		// counts 3, 5, 0: 3 creates the task and timer, 5 only sets the text to "5", and 0 cancels
		// both and shows a green "0".
		if(nAlarmCount > 0)
		{
			//报警数闪烁处理
			if(tmTaskAlarm == null)
			{
				tmTaskAlarm = new TimerTask()
				{
					// Toggled on each tick, so ticks alternate transparent and red. With a 500 ms
					// period the count vanishes and reappears once a second; the flag is read and
					// written only inside the UI-thread Runnable.
					boolean bChange = true; 					        	
					public void run() 
					{
						//UI线程
						runOnUiThread(new Runnable()
						{
							 public void run()  
							 {
								 txtAlarmCount.setTextColor(bChange?Color.TRANSPARENT:Color.RED);
						         bChange = !bChange;
							 }
						});
					}
				};
			}
			
			// The 1 ms delay makes the first blink almost immediate.
			if(tmAlarmCount == null)
			{
				//启动报警数闪烁计时器
		    	tmAlarmCount = new Timer();
		    	//每500毫秒执行一次
		    	tmAlarmCount.schedule(tmTaskAlarm,1,500);
			}
			
			txtAlarmCount.setText(Integer.toString(nAlarmCount));
		}
		else
		{
			// Both references are cleared after cancelling, so the next positive count builds a
			// fresh Timer and task.
			if(tmAlarmCount != null)
			{
				//关闭定时器
				tmAlarmCount.cancel();
				tmAlarmCount = null;
			}
			
			if(tmTaskAlarm != null)
			{
				//关闭定时器
				tmTaskAlarm.cancel();
				tmTaskAlarm = null;
			}

			// The zero state is always green, which also replaces whatever colour the last blink
			// tick left.
			txtAlarmCount.setText("0");	
			txtAlarmCount.setTextColor(Color.GREEN);
		}
	}
	
	//广播接收器
	private class DataServiceReceiver extends BroadcastReceiver 
	{
		@Override
		public void onReceive(Context context, Intent intent) 
		{
			//接收显示终端信息广播
			if(intent.getAction().equals("android.intent.action.JWTERM_BROADCAST"))
			{
				// The result code matters only to MSG_MYSOCKET below.
				int nResult = intent.getIntExtra("JWRES", BroadcastMsg.RES_DEFAULT);
				switch(intent.getIntExtra("JWMSG", BroadcastMsg.MSG_DEFAULT))
				{
				case BroadcastMsg.MSG_TERMINFO:	//请求更新机房、终端报警信息及通讯状态回复
					// Set first, so later resumes do not start DataService again even if this
					// broadcast carries no fields.
					mIsLoadData = true;
					
					Log.d(TAG,"收到更新机房信息！");				
					
					//机房域
					String strEuqiSize = intent.getStringExtra("EQUISIZE");
					// Each text field changes only when its extra is present and non-empty;
					// otherwise the previous text and colour stay.
					if(strEuqiSize != null && strEuqiSize.length() > 0)	
					{
						txtEquiSize.setText(strEuqiSize);
						txtEquiSize.setTextColor(Color.GREEN);
					}
					

					String strEuqiAlarm = intent.getStringExtra("EQUIALARM");
					if(strEuqiAlarm != null && strEuqiAlarm.length() > 0)
					{
						txtEquiAlarm.setText(strEuqiAlarm);
						txtEquiAlarm.setTextColor(Color.RED);
					}
					

					String strEuqiWarn = intent.getStringExtra("EQUIWARN");
					if(strEuqiWarn != null && strEuqiWarn.length() > 0)
					{
						txtEquiWarn.setText(strEuqiWarn);
						// Warnings use the app's orange colour resource, while alarms are red and
						// stopped equipment is grey.
						txtEquiWarn.setTextColor(getResources().getColor(R.color.orange));
					}
					

					String strEuqiStop = intent.getStringExtra("EQUISTOP");
					if(strEuqiStop != null && strEuqiStop.length()> 0)
					{
						txtEquiStop.setText(strEuqiStop);
						txtEquiStop.setTextColor(Color.GRAY);
					}
								
					//终端状态域
					String strTermStatus  = intent.getStringExtra("TERMSTATUS");
					if(strTermStatus != null && strTermStatus.length() > 0)
					{
						// "1" shows as running in green; any other non-empty value, such as "0",
						// shows as stopped in red.
						if(strTermStatus.equals("1"))
						{
							txtTermStatus.setText("运行");
							txtTermStatus.setTextColor(Color.GREEN);
						}
						else
						{
							txtTermStatus.setText("停止");
							txtTermStatus.setTextColor(Color.RED);
						}
					}
					
					//通讯状态域
					String strTermNet = intent.getStringExtra("TERMNET");
					if(strTermNet != null && strTermNet.length() > 0)
					{
						if(strTermNet.equals("1"))
						{
							txtTermNet.setText("正常");
							txtTermNet.setTextColor(Color.GREEN);
						}
						else
						{
							txtTermNet.setText("断线");
							txtTermNet.setTextColor(Color.RED);
						}
					}
					
					//通讯时间域
					String strConnTime = intent.getStringExtra("CONNTIME");
					if(strConnTime != null && strConnTime.length() > 0)
					{
						txtConnTime.setText(strConnTime);
						txtConnTime.setTextColor(Color.GREEN);
					}
					
					//报警域
					int nAlarmCount = intent.getIntExtra("ALARMCOUNT", 0);
					setAlarmCount(nAlarmCount);
					
					//欢迎域
					String strWelcome = intent.getStringExtra("WELCOME");
					if(strWelcome != null && strWelcome.length() > 0)
					{
						txtWelcome.setText(strWelcome);
					}
					
					//是否显示Welcome
					String strSockStatus = intent.getStringExtra("SOCKSTATUS");
					// A missing SOCKSTATUS leaves the colours alone. A value other than "1" shows
					// the error text and greys every field, overriding the colours set just above;
					// if the count is positive, the running blink task still paints the count
					// transparent or red on later ticks.
					if(strSockStatus != null && !strSockStatus.equals("1"))
					{
						txtWelcome.setText(getResources().getString(R.string.lbwelerro_activity_term));
						txtEquiSize.setTextColor(Color.GRAY);
						txtEquiAlarm.setTextColor(Color.GRAY);
						txtEquiWarn.setTextColor(Color.GRAY);
						txtEquiStop.setTextColor(Color.GRAY);
						txtTermStatus.setTextColor(Color.GRAY);
						txtTermNet.setTextColor(Color.GRAY);
						txtConnTime.setTextColor(Color.GRAY);
						txtAlarmCount.setTextColor(Color.GRAY);
						txtWelcome.setTextColor(Color.GRAY);
					}
					
					//使主界面可见	
					setVisiable(true);
					
					// Only this message reveals the layouts, so until it arrives the progress bar
					// stays on screen.
					break;
				case BroadcastMsg.MSG_MYSOCKET:	//非常状态通知
					// Result 0 enters the warning state and any other result leaves it; the
					// mIsWelcome checks make each change happen once per transition.
					if(nResult == 0)
					{
						if(!mIsWelcome)
						{
							mIsWelcome = true;

							//发送警告信息
							txtWelcome.setText(getResources().getString(R.string.lbwelerro_activity_term));
							
							//更新颜色灰
							txtEquiSize.setTextColor(Color.GRAY);
							txtEquiAlarm.setTextColor(Color.GRAY);
							txtEquiWarn.setTextColor(Color.GRAY);
							txtEquiStop.setTextColor(Color.GRAY);
							txtTermStatus.setTextColor(Color.GRAY);
							txtTermNet.setTextColor(Color.GRAY);
							txtConnTime.setTextColor(Color.GRAY);
							txtAlarmCount.setTextColor(Color.GRAY);
							txtWelcome.setTextColor(Color.GRAY);
							
							//Welcome动画
							imgWelcome.setBackgroundResource(R.drawable.welitem);
							// The cast requires R.drawable.welitem to load as an
							// AnimationDrawable; any other drawable type throws ClassCastException
							// here.
							AnimationDrawable aniWelcome = (AnimationDrawable)imgWelcome.getBackground();
							aniWelcome.start();
						}
					}
					else
					{
						if(mIsWelcome)
						{
							mIsWelcome = false;
							//关闭Welcome动画
							AnimationDrawable aniWelcome = (AnimationDrawable)imgWelcome.getBackground();
							aniWelcome.stop();
							
							//更新颜色
							txtWelcome.setTextColor(Color.BLACK);
							imgWelcome.setBackgroundResource(R.drawable.welcome);
						}
					}
					
					break;
				case BroadcastMsg.MSG_ALARMCOUNT:	//发送报警数
					// A standalone count update follows the same blink rules as the count inside
					// MSG_TERMINFO, with 0 as the default.
					int nCount = intent.getIntExtra("ALARMCOUNT", 0);
					setAlarmCount(nCount);
					break;
				}
			}
			//接收显示机房信息广播
			else if(intent.getAction().equals("android.intent.action.JWEQUI_BROADCAST"))
			{
				// Equipment broadcasts update only the four count fields; they change neither
				// mIsLoadData nor visibility, so they cannot reveal the screen.
				switch(intent.getIntExtra("JWMSG", BroadcastMsg.MSG_DEFAULT))
				{
				case BroadcastMsg.MSG_EQUISTATUS:	//机房信息列表显示
																								
					//机房域
					String strEuqiSize = intent.getStringExtra("EQUISIZE");
					if(strEuqiSize != null && strEuqiSize.length() > 0)	
					{
						txtEquiSize.setText(strEuqiSize);
						txtEquiSize.setTextColor(Color.GREEN);
					}
					
					String strEuqiAlarm = intent.getStringExtra("EQUIALARM");
					if(strEuqiAlarm != null && strEuqiAlarm.length() > 0)
					{
						txtEquiAlarm.setText(strEuqiAlarm);
						txtEquiAlarm.setTextColor(Color.RED);
					}

					String strEuqiWarn = intent.getStringExtra("EQUIWARN");
					if(strEuqiWarn != null && strEuqiWarn.length() > 0)
					{
						txtEquiWarn.setText(strEuqiWarn);
						txtEquiWarn.setTextColor(getResources().getColor(R.color.orange));
					}
					
					String strEuqiStop = intent.getStringExtra("EQUISTOP");
					if(strEuqiStop != null && strEuqiStop.length()> 0)
					{
						txtEquiStop.setText(strEuqiStop);
						txtEquiStop.setTextColor(Color.GRAY);
					}
					
					break;
					
				}
			}
		}
	}
}

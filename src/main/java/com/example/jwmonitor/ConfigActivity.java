/*
 * Shows five on/off switches drawn as ImageViews and keeps each one's state in the private
 * "SYSCONFIG" shared preferences, under its own ALARM_CHECK key. Each switch has three fields: a
 * boolean that mirrors its state, a pressed flag and a start X. A touch listener turns a
 * horizontal swipe, or a tap on one side of the switch, into an on or off change, and a click
 * listener flips the state. Every change is written at once with commit, so nothing has to be
 * saved later in the lifecycle. onCreate must run first to open the preferences and find the
 * views; onStart then reads the stored values back and redraws all five backgrounds.
 */
package com.example.jwmonitor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ConfigActivity extends Activity {
	private final static String TAG = "ConfigActivity";
	
	private ImageView imgCheckMedia;
	private ImageView imgCheckVibrate;
	private ImageView imgCheckStatus;
	private ImageView imgCheckAutoRun;
	private ImageView imgCheckSensor;
	
	/**
	 * Current on/off state of each switch. These initial values are replaced in onStart from the
	 * stored preferences before the user can touch anything.
	 */
	private boolean bMedia = true;
	private boolean bVibrate = true;
	private boolean bStatus = true;
	private boolean bAutoRun = true;
	private boolean bSensor = true;
	
	/**
	 * Set on ACTION_DOWN and cleared on ACTION_UP or on any other non-move action. An UP therefore
	 * only counts when it ends a press that began on the same switch.
	 */
	private boolean bMediaDown = false;
	private boolean bVibrateDown = false;
	private boolean bStatusDown = false;
	private boolean bAutoRunDown = false;
	private boolean bSensorDown = false;
	
	/**
	 * X position, in the switch's own coordinates, where the current press began. It is compared
	 * with the UP position to tell a swipe from a tap.
	 */
	private float fMediaStart = 0;
	private float fVibrateStart = 0;
	private float fStatusStart = 0;
	private float fAutoRunStart = 0;
	private float fSensorStart = 0;
	
	/**
	 * Opened in onCreate and shared by every listener and by onStart.
	 */
	private SharedPreferences spConfig;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_config);
		
		Log.d(TAG, "onCreate");
		
		// MODE_PRIVATE limits the preference file to this app. Every key below lives in this one
		// file.
		spConfig = getSharedPreferences("SYSCONFIG", MODE_PRIVATE);
		
		imgCheckMedia = (ImageView)findViewById(R.id.checkmedia);
		// Flips the media state, redraws the background and saves the new value under
		// ALARM_CHECKMEDIA. The other four click listeners follow the same pattern, each with its
		// own field and key.
		imgCheckMedia.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bMedia = !bMedia;
				imgCheckMedia.setBackgroundResource(bMedia ? R.drawable.btnon : R.drawable.btnoff);	

				// commit writes to storage before returning, so the value is kept even if the
				// activity is killed right afterwards.
				Editor edt = spConfig.edit();
				edt.putBoolean("ALARM_CHECKMEDIA", bMedia);
				edt.commit();
			}
		});
		
		// Turns a press-and-release into an on/off choice from the horizontal distance travelled.
		// For a release at the same point, the choice depends on where that point lies. Always
		// returns true, so this listener takes the whole gesture.
		imgCheckMedia.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Masking drops the pointer index, so secondary-pointer actions such as
				// ACTION_POINTER_DOWN reach the default branch and cancel the pending press.
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					bMediaDown = true;
					fMediaStart = event.getX();
					Log.e(TAG, "ACTION_DOWN:" + event.getX());
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					if(bMediaDown){
						bMediaDown = false;
						// A move right of more than 50 px means off; for example, down at 20 and
						// up at 90 gives 70 > 50. A release exactly at the start point also means
						// off when that point is at x 100 or beyond, as with a tap at 120. The tap
						// test uses exact float equality, so a small drift counts neither as a tap
						// nor, under 50 px, as a swipe.
						if(event.getX() - fMediaStart > 50 || (fMediaStart == event.getX() && fMediaStart >= 100)){
							Log.e(TAG, "setOnTouchListener to right");
							// Only a switch that is on changes. Swiping right on a switch that is
							// already off leaves it and the stored value alone.
							if(bMedia){
								//变成关，滑动到右边
								bMedia = false;
								imgCheckMedia.setBackgroundResource(R.drawable.btnoff);
								
								Editor edt = spConfig.edit();
								edt.putBoolean("ALARM_CHECKMEDIA", bMedia);
								edt.commit();
							}
						}
						else if(fMediaStart - event.getX() > 50 || (fMediaStart == event.getX() && fMediaStart <= 50)){
							Log.e(TAG, "setOnTouchListener to left");
							if(!bMedia){
								//由关变成开，滑动到左边
								bMedia = true;
								imgCheckMedia.setBackgroundResource(R.drawable.btnon);

								Editor edt = spConfig.edit();
								edt.putBoolean("ALARM_CHECKMEDIA", bMedia);
								edt.commit();
							}
						}
					}
					break;
				// Covers ACTION_CANCEL and multi-touch actions. The press is dropped here, so the
				// UP that follows is ignored.
				default:
					bMediaDown = false;
					break;
				}
				return true;
			}
		});
		
		imgCheckVibrate = (ImageView)findViewById(R.id.checkvibrate);
		imgCheckVibrate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bVibrate = !bVibrate;
				imgCheckVibrate.setBackgroundResource(bVibrate ? R.drawable.btnon : R.drawable.btnoff);
				
				Editor edt = spConfig.edit();
				edt.putBoolean("ALARM_CHECKVIBRATE", bVibrate);
				edt.commit();				
			}
		});
		
		// Same gesture rules as the media switch, applied to the vibrate state and the
		// ALARM_CHECKVIBRATE key.
		imgCheckVibrate.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					bVibrateDown = true;
					fVibrateStart = event.getX();
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					if(bVibrateDown){
						bVibrateDown = false;
						if(event.getX() - fVibrateStart > 50 || (fVibrateStart == event.getX() && fVibrateStart >= 100)){
							Log.e(TAG, "setOnTouchListener to right");
							if(bVibrate){
								//变成关，滑动到右边
								bVibrate = false;
								imgCheckVibrate.setBackgroundResource(R.drawable.btnoff);

								Editor edt = spConfig.edit();
								edt.putBoolean("ALARM_CHECKVIBRATE", bVibrate);
								edt.commit();
							}
						}
						else if(fVibrateStart - event.getX() > 50 || (fVibrateStart == event.getX() && fVibrateStart <= 50)){
							Log.e(TAG, "setOnTouchListener to left");
							if(!bVibrate){
								//由关变成开，滑动到左边
								bVibrate = true;
								imgCheckVibrate.setBackgroundResource(R.drawable.btnon);

								Editor edt = spConfig.edit();
								edt.putBoolean("ALARM_CHECKVIBRATE", bVibrate);
								edt.commit();
							}
						}
					}
					break;
				default:
					bVibrateDown = false;
					break;
				}
				return true;
			}
		});		
		
		imgCheckStatus = (ImageView)findViewById(R.id.checkstatus);
		imgCheckStatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bStatus = !bStatus;				
				imgCheckStatus.setBackgroundResource(bStatus ? R.drawable.btnon : R.drawable.btnoff);
				
				Editor edt = spConfig.edit();
				edt.putBoolean("ALARM_CHECKSTATUS", bStatus);
				edt.commit();				
			}
		});
		
		// Same gesture rules as the media switch, applied to the status state and the
		// ALARM_CHECKSTATUS key.
		imgCheckStatus.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					bStatusDown = true;
					fStatusStart = event.getX();
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					if(bStatusDown){
						bStatusDown = false;
						if(event.getX() - fStatusStart > 50 || (fStatusStart == event.getX() && fStatusStart >= 100)){
							Log.e(TAG, "setOnTouchListener to right");
							if(bStatus){
								//变成关，滑动到右边
								bStatus = false;
								imgCheckStatus.setBackgroundResource(R.drawable.btnoff);
								
								Editor edt = spConfig.edit();
								edt.putBoolean("ALARM_CHECKSTATUS", bStatus);
								edt.commit();
							}
						}
						else if(fStatusStart - event.getX() > 50 || (fStatusStart == event.getX() && fStatusStart <= 50)){
							Log.e(TAG, "setOnTouchListener to left");
							if(!bStatus){
								//由关变成开，滑动到左边
								bStatus = true;
								imgCheckStatus.setBackgroundResource(R.drawable.btnon);
								
								Editor edt = spConfig.edit();
								edt.putBoolean("ALARM_CHECKSTATUS", bStatus);
								edt.commit();
							}
						}
					}
					break;
				default:
					bStatusDown = false;
					break;
				}
				return true;
			}
		});
		
		imgCheckAutoRun = (ImageView)findViewById(R.id.checkautorun);
		imgCheckAutoRun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bAutoRun = !bAutoRun;				
				imgCheckAutoRun.setBackgroundResource(bAutoRun ? R.drawable.btnon : R.drawable.btnoff);
				
				Editor edt = spConfig.edit();
				edt.putBoolean("ALARM_CHECKAUTORUN", bAutoRun);
				edt.commit();	
			}
		});
		
		// Same gesture rules as the media switch, applied to the auto-run state and the
		// ALARM_CHECKAUTORUN key.
		imgCheckAutoRun.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					bAutoRunDown = true;
					fAutoRunStart = event.getX();
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					if(bAutoRunDown){
						bAutoRunDown = false;
						if(event.getX() - fAutoRunStart > 50 || (fAutoRunStart == event.getX() && fAutoRunStart >= 100)){
							Log.e(TAG, "setOnTouchListener to right");
							if(bAutoRun){
								//变成关，滑动到右边
								bAutoRun = false;
								imgCheckAutoRun.setBackgroundResource(R.drawable.btnoff);

								Editor edt = spConfig.edit();
								edt.putBoolean("ALARM_CHECKAUTORUN", bAutoRun);
								edt.commit();
							}
						}
						else if(fAutoRunStart - event.getX() > 50 || (fAutoRunStart == event.getX() && fAutoRunStart <= 50)){
							Log.e(TAG, "setOnTouchListener to left");
							if(!bAutoRun){
								//由关变成开，滑动到左边
								bAutoRun = true;
								imgCheckAutoRun.setBackgroundResource(R.drawable.btnon);

								Editor edt = spConfig.edit();
								edt.putBoolean("ALARM_CHECKAUTORUN", bAutoRun);
								edt.commit();
							}
						}
					}
					break;
				default:
					bAutoRunDown = false;
					break;
				}
				return true;
			}
		});
		
		imgCheckSensor = (ImageView)findViewById(R.id.checksensor);
		imgCheckSensor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bSensor = !bSensor;				
				imgCheckSensor.setBackgroundResource(bSensor ? R.drawable.btnon : R.drawable.btnoff);				
				
				Editor edt = spConfig.edit();
				edt.putBoolean("ALARM_CHECKSENSOR", bSensor);
				edt.commit();	
			}
		});
		
		// Same gesture rules as the media switch, applied to the sensor state and the
		// ALARM_CHECKSENSOR key.
		imgCheckSensor.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					bSensorDown = true;
					fSensorStart = event.getX();
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					if(bSensorDown){
						bSensorDown = false;
						if(event.getX() - fSensorStart > 50 || (fSensorStart == event.getX() && fSensorStart >= 100)){
							Log.e(TAG, "setOnTouchListener to right");
							if(bSensor){
								//变成关，滑动到右边
								bSensor = false;
								imgCheckSensor.setBackgroundResource(R.drawable.btnoff);

								Editor edt = spConfig.edit();
								edt.putBoolean("ALARM_CHECKSENSOR", bSensor);
								edt.commit();
							}
						}
						else if(fSensorStart - event.getX() > 50 || (fSensorStart == event.getX() && fSensorStart <= 50)){
							Log.e(TAG, "setOnTouchListener to left");
							if(!bSensor){
								//由关变成开，滑动到左边
								bSensor = true;
								imgCheckSensor.setBackgroundResource(R.drawable.btnon);

								Editor edt = spConfig.edit();
								edt.putBoolean("ALARM_CHECKSENSOR", bSensor);
								edt.commit();
							}
						}
					}
					break;
				default:
					bSensorDown = false;
					break;
				}
				return true;
			}
		});
		

		// Resets all in-memory state after the listeners are attached. The real states come from
		// the preferences in onStart, which the lifecycle always runs after onCreate.
		bMedia = true;
		bVibrate = true;
		bStatus = true;
		bAutoRun = true;
		bSensor = true;
		
		bMediaDown = false;
		bVibrateDown = false;
		bStatusDown = false;
		bAutoRunDown = false;
		bSensorDown = false;
		
		fMediaStart = 0;
		fVibrateStart = 0;
		fStatusStart = 0;	
		fAutoRunStart = 0;
		fSensorStart = 0;

	}

	/**
	 * Returning true lets the inflated config menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.config, menu);
		return true;
	}
	
	@Override
    protected void onStart() {
    	super.onStart();
    	
    	Log.d(TAG, "onStart");
		
		// Read on every start, not only on creation, so the switches match the stored file each
		// time the activity becomes visible again. The read defaults differ from the field
		// initializers: media, vibrate and status default to on, while auto-run and sensor default
		// to off. An entry that has never been saved therefore shows as off for the last two
		// switches.
		bMedia = spConfig.getBoolean("ALARM_CHECKMEDIA",true);
		bVibrate = spConfig.getBoolean("ALARM_CHECKVIBRATE",true);
		bStatus = spConfig.getBoolean("ALARM_CHECKSTATUS",true);
		bAutoRun = spConfig.getBoolean("ALARM_CHECKAUTORUN",false);
		bSensor = spConfig.getBoolean("ALARM_CHECKSENSOR",false);
		
		// Picks each background with the same btnon/btnoff rule the listeners use, so the picture
		// always matches the boolean.
		imgCheckMedia.setBackgroundResource(bMedia ? R.drawable.btnon : R.drawable.btnoff);
		imgCheckVibrate.setBackgroundResource(bVibrate ? R.drawable.btnon : R.drawable.btnoff);
		imgCheckStatus.setBackgroundResource(bStatus ? R.drawable.btnon : R.drawable.btnoff);
		imgCheckAutoRun.setBackgroundResource(bAutoRun ? R.drawable.btnon : R.drawable.btnoff);
		imgCheckSensor.setBackgroundResource(bSensor ? R.drawable.btnon : R.drawable.btnoff);
    }
    
	/**
	 * onResume, onPause, onStop and onDestroy only log. Nothing needs to be saved in them because
	 * every switch change is committed the moment it happens.
	 */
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
    }
}

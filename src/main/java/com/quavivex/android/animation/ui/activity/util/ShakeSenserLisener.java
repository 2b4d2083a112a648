/*
 * Turns accelerometer readings into shake callbacks. start registers this object for the
 * accelerometer and stop unregisters it. onSensorChanged passes each reading to isShakeFunction,
 * which compares it with the static location vector, and then enforces a 500 ms gap between
 * counted readings. If the gap is long enough, it optionally vibrates for 200 ms and calls shake
 * on the IShakeLisenerInterface set through setmShakeLisenerInterface. The sensor and vibrator
 * services come from init, which the public constructor calls.
 */
package com.quavivex.android.animation.ui.activity.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.quavivex.android.animation.utils.log.YangwqLog;

/**
 * 
 * @ClassName: ShakeSenserLisener
 * 
 */
public class ShakeSenserLisener implements SensorEventListener {
	private long lastUpdateTime;//上次更新的时间片段
	private long timeInterval = 0;// 时间间隔
	private SensorManager mSensorManager;// 传感器管理器
	private Vibrator mVibrator;// 振动
	/**
	 * This vector is static, so every instance shares and compares against the same values.
	 */
	private static float[] location = { 0, 0, 0 };
	private static final int UPTATE_INTERVAL_TIME = 500;// 更新时间
	private IShakeLisenerInterface mShakeLisenerInterface;
	private static final int VIBRATOR_TIME = 200;//震动时间
	private static final int SPEED_SHRESHOLD = 13;//速度阈值
	private static final int MEDUM_VALUE = 18;//中间值值
	
	
	public ShakeSenserLisener(Context context) {
		init(context);
	}

	private ShakeSenserLisener() {
	}

	//初始化
	public void init(Context context) {
		mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	/**
	 * Counts a reading only when some axis exceeds 18 in magnitude and the reading differs from
	 * the stored vector, which it then overwrites.
	 */
	private boolean isShake(float x, float y, float z) {
		if ((Math.abs(x) > MEDUM_VALUE || Math.abs(y) > MEDUM_VALUE || Math.abs(z) > MEDUM_VALUE)) {
			if (x != location[0] || y != location[1] || z != location[2]) {
				location[0] = x;
				location[1] = y;
				location[2] = z;
				return true;
			}
			return false;
		}
		return false;
	}
	
	private boolean isShakeFunction(float x, float y, float z) {
		if (x != location[0] || y != location[1] || z != location[2]) {
			
			float va = Math.abs(x - location[0]);
			float vb = Math.abs(y - location[1]);
			float vc = Math.abs(z - location[2]);
			// Euclidean distance to the stored vector; with the vector at 0,0,0, the reading
			// 10,8,2 gives about 12.96, just under the threshold of 13.
			double result = Math.sqrt(va*va+vb*vb+vc*vc);
			
			YangwqLog.d("isShakeFunction", result +"");
			if(result >= SPEED_SHRESHOLD){
				return true;
			}
		}
		return false;
	}

	/**
	 * 注册传感器监听器
	 */
	private void registerShakeSenerLisener() {
		if (mSensorManager != null) {
			mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	/**
	 * 取消传感器监听器
	 */
	private void unregisterShakeLisener() {
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(this);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long currentUpdateTime = System.currentTimeMillis();

		// 两次检测的时间间隔
		timeInterval = currentUpdateTime - lastUpdateTime;
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ACCELEROMETER:
			if (!isShakeFunction(event.values[0], event.values[1], event.values[2])) {
				return;
			}
			break;

		default:
			return;
		}
		// Only readings that pass the threshold move lastUpdateTime. On a fresh object with
		// counted readings at 1000, 1300, 1700 and 2200 ms, the first and last fire. The middle
		// two are dropped because each gap (300 and 400) is measured from the previous counted
		// reading, not from the last one that fired.
		lastUpdateTime = currentUpdateTime;

		if (timeInterval < UPTATE_INTERVAL_TIME) {
			return;
		}

		if (mShakeLisenerInterface != null) {

			if (mShakeLisenerInterface.isVibrator()) {
				mVibrator.vibrate(VIBRATOR_TIME);//振动一段时间
			}
			mShakeLisenerInterface.shake();
		}
	}

	public void setmShakeLisenerInterface(
			IShakeLisenerInterface mShakeLisenerInterface) {
		this.mShakeLisenerInterface = mShakeLisenerInterface;
	}

	public void start() {
		registerShakeSenerLisener();
	}

	public void stop() {
		unregisterShakeLisener();
	}

	public interface IShakeLisenerInterface {
		public void shake();
		public boolean isVibrator();
	}
}

/*
 * Holds a static handle to the running application and a list of open activities. Each screen adds
 * itself to this list in its own onCreate, and exit finishes every listed activity and then
 * empties the list.
 */
package com.evvevan.sk.activity;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

/**
 * 
 * 应用程序类，记录打开的Activity，退出时全部关闭
 * 
 */
public class MyApplication extends Application {

	private static MyApplication instance;
	private List<Activity> activityList = new LinkedList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static MyApplication getInstance() {
		// Returns null until this application's onCreate has run.
		return instance;
	}

	// 添加Activity到容器中
	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	// 关闭所有Activity
	public void exit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		activityList.clear();
	}

}

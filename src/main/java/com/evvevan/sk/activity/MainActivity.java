/*
 * Builds the main menu screen. Two entries open WebActivity with a fixed title and URL, and two
 * open their own screens. The login view goes to MoreActivity or LoginActivity, depending on
 * whether a "username" is stored in the "sysinfo" preferences that LoginActivity writes, and it
 * shows that name when present. Back must be pressed twice within two seconds to reach
 * MyApplication's exit.
 */
package com.evvevan.sk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.evvevan.sk.R;

/**
 * 
 * 
 * 主界面activity
 * 
 * 
 */
public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Time of the last back press that showed the hint; the starting value 0 makes the first press
	 * always show it.
	 */
	private long exitTime = 0;//退出时间
	private SharedPreferences sp;// 保存配置信息
	private final String PREFERENCE_NAME = "sysinfo";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this); // 加入Activity，App退出时可用
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		sp = getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
		TextView tv_liantong = (TextView) findViewById(R.id.tv_liantong);// 联通营业厅
		tv_liantong.setOnClickListener(this);
		TextView tv_zzdt =  (TextView) findViewById(R.id.tv_zzdt);
		tv_zzdt.setOnClickListener(this);
		TextView tv_mytd =  (TextView) findViewById(R.id.tv_mytd);
		tv_mytd.setOnClickListener(this);
		TextView tv_wasc =  (TextView) findViewById(R.id.tv_wasc);
		tv_wasc.setOnClickListener(this);
		
		TextView login =  (TextView) findViewById(R.id.login);
		login.setOnClickListener(this);
		
		
		// Read only in onCreate, so a name stored later shows up the next time this activity is
		// created.
		String username = sp.getString("username", null);
		if (username!=null) {
			login.setText(username);
		}

	}

	/**
	 * 按钮点击响应
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.tv_liantong://联通营业厅
			// WebActivity receives the page through the "title" and "url" extras.
			intent.setClass(this, WebActivity.class);
				intent.putExtra("title", "联通营业厅");
				intent.putExtra("url", "http://wap.10010.com/t/versionSwitch.htm?version=sd");
				startActivity(intent);
			break;
		case R.id.tv_zzdt://郑州地铁
			intent.setClass(this, WebActivity.class);
			intent.putExtra("title", "郑州地铁");
			intent.putExtra("url", "http://henan.qq.com/zt/2013/zzmetrowx/zzmetrohome.htm");
			startActivity(intent);
			break;
		case R.id.tv_mytd:
			intent.setClass(this, MytdActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_wasc:
			intent.setClass(this, WacsActivity.class);
			startActivity(intent);
			break;
		case R.id.login://用户登录信息
			// Read again at click time, so a login completed after onCreate is honoured here.
			String username = sp.getString("username", null);
			if (username!=null) {
				intent.setClass(this, MoreActivity.class);
				startActivity(intent);
			}else {
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
				
			}
			break;
		default:
			break;
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
			&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// Example: a press at t shows the hint and sets exitTime = t. A second press at t+1500
			// ms exits, while one at t+2500 ms shows the hint again and restarts the window.
			if ((System.currentTimeMillis() - this.exitTime) > 2000L) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				this.exitTime = System.currentTimeMillis();
			} else {
				MyApplication.getInstance().exit();
			}
			// Returning true consumes every back press, so the default back handling never
			// finishes this activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}

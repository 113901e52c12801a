/*
 * Shows the online shop screen layout with no title bar, after adding itself to MyApplication's
 * list so a later exit can finish it.
 */
package com.evvevan.sk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.evvevan.sk.R;

/**
 * 
 * 网上商城界面activity
 * 
 */
public class WacsActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this); // 加入Activity，App退出时可用
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wacs);
	}

}

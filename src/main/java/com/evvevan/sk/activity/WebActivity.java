/*
 * Shows a web page chosen by the starting intent. The "title" extra is put into the title view and
 * the "url" extra is loaded into the WebView.
 */
package com.evvevan.sk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evvevan.sk.R;

/**
 * 
 * 网页activity，显示标题并在本页中打开链接
 * 
 */
public class WebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this); // 加入Activity，App退出时可用
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.web);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(getIntent().getStringExtra("title"));
		WebView web = (WebView) findViewById(R.id.web);
		// With no client set, clicked links would be handed to another app; the default client
		// keeps them loading in this view.
		web.setWebViewClient(new WebViewClient());// 链接在本页中打开
		web.loadUrl(getIntent().getStringExtra("url"));
	}

}

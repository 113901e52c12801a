/*
 * Reads an account, a password and a repeated password, then checks them in a fixed order. A
 * failed check only shows a toast and keeps the screen open. If every check passes, one row is
 * inserted through DataHelper and the screen closes. The helper is opened in onCreate and closed
 * in onDestroy, so the click listener can use it only between those two calls.
 */
package com.evvevan.sk.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.evvevan.sk.R;

/**
 * 
 * 注册activity界面
 * 
 */
public class RegisterActivity extends Activity {

	private EditText regname = null;// 用户账号
	private EditText regpass = null;// 用户密码
	private EditText retpass = null;// 再次输入的密码
	/**
	 * Created in onCreate and closed in onDestroy; the listener relies on it being open.
	 */
	DataHelper sqlitehelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this); // 加入Activity，App退出时可用
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register);
		sqlitehelper = new DataHelper(this);

		regname = (EditText) this.findViewById(R.id.regname);
		regpass = (EditText) this.findViewById(R.id.regpass);
		retpass = (EditText) this.findViewById(R.id.retpass);
		Button regbtn = (Button) this.findViewById(R.id.register);
		regbtn.setOnClickListener(listener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		sqlitehelper.close();
	}

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Trimming makes input of only spaces count as empty, and surrounding spaces are
			// neither compared nor stored.
			String user = regname.getText().toString().trim();
			String pass = regpass.getText().toString().trim();
			String again = retpass.getText().toString().trim();
			// Empty input is checked first, then a mismatch, then a duplicate, so the database is
			// only queried for well-formed input; "a", "pw", "pq" gets the mismatch message with
			// no query.
			if (user.isEmpty() || pass.isEmpty()) {
				Toast.makeText(RegisterActivity.this, "账号或密码不能为空", Toast.LENGTH_LONG).show();
			} else if (!pass.equals(again)) {
				Toast.makeText(RegisterActivity.this, "两次输入的密码不一致", Toast.LENGTH_LONG).show();
			} else if (!sqlitehelper.queryDatabyUser(user).isEmpty()) {
				Toast.makeText(RegisterActivity.this, "该账号已被注册", Toast.LENGTH_LONG).show();
			} else {
				// 用户名存为menu_name，密码存为menu_type
				ContentValues cv = new ContentValues();
				cv.put(ConstantUtil.MENU_NAME, user);
				cv.put(ConstantUtil.MENU_TYPE, pass);
				// The remaining columns get empty strings and orderby "0", the same values
				// LoginActivityTest.store writes.
				cv.put(ConstantUtil.MENU_IMAGE, "");
				cv.put(ConstantUtil.MENU_ICO, "");
				cv.put(ConstantUtil.MENU_ORDERBY, "0");
				sqlitehelper.insertData(cv);
				Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_LONG).show();
				// Closing returns to whichever screen started this one; RegisterActivityTest then
				// logs in there with the new account.
				finish();
			}
		}
	};

}

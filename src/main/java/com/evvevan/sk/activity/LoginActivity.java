/*
 * Shows the login screen and checks the entered account and password against the local menu table.
 * On a single match it records the name in shared preferences and opens the main screen. Two
 * checkboxes save whether the account and password are remembered. Their flags and the remembered
 * values share the "sysinfo" preference file that MainActivity reads for "username". The register
 * button opens the registration screen, the back view returns to the main screen, and the
 * DataHelper opened in onCreate is closed in onDestroy.
 */
package com.evvevan.sk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evvevan.sk.R;

import java.util.List;

/**
 * 
 * 登陆activity界面
 * 
 * 
 */
public class LoginActivity extends Activity {

	ProgressDialog myDialog;// 进度条
	private EditText editname = null;// 用户账号
	private EditText editpass = null;// 用户密码
	private String url;// 登录的连接地址
	private String result;// 返回的结果
	private CheckBox saveuser;// 保存用户复选框
	private CheckBox savepass;// 保存密码复选框
	private Button lgbtn;// 登录按钮
	private Button regbtn;// 注册按钮
	private String user;// 读取登录的用户账号
	private String pass;// 读取登录的密码
	/**
	 * Dialog id that onCreateDialog handles.
	 */
	private static final int DIALOG_JUMP = 1;
	private final String PREFERENCE_NAME = "sysinfo";
	private SharedPreferences sp;
	/**
	 * Created in onCreate before any listener can run and closed in onDestroy.
	 */
	DataHelper sqlitehelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this); // 加入Activity，App退出时可用
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);
		// 创建数据库
		sqlitehelper = new DataHelper(this);

		lgbtn = (Button) this.findViewById(R.id.loginbtn);
		lgbtn.setOnClickListener(listener);

		regbtn = (Button) this.findViewById(R.id.registerbtn);
		regbtn.setOnClickListener(listener);

		editname = (EditText) this.findViewById(R.id.editname);
		// The phone input type limits the soft keyboard for the account field to digits and phone
		// symbols.
		editname.setInputType(InputType.TYPE_CLASS_PHONE);
		editpass = (EditText) this.findViewById(R.id.editpass);
		saveuser = (CheckBox) this.findViewById(R.id.saveuser);
		saveuser.setOnCheckedChangeListener(clistener);
		savepass = (CheckBox) this.findViewById(R.id.savepass);
		savepass.setOnCheckedChangeListener(clistener);
		
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent();
				intent.setClass(LoginActivity.this, MainActivity.class);
				startActivity(intent);
			}
		});
		// 初始化配置信息
		initConfig();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the connection that DataHelper opened in its constructor.
		sqlitehelper.close();
	}

	private CompoundButton.OnCheckedChangeListener clistener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton v, boolean isChecked) {

			// Unchecking saveuser also unchecks savepass; checking saveuser leaves savepass as it
			// is.
			if (v.getId() == R.id.saveuser) {
				sp = getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
				sp.edit().putBoolean("saveuser", isChecked).commit();
				if (!isChecked) {// 当checkbox校验值为false的时候
					// setChecked fires this listener again only when the box actually changes
					// state, and that call writes the box's own flag. For example, unchecking
					// savepass sets saveuser to false, which writes saveuser=false.
					saveuser.setChecked(false);
					savepass.setChecked(false);
				}
			}
			if (v.getId() == R.id.savepass) {
				sp = getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
				sp.edit().putBoolean("savepass", isChecked).commit();
				// Checking savepass forces saveuser on, so a remembered password always comes with
				// a remembered account.
				if (isChecked) {// 当checkbox校验值为true的时候
					saveuser.setChecked(true);
					savepass.setChecked(true);
				}
				if (!isChecked) {// 当checkbox校验值为false的时候
					saveuser.setChecked(false);
					savepass.setChecked(false);
				}
			}
		}
	};

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Both fields are read and trimmed on every click, the register button included.
			user = editname.getText().toString().trim();
			pass = editpass.getText().toString().trim();
			switch (v.getId()) {
			case R.id.loginbtn:
				// The both-empty case is tested first so it gets its own message; otherwise each
				// empty field is reported alone.
				if (user.isEmpty() && pass.isEmpty()) {
					Toast.makeText(LoginActivity.this, Html.fromHtml("账号或密码不能为空"), Toast.LENGTH_LONG).show();
				} else if (user.isEmpty()) {
					Toast.makeText(LoginActivity.this, Html.fromHtml("账号不能为空"), Toast.LENGTH_LONG).show();
				} else if (pass.isEmpty()) {
					Toast.makeText(LoginActivity.this, Html.fromHtml("密码不能为空"), Toast.LENGTH_LONG).show();
				} else {
					
					sp = getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
					// The editor is obtained here but committed only on success, when it stores
					// "username".
					SharedPreferences.Editor editor = sp.edit();
					// The remembered values are written before the credentials are checked, so
					// they are saved even when the login then fails.
					if (saveuser.isChecked()) {
						sp.edit().putString("edituser", user).commit();
					}
					if (savepass.isChecked()) {
						sp.edit().putString("editpass", pass).commit();
					}
					//根据用户名密码查询
					List<Menuinfo> menuinfos = sqlitehelper.queryDataOrderby(user, pass);
				    // Exactly one matching row counts as success; zero rows or several rows both
				    // show the wrong-account message.
				    int count = menuinfos.size();
					if (count==1) {
						// While "username" is set, MainActivity shows this name and sends its
						// login view to MoreActivity instead of here.
						editor.putString("username", user);
						editor.commit();
						Intent intent = new Intent();
						intent.setClass(LoginActivity.this, MainActivity.class);
						// Passes the extra "three" with the value "one"; the MainActivity shown
						// here never reads it.
						intent.putExtra("three", "one");
						startActivity(intent);
					}else {
						Toast.makeText(LoginActivity.this, Html.fromHtml("帐号或密码错误"), Toast.LENGTH_LONG)
						.show();
					}
					
						
				}
				break;
			case R.id.registerbtn:
				Intent intent = new Intent();
				intent.setClass(LoginActivity.this, RegisterActivity.class);
				startActivity(intent);
				break;
			}
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_JUMP:
			// ProgressDialog.show displays the dialog at once and keeps it in myDialog, while the
			// method still returns null to the framework.
			myDialog = ProgressDialog.show(LoginActivity.this, null, "正在提交验证信息...", false);
			myDialog.setCancelable(true);
			break;
		}
		return dialog;
	}

	/**
	 * 初始化配置信息
	 */
	private void initConfig() {
		sp = getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
		// The saved values are loaded first and then cleared below if their flag is off, so stored
		// text is not shown after its box was unchecked.
		editname.setText(sp.getString("edituser", null));
		editpass.setText(sp.getString("editpass", null));
		boolean su = sp.getBoolean("saveuser", false);
		boolean ss = sp.getBoolean("savepass", false);
		if (!su) {
			editname.setText(null);
		}
		if (!ss) {
			editpass.setText(null);
		}
		// Setting the boxes can fire clistener, which writes the same flags back and keeps
		// savepass only together with saveuser.
		saveuser.setChecked(sp.getBoolean("saveuser", false));
		savepass.setChecked(sp.getBoolean("savepass", false));

	}

}

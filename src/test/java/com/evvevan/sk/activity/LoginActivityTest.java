/*
 * Drives LoginActivity under Robolectric. Helpers type into fields, click login, write a user row
 * directly through DataHelper and read which activity was started next. The tests cover a refused
 * login followed by an accepted one, the "username" preference that only success writes, the
 * messages for empty fields, remembered credentials being filled in on the next start, and the
 * back button.
 */
package com.evvevan.sk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evvevan.sk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static String text(Activity activity, int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Each call sets up a fresh LoginActivity, so fields from earlier calls do not carry over;
	 * only the latest toast can be checked afterwards.
	 */
	private LoginActivity login(String user, String pass) {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		type(login, R.id.editname, user);
		type(login, R.id.editpass, pass);
		login.findViewById(R.id.loginbtn).performClick();
		return login;
	}

	/** Stores a user through DataHelper: menu_name = user, menu_type = password. */
	static void store(DataHelper data, String user, String pass) {
		ContentValues cv = new ContentValues();
		cv.put(ConstantUtil.MENU_NAME, user);
		cv.put(ConstantUtil.MENU_TYPE, pass);
		cv.put(ConstantUtil.MENU_IMAGE, "");
		cv.put(ConstantUtil.MENU_ICO, "");
		cv.put(ConstantUtil.MENU_ORDERBY, "0");
		// Fails right away if the row was not written, instead of failing later at a confusing
		// login assertion.
		assertTrue(data.insertData(cv));
	}

	static String started(Activity activity) {
		// getNextStartedActivity gives null when nothing was started, so this throws rather than
		// failing an assertion in that case.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void storedUserLogsInAndOthersAreRefused() {
		// The helper is built on a throwaway LoginActivity's context; the later successful login
		// shows the row reaches the database the login screen reads.
		store(new DataHelper(Robolectric.setupActivity(LoginActivity.class)), "13800000000", "secret");

		LoginActivity refused = login("13800000000", "wrong");
		assertNull(shadowOf(refused).getNextStartedActivity());
		assertEquals("帐号或密码错误", ShadowToast.getTextOfLatestToast());
		// A wrong password starts nothing and saves no "username".
		SharedPreferences sysinfo = refused.getSharedPreferences("sysinfo", Context.MODE_PRIVATE);
		assertNull(sysinfo.getString("username", null));
		// The preferences read through the refused activity see the name written by this later
		// login, because both use the application's "sysinfo" file.
		assertEquals(MainActivity.class.getName(), started(login("13800000000", "secret")));
		assertEquals("13800000000", sysinfo.getString("username", null));
		login("", "");
		assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());
		// An empty account with a password filled in gets its own message, different from the one
		// for both fields empty.
		login("", "secret");
		assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rememberedUserAndPasswordAreFilledInNextTime() {
		LoginActivity first = Robolectric.setupActivity(LoginActivity.class);
		((CheckBox) first.findViewById(R.id.savepass)).setChecked(true);
		assertTrue(((CheckBox) first.findViewById(R.id.saveuser)).isChecked());
		type(first, R.id.editname, "13800000000");
		type(first, R.id.editpass, "secret");
		// No user is stored in this test, yet the next screen is expected to be filled in, so
		// remembering must not depend on the login succeeding.
		first.findViewById(R.id.loginbtn).performClick();

		LoginActivity next = Robolectric.setupActivity(LoginActivity.class);
		assertEquals("13800000000", text(next, R.id.editname));
		assertEquals("secret", text(next, R.id.editpass));

		((CheckBox) next.findViewById(R.id.saveuser)).setChecked(false);
		LoginActivity last = Robolectric.setupActivity(LoginActivity.class);
		assertEquals("", text(last, R.id.editname));
		assertEquals("", text(last, R.id.editpass));
	}

	@Test
	public void backOpensMain() {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		login.findViewById(R.id.back).performClick();
		assertEquals(MainActivity.class.getName(), started(login));
	}
}

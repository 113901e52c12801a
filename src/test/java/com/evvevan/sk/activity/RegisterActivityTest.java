/*
 * Exercises RegisterActivity using helpers shared from LoginActivityTest and MainActivityTest; the
 * register helper fills the three fields and clicks the button. The tests check that a new account
 * can then log in, that each refused attempt leaves the stored rows unchanged, and how
 * DataHelper's update, query and delete calls change what its two list queries return.
 */
package com.evvevan.sk.activity;

import static com.evvevan.sk.activity.LoginActivityTest.started;
import static com.evvevan.sk.activity.LoginActivityTest.store;
import static com.evvevan.sk.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evvevan.sk.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

	private static void register(Activity register, String name, String pass, String again) {
		type(register, R.id.regname, name);
		type(register, R.id.regpass, pass);
		type(register, R.id.retpass, again);
		register.findViewById(R.id.register).performClick();
	}

	@Test
	public void registeredUserCanLogIn() {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		// Opening the screen from the login button leaves this same login activity usable once
		// registering finishes.
		Activity register = MainActivityTest.open(login, R.id.registerbtn, RegisterActivity.class);
		register(register, "13900000000", "pw", "pw");
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertTrue(register.isFinishing());

		type(login, R.id.editname, "13900000000");
		type(login, R.id.editpass, "pw");
		login.findViewById(R.id.loginbtn).performClick();
		assertEquals(MainActivity.class.getName(), started(login));
	}

	@Test
	public void refusalsStoreNothing() {
		Activity register = Robolectric.setupActivity(RegisterActivity.class);
		// A second helper on the same context reads the rows the screen writes.
		DataHelper data = new DataHelper(register);
		register(register, "a", "", "");
		assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());
		register(register, "a", "pw", "pq");
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		// After the empty-password and mismatch refusals, nothing is stored for "a".
		assertTrue(data.queryDatabyUser("a").isEmpty());
		register(register, "a", "pw", "pw");
		// A successful registration finishes the activity, so a fresh one is needed for the
		// duplicate attempt.
		register = Robolectric.setupActivity(RegisterActivity.class);
		register(register, "a", "other", "other");
		assertEquals("该账号已被注册", ShadowToast.getTextOfLatestToast());
		assertFalse(register.isFinishing());
		// The duplicate is refused and the screen stays open, with one row left that still holds
		// the first password "pw" and not "other".
		assertEquals(1, data.queryDatabyUser("a").size());
		assertEquals("pw", data.queryDatabyUser("a").get(0).getMenu_type());
	}

	@Test
	public void dataHelperUpdatesQueriesAndDeletes() {
		DataHelper data = new DataHelper(Robolectric.setupActivity(RegisterActivity.class));
		store(data, "x", "1");
		store(data, "y", "1");
		// Only "y" is changed: its type goes from "1" to "2" and its orderby to 5.
		data.updateData("y", "2");
		data.updateOrderby("y", 5);
		// After these updates exactly one row counts for queryDataone, and queryDatatwo lists "y"
		// first with its orderby read back as the string "5".
		assertEquals(1, data.queryDataone().size());
		List<Menuinfo> two = data.queryDatatwo();
		assertEquals("y", two.get(0).getMenu_name());
		assertEquals("5", two.get(0).getMenu_orderby());
		// deleteData empties what queryDataone returns but leaves one row for queryDatatwo.
		data.deleteData();
		assertTrue(data.queryDataone().isEmpty());
		assertEquals(1, data.queryDatatwo().size());
	}
}

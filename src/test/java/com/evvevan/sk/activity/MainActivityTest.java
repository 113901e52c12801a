/*
 * Starts MainActivity under Robolectric and follows its tiles. The open helper clicks a view,
 * checks the class in the started intent and builds that activity from the same intent, so extras
 * reach it. The tests check the login tile's text and target with and without a saved username,
 * the web tile's title and address, the text of the plain screens, and that two back presses
 * finish every added activity.
 */
package com.evvevan.sk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvevan.sk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity start() {
		return Robolectric.setupActivity(MainActivity.class);
	}

	/** Starts what the view's click sent and gives the started activity. */
	static <T extends Activity> T open(Activity from, int id, Class<T> type) {
		from.findViewById(id).performClick();
		Intent sent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), sent.getComponent().getClassName());
		// Building from the sent intent, rather than with setupActivity, keeps extras such as
		// "title" and "url" that WebActivity reads.
		return Robolectric.buildActivity(type, sent).setup().get();
	}

	static String screenText(Activity activity) {
		// The cast holds only for layouts whose root view is a TextView, which is true of the
		// more, mytd and wacs screens checked here.
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		return ((TextView) content.getChildAt(0)).getText().toString();
	}

	@Test
	public void loginEntryOpensLoginWithoutUserAndMoreWithOne() {
		MainActivity main = start();
		assertEquals("联通营业厅", ((TextView) main.findViewById(R.id.tv_liantong)).getText().toString());
		assertEquals("登录", ((TextView) main.findViewById(R.id.login)).getText().toString());
		// With no saved username, the tile shows the login text and opens LoginActivity.
		open(main, R.id.login, LoginActivity.class);

		// commit writes the preference synchronously, so the next start sees "lily"; the tile then
		// shows that name and opens MoreActivity instead.
		RuntimeEnvironment.getApplication().getSharedPreferences("sysinfo", Context.MODE_PRIVATE).edit().putString("username", "lily").commit();
		main = start();
		assertEquals("lily", ((TextView) main.findViewById(R.id.login)).getText().toString());
		assertEquals("更多", screenText(open(main, R.id.login, MoreActivity.class)));
	}

	@Test
	public void webTileShowsTitleAndLoadsUrl() {
		Activity web = open(start(), R.id.tv_zzdt, WebActivity.class);
		assertEquals("郑州地铁", ((TextView) web.findViewById(R.id.title)).getText().toString());
		WebView view = (WebView) web.findViewById(R.id.web);
		assertEquals("http://henan.qq.com/zt/2013/zzmetrowx/zzmetrohome.htm", shadowOf(view).getLastLoadedUrl());
		// A non-null client matches WebActivity setting one so that links stay inside the view.
		assertTrue(shadowOf(view).getWebViewClient() != null);
	}

	@Test
	public void mytdAndWacsTilesOpenTheirScreens() {
		MainActivity main = start();
		assertEquals("我的天地", screenText(open(main, R.id.tv_mytd, MytdActivity.class)));
		assertEquals("网上商城", screenText(open(main, R.id.tv_wasc, WacsActivity.class)));
	}

	@Test
	public void backTwiceFinishesEveryAddedActivity() {
		MainActivity main = start();
		Activity login = open(main, R.id.login, LoginActivity.class);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first press only shows the toast and leaves main running. The second press finishes
		// main and also the login screen opened from it, which is every activity that added itself
		// to MyApplication.
		main.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(back);
		assertTrue(main.isFinishing());
		assertTrue(login.isFinishing());
	}
}

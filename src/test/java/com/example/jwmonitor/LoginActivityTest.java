/*
 * Robolectric tests of the login screen on its own. The first test shows that the fields are
 * checked in order (account, then password, then termid), that each empty one raises its own
 * toast, and that no service is started while one is empty. The second test shows that the
 * remember-password toggle decides whether a later instance of the screen gets the password back,
 * and that it can be switched by the image or by its label. The account is restored either way.
 */
package com.example.jwmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Test
	public void eachEmptyFieldToastsAndStartsNothing() {
		// setup() takes the activity through create, start and resume, so its views exist and
		// their click handlers are attached before the first click.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login).performClick();
		// All three fields are still empty here, so the account check, which comes first, decides
		// the toast.
		assertEquals(login.getString(R.string.accounttips_activity_login), ShadowToast.getTextOfLatestToast());
		((EditText) login.findViewById(R.id.account)).setText("admin");
		login.findViewById(R.id.login).performClick();
		assertEquals(login.getString(R.string.passwordtips_activity_login), ShadowToast.getTextOfLatestToast());
		((EditText) login.findViewById(R.id.password)).setText("123456");
		login.findViewById(R.id.login).performClick();
		// Only termid is still empty now. After this third refusal the application shadow must
		// have recorded no started service.
		assertEquals(login.getString(R.string.termidtips_activity_login), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void rememberPasswordIsSavedAndRestored() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.account)).setText("admin");
		((EditText) login.findViewById(R.id.password)).setText("123456");
		((EditText) login.findViewById(R.id.termid)).setText("7");
		// Clicking the image turns remembering on before the login click. The next instance must
		// then get the password back.
		login.findViewById(R.id.imgchecksave).performClick();
		login.findViewById(R.id.login).performClick();

		// The fresh instance reads back what the previous login saved. Robolectric keeps
		// application state for the length of one test.
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("123456", ((EditText) again.findViewById(R.id.password)).getText().toString());
		ImageView imgSave = again.findViewById(R.id.imgchecksave);
		assertEquals(R.drawable.chkselect, shadowOf(imgSave.getBackground()).getCreatedFromResId());

		// 文字也切换; 不记住则不保存密码
		again.findViewById(R.id.txtchecksave).performClick();
		// The label switches the same image, so the background goes back to the unchecked
		// drawable.
		assertEquals(R.drawable.chknosele, shadowOf(imgSave.getBackground()).getCreatedFromResId());
		again.findViewById(R.id.login).performClick();
		LoginActivity third = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// With remembering off, the saved password comes back empty while the account is still
		// restored.
		assertEquals("", ((EditText) third.findViewById(R.id.password)).getText().toString());
		assertEquals("admin", ((EditText) third.findViewById(R.id.account)).getText().toString());
	}
}

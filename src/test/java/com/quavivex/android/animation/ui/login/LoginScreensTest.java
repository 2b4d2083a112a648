/*
 * Builds the login test screen and the password-change screen as separate Robolectric activities
 * in one test. The login screen's message text is checked for its first entry. The new password is
 * then typed into both fields, start is clicked, and the main looper is idled. The test reads back
 * the request registered under command "1503" on the client that ClientManager holds. Because no
 * answer comes back, the message text still ends with the start line.
 */
package com.quavivex.android.animation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.communication.packet.ModifyPswPacket;
import com.quavivex.android.animation.ui.modifypsw.ModifyPswActivity;
import com.quavivex.clientframe.client.Client;
import com.quavivex.clientframe.core.ClientManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login test screen and the password change built on it, each from its own intent. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

	@Test
	public void loginScreenListsItsTestAndPasswordChangeSendsARequestNoClientTakes() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Only the first entry of the message's list is checked, by substring.
		assertTrue(((TextView) login.findViewById(R.id.message)).getText().toString().contains("1.手动登录。"));

		ModifyPswActivity modify = Robolectric.buildActivity(ModifyPswActivity.class).setup().get();
		// The hint shows that this screen reuses the user-name field id for the new password.
		assertEquals("新密码", ((EditText) modify.findViewById(R.id.lay_login_user_name_et)).getHint().toString());
		((EditText) modify.findViewById(R.id.lay_login_user_name_et)).setText("abc123");
		((EditText) modify.findViewById(R.id.lay_login_user_password_et)).setText("abc123");
		// Idling lets work the click posted to the main looper run before the client is inspected.
		modify.findViewById(R.id.start).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// getOutPacket finds the request by its command code, so the test sees what was sent even
		// though nothing answered.
		Client client = ClientManager.getInstance().getClient();
		assertEquals("abc123", ((ModifyPswPacket) client.getOutPacket("1503").packet).newPsw);
		// ExClient has no task for 1503: no answer comes back
		assertTrue(((TextView) modify.findViewById(R.id.message)).getText().toString().endsWith("开始修改密码"));
	}
}

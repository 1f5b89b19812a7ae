/*
 * Robolectric tests of the account flows. Each test seeds the shared stub server with users or
 * WeChat codes, opens the screen the user would start from, clicks and types through it, and then
 * checks both the server's state and the app's (the saved token and the login model). The private
 * helpers chain screens: weChatLogIn goes from login through WXEntryActivity, registerScreen fills
 * the sign-up form, and settingsLoggedIn logs in before opening settings. Every test uses its own
 * phone number, so accounts seeded by one test never match another's.
 */
package com.galsaren.edaycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.address.picker.Country;
import com.galsaren.edaycome.modules.address.picker.CountryPickerActivity;
import com.galsaren.edaycome.modules.me.activity.AboutActivity;
import com.galsaren.edaycome.modules.me.activity.LogoutActivity;
import com.galsaren.edaycome.modules.me.activity.SettingActivity;
import com.galsaren.edaycome.modules.user.activity.BindPhoneActivity;
import com.galsaren.edaycome.modules.user.activity.ForgotActivity;
import com.galsaren.edaycome.modules.user.activity.LoginActivity;
import com.galsaren.edaycome.modules.user.activity.RegisterActivity;
import com.galsaren.edaycome.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import stubs.server.User;

/** The account jobs, each driven from the screen a user starts it from. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {
    // ---------------------------------------------------------------- log in

    @Test
    public void logInWithPassword() {
        // Seeds the account that logIn then signs in with; the token check below asks the same
        // server whether the token it issued is valid.
        server.addUser("13900000001", "pass01");
        logIn("13900000001", "pass01");
        assertTrue(server.isTokenValid(token()));
        // The phone in the stored login model shows the app kept the server's user data, not only
        // the token.
        assertEquals("13900000001", BaseApp.getInstance().getLoginModel().getPhone());
    }

    @Test
    public void logInFromTheAccountTabGoesBackToIt() {
        server.addUser("13900000002", "pass02");
        // The "Account" origin is carried through the login and reaches MainActivity as its from
        // extra, so the app returns to the tab the user came from.
        LoginActivity login = loginScreen("Account");
        fillLogin(login, "13900000002", "pass02");
        click(login, R.id.login_btn);
        Intent main = started(login, MainActivity.class);
        assertEquals("Account", main.getStringExtra("from"));
        assertTrue(server.isTokenValid(token()));
    }

    @Test
    public void logInRefusesWhatIsMissing() {
        server.addUser("13900000003", "pass03");
        // No origin is given and every field starts empty, so each click below stops at the next
        // missing input in turn.
        LoginActivity login = loginScreen(null);
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.please_input_phone), ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone_lay, "13900000003");
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.please_input_password), ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_password_lay, "pass03");
        // The agreement box starts unchecked, so the third click is refused even though phone and
        // password are filled.
        assertFalse(login.agreeCheck.isChecked());
        click(login, R.id.login_btn);
        // Three clicks, three toasts: phone, then password, then the agreement.
        assertEquals(3, ShadowToast.shownToastCount());
        // the agreement's toast text is one of the code's blanked literals
        assertEquals("", ShadowToast.getTextOfLatestToast());
        // Nothing was sent to the server: no loading popup, no next screen, and the token is still
        // the empty string.
        assertFalse(login.loadingPopup.isShow());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", token());
    }

    // ---------------------------------------------------------------- WeChat

    /** WeChat's answer to the sign-in request, as the WeChat app hands it to WXEntryActivity. */
    private static Intent weChatAnswer(String code) {
        // errCode 0 marks the answer as a successful sign-in carrying the code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        // Tagged with COMMAND_SENDAUTH, the command type of a sign-in answer.
        return weChatAnswer(resp, ConstantsAPI.COMMAND_SENDAUTH);
    }

    /** Logs in with WeChat from the login screen; answers the screen that comes next. */
    private Intent weChatLogIn(String code, String wechatUserId, Class<?> next) {
        // Links the code to the WeChat user id on the stub server, so the app's exchange of this
        // code resolves to that WeChat user.
        server.addWeChatCode(code, wechatUserId);
        LoginActivity login = loginScreen(null);
        // The agreement is ticked before the WeChat button is pressed.
        click(login, R.id.checkboxAgree);
        click(login, R.id.weixin_btn);
        // Opening WXEntryActivity with the answer plays the return from the WeChat app. The entry
        // screen finishes at once, and the login screen then starts the next screen and finishes
        // too.
        WXEntryActivity entry = open(WXEntryActivity.class, weChatAnswer(code));
        assertTrue(entry.isFinishing());
        Intent intent = started(login, next);
        assertTrue(login.isFinishing());
        return intent;
    }

    @Test
    public void weChatLogInOfABoundAccount() {
        // A user already linked to this WeChat id, so the login goes straight to the main screen
        // as that user.
        server.addUser("13900000004", "pass04").wechatUserId = "wx-bound";
        weChatLogIn("code-bound", "wx-bound", MainActivity.class);
        assertTrue(server.isTokenValid(token()));
        assertEquals("13900000004", BaseApp.getInstance().getLoginModel().getPhone());
    }

    @Test
    public void weChatLogInOfAnUnboundAccountAsksForAPhone() {
        // No user carries this WeChat id, so the app moves to the register screen in bind mode. A
        // token is still issued, as the last check shows.
        Intent next = weChatLogIn("code-unbound", "wx-unbound", RegisterActivity.class);
        assertTrue(next.getBooleanExtra("isBind", false));
        RegisterActivity register = open(RegisterActivity.class, next);
        assertEquals(View.VISIBLE, register.findViewById(R.id.bind_phone_btn).getVisibility());
        assertTrue(server.isTokenValid(token()));
    }

    @Test
    public void bindAPhoneToAWeChatAccount() {
        // Starts from the register screen that the unbound WeChat login leaves open.
        RegisterActivity register = open(RegisterActivity.class, weChatLogIn("code-bind", "wx-bind", RegisterActivity.class));
        click(register, R.id.bind_phone_btn);
        BindPhoneActivity bind = follow(register, BindPhoneActivity.class);
        type(bind, R.id.phone_lay, "13900000005");
        // smsCode obtains a code for this phone through the screen; typing it back lets the bind
        // through.
        type(bind, R.id.code_lay, smsCode(bind, "13900000005"));
        click(bind, R.id.submit_btn);
        started(bind, MainActivity.class);
        User user = server.user("13900000005");
        // The phone's user now carries the WeChat id used at login, and the session is logged in
        // as that phone.
        assertEquals("wx-bind", user.wechatUserId);
        assertTrue(server.isTokenValid(token()));
        assertEquals("13900000005", BaseApp.getInstance().getLoginModel().getPhone());
    }

    // ---------------------------------------------------------------- register, forgotten password

    private RegisterActivity registerScreen(String phone, String password) {
        // Fills every field of the sign-up form and ticks the agreement without submitting, so a
        // test can change the account type before submitRegistration.
        LoginActivity login = loginScreen(null);
        click(login, R.id.reg_btn);
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.phone_lay, phone);
        type(register, R.id.code_lay, smsCode(register, phone));
        type(register, R.id.password_lay, password);
        type(register, R.id.again_password_lay, password);
        click(register, R.id.checkboxAgree);
        return register;
    }

    private void submitRegistration(RegisterActivity register) {
        click(register, R.id.register_btn);
        started(register, MainActivity.class);
        // A valid token right after submitting shows that registering also logs the user in.
        assertTrue(server.isTokenValid(token()));
    }

    @Test
    public void registerAPersonalAccount() {
        // the back key leaves the form
        LoginActivity login = loginScreen(null);
        click(login, R.id.reg_btn);
        RegisterActivity leaving = follow(login, RegisterActivity.class);
        // The back key on a fresh form finishes it; the full registration below then starts from a
        // new form.
        leaving.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(leaving.isFinishing());
        submitRegistration(registerScreen("13900000006", "pass06"));
        User user = server.user("13900000006");
        // With no type chosen, the account is personal, with the password as typed and country
        // code CN.
        assertEquals(User.PERSONAL, user.userType);
        assertEquals("pass06", user.password);
        assertEquals("CN", user.countryCode);
    }

    @Test
    public void registerAnEnterpriseAccount() {
        RegisterActivity register = registerScreen("13900000007", "pass07");
        // The enterprise button shows the company field; its text is stored as the user's company
        // name.
        click(register, R.id.register_1_rb);
        assertEquals(View.VISIBLE, register.findViewById(R.id.invite_lay).getVisibility());
        type(register, R.id.invite_lay, "Acme Freight Ltd");
        submitRegistration(register);
        User user = server.user("13900000007");
        assertEquals(User.ENTERPRISE, user.userType);
        assertEquals("Acme Freight Ltd", user.companyName);
    }

    @Test
    public void resetAForgottenPasswordThenLogIn() {
        server.addUser("13900000008", "old08");
        LoginActivity login = loginScreen(null);
        click(login, R.id.forgot_btn);
        ForgotActivity forgot = follow(login, ForgotActivity.class);
        type(forgot, R.id.phone_lay, "13900000008");
        type(forgot, R.id.code_lay, smsCode(forgot, "13900000008"));
        type(forgot, R.id.password_lay, "new08");
        type(forgot, R.id.again_password_lay, "new08");
        click(forgot, R.id.confirm_btn);
        // The reset screen closes after the reset, and only then is its toast read.
        waitFor(forgot::isFinishing);
        assertEquals("Password reset", ShadowToast.getTextOfLatestToast());
        assertEquals("new08", server.user("13900000008").password);
        // The new password works through the normal login.
        logIn("13900000008", "new08");
        assertTrue(server.isTokenValid(token()));
    }

    // ---------------------------------------------------------------- dial code

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // A single touch event at the horizontal centre of the view and the given height,
        // timestamped now.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0));
    }

    @Test
    public void pickADialCode() {
        // Storage read permission is granted before the picker is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginActivity login = loginScreen(null);
        click(login, R.id.country_code_tv);
        Intent request = started(login, CountryPickerActivity.class);
        // The login screen asks for the dial code with request code 111.
        assertEquals(111, shadowOf(login).getNextStartedActivityForResult().requestCode);
        CountryPickerActivity picker = open(CountryPickerActivity.class, request);
        waitFor(() -> picker.adapter != null);
        // first the hot countries from the server, then the A-Z list
        CountryPickerActivity.CountrySection hot = (CountryPickerActivity.CountrySection) picker.adapter.entries.get(0);
        // Five hot countries in the first section and ten in the full list, as the stub server
        // serves them.
        assertEquals(5, hot.getCountries().size());
        assertEquals(10, picker.allCountries.size());

        // the side bar jumps to a letter's header: R for Japan (riben)
        int letters = picker.sideBar.letters.size();
        // Aims at the middle of the letter's slot, as the bar splits its height evenly. For
        // example, letter index 17 of 26 letters on a 520-pixel bar gives 17.5 × 520 / 26 = 350.
        float y = (picker.sideBar.letters.indexOf("R") + 0.5f) * picker.sideBar.getHeight() / letters;
        touch(picker.sideBar, MotionEvent.ACTION_DOWN, y);
        // While the bar is pressed, the hint shows the touched letter; lifting the finger hides
        // it.
        assertEquals("R", picker.letterHint.getText().toString());
        assertEquals(View.VISIBLE, picker.letterHint.getVisibility());
        touch(picker.sideBar, MotionEvent.ACTION_UP, y);
        assertEquals(View.GONE, picker.letterHint.getVisibility());
        int header = picker.adapter.getLetterPosition("R");
        // The row just after R's header is the first country filed under R, here Japan with +81.
        waitFor(() -> picker.recyclerView.findViewHolderForAdapterPosition(header + 1) != null);
        RecyclerView.ViewHolder row = picker.recyclerView.findViewHolderForAdapterPosition(header + 1);
        assertEquals("+81", ((TextView) row.itemView.findViewById(R.id.tv_phone)).getText().toString());
        row.itemView.performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The result carries the picked country as JSON; its country code is JP.
        assertEquals("JP", Country.fromJson(result.getStringExtra("country")).getCountryCode());
        // Handing the result back sets the login screen's dial code to 81 and its country code to
        // JP.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals("81", login.countryNation);
        assertEquals("JP", login.countryCode);
    }

    // ---------------------------------------------------------------- settings

    private SettingActivity settingsLoggedIn(String phone, String password) {
        server.addUser(phone, password);
        logIn(phone, password);
        // Opened after logging in, so settings acts on a live session.
        return open(SettingActivity.class, new Intent());
    }

    @Test
    public void logOut() {
        SettingActivity setting = settingsLoggedIn("13900000009", "pass09");
        assertNotEquals("", token());
        // Logging out returns to login, empties the token and drops the login model.
        click(setting, R.id.tv_exit);
        started(setting, LoginActivity.class);
        assertTrue(setting.isFinishing());
        assertEquals("", token());
        assertNull(BaseApp.getInstance().getLoginModel());
    }

    @Test
    public void cancelTheAccount() {
        SettingActivity setting = settingsLoggedIn("13900000010", "pass10");
        click(setting, R.id.tv_logout);
        LogoutActivity logout = follow(setting, LogoutActivity.class);
        // The cancel button opens a confirm dialog; pressing its primary button confirms.
        click(logout, R.id.logoutBtn);
        // the left button cancels: its label is passed as null and falls back to Cancel
        assertEquals(logout.getString(R.string.cancel),
                ((TextView) logout.getWindow().getDecorView().findViewById(R.id.secondary)).getText().toString());
        logout.getWindow().getDecorView().findViewById(R.id.primary).performClick();
        started(logout, LoginActivity.class);
        assertTrue(logout.isFinishing());
        assertEquals("Account cancelled", ShadowToast.getTextOfLatestToast());
        // The server no longer has the user, and the app's token is empty.
        assertNull(server.user("13900000010"));
        assertEquals("", token());
    }

    @Test
    public void about() {
        // Opened without logging in; the About screen opens all the same.
        SettingActivity setting = open(SettingActivity.class, new Intent());
        click(setting, R.id.tv_about);
        AboutActivity about = follow(setting, AboutActivity.class);
        // About stays open; it only shows information.
        assertFalse(about.isFinishing());
    }
}

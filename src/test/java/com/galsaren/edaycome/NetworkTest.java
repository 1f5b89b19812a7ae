/*
 * Drives three API requests against the test server through ProgressSubscriber and checks what the
 * subscriber does with each answer. A good login passes its model to onNext, an error envelope
 * shows the server's message as a toast, and a rejected token clears the saved token and opens
 * LoginActivity from the host activity without calling onNext.
 */
package com.galsaren.edaycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galsaren.edaycome.modules.me.model.UserModel;
import com.galsaren.edaycome.modules.user.activity.LoginActivity;
import com.galsaren.edaycome.modules.user.model.LoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.api.ApiRequests;
import network.ProgressSubscriber;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest extends AppTest {
    /**
     * The subscriber needs an activity for its toasts and its login redirect; a set-up Robolectric
     * activity lets the tests read the started intent through shadowOf.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Returns at once with an empty reference that is filled only when onNext runs, so callers
     * must wait on it before reading.
     */
    private <T> AtomicReference<T> call(rx.Observable<T> observable) {
        AtomicReference<T> result = new AtomicReference<>();
        observable.subscribe(new ProgressSubscriber<T>(activity) {
            @Override
            public void onNext(T t) {
                result.set(t);
            }
        });
        return result;
    }

    @Test
    public void successHandsDataOn() {
        server.addUser("13800000001", "secret1");
        AtomicReference<LoginModel> login = call(ApiRequests.loginByAccount("13800000001", "secret1", "CN"));
        waitFor(() -> login.get() != null);
        assertEquals("13800000001", login.get().getPhone());
        assertNotNull(login.get().getToken());
    }

    @Test
    public void errorEnvelopeShowsItsMessage() {
        server.addUser("13800000002", "secret2");
        call(ApiRequests.loginByAccount("13800000002", "wrong", "CN"));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong phone number or password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredTokenOpensLogin() {
        server.addUser("13800000003", "secret3");
        AtomicReference<LoginModel> login = call(ApiRequests.loginByAccount("13800000003", "secret3", "CN"));
        waitFor(() -> login.get() != null);
        // Saved first so the next request carries this token, which the server then rejects.
        BaseApp.getInstance().saveUserToken(login.get().getToken());
        server.expireToken(login.get().getToken());
        AtomicReference<UserModel> user = call(ApiRequests.getUserInfo());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", BaseApp.getInstance().getUserToken());
        // Still null because the failed request never reached onNext.
        assertEquals(null, user.get());
    }
}

/*
 * Robolectric tests for scanning an inviter's QR code and for the popups the app shows at start.
 * The scan tests build a camera frame or a gallery PNG from the inviter's share link. They feed it
 * to QRCodeActivity, then check that the stub server records the inviter as the user's parent and
 * that a voucher popup appears over MainActivity. The other tests cover the update,
 * marketing-image and consent popups, each seeded through the ScanApi stub. Each test runs against
 * the shared server from AppTest, and the ScanApi state is reset after each test so releases,
 * campaigns and binds do not carry over.
 */
package com.galsaren.edaycome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaren.edaycome.modules.MainActivity;
import com.galsaren.edaycome.modules.SplashActivity;
import com.galsaren.edaycome.modules.home.activity.QRCodeActivity;
import com.galsaren.edaycome.modules.me.activity.CouponShareActivity;
import com.galsaren.edaycome.modules.me.activity.MyCouponListActivity;
import com.galsaren.edaycome.xpopup.BgVoucherXPopup;
import com.galsaren.edaycome.xpopup.CenterRulePopup;
import com.galsaren.edaycome.xpopup.ImgXPopup;
import com.galsaren.edaycome.xpopup.UpdateXPopup;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import camera.ImageFrame;
import rx.Subscription;
import stubs.server.ScanApi;
import stubs.server.User;
import utils.QrCodeUtils;

/** Scanning an inviter's code (camera frame or gallery image), and the popups the app shows at start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends AppTest {
    /**
     * Wraps the same server instance AppTest provides, so it is created once for the class and has
     * to be cleared after each test by withdraw().
     */
    private static final ScanApi scan = ScanApi.of(server);

    @After
    public void withdraw() {
        // Clears releases, campaigns and binds left by the test, because the static scan outlives
        // it and the next test's main() would otherwise see them.
        scan.reset();
    }

    /**
     * Opens MainActivity and returns once a fragment is current and every subscription the
     * activity started has been unsubscribed, so the startup requests, and any popup they raise,
     * have finished before the caller looks.
     */
    private MainActivity main() {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The cast is needed because the stream's elements are not typed as Subscription here.
        waitFor(() -> main.current != null && main.subscriptions.stream().allMatch(s -> ((Subscription) s).isUnsubscribed()));
        return main;
    }

    /**
     * Registers the phone on the stub server with a fixed password, logs in with it, then opens
     * the main screen, so each caller starts as a fresh signed-in user.
     */
    private MainActivity loggedIn(String phone) {
        server.addUser(phone, "pass1234");
        logIn(phone, "pass1234");
        return main();
    }

    /** The scan screen as the home tab's scan icon opens it. */
    private QRCodeActivity scanScreen(MainActivity main) {
        // The scan icon sits in the current fragment's view, which main() has waited for, so
        // getView() is not null here.
        main.current.getView().findViewById(R.id.iv_qr_code).performClick();
        return follow(main, QRCodeActivity.class);
    }

    /** The popup of that type showing over the activity, or null. */
    @SuppressWarnings("unchecked")
    static <T extends BasePopupView> T popup(Activity activity, Class<T> type) {
        // Only the decor view's direct children are searched, because an XPopup is added as one of
        // them; a popup nested deeper would not be found.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (type.isInstance(decor.getChildAt(i))) {
                return (T) decor.getChildAt(i);
            }
        }
        return null;
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if the
        // view is absent, which fails the test at the lookup rather than at a later assertion.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The inviter's share link as CouponShareActivity puts it in its QR code. */
    static Bitmap inviteCode(User inviter) {
        // The 490 x 490 size matches the blank bitmap the camera test feeds first, so both frames
        // have the same dimensions.
        return QrCodeUtils.createQrCode(String.format(CouponShareActivity.SHARE_URL, inviter.id), 490, 490);
    }

    /** The image as a camera frame: YUV_420_888 whose Y plane is the image's luminance (or its inverse). */
    static ImageFrame frame(Bitmap image, boolean inverted) {
        // Width and height are captured once so the anonymous ImageFrame below can return them
        // without keeping the bitmap.
        int w = image.getWidth(), h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] y = new byte[w * h];
        for (int i = 0; i < y.length; i++) {
            // Takes the plain average of red, green and blue as luminance; for example a black
            // module gives (0 + 0 + 0) / 3 = 0 and a white one (255 + 255 + 255) / 3 = 255.
            int luminance = (Color.red(pixels[i]) + Color.green(pixels[i]) + Color.blue(pixels[i])) / 3;
            // With inverted set, 255 becomes 0 and 0 becomes 255, so the code appears as light on
            // dark; the cast keeps the low 8 bits, so values above 127 are stored as negative
            // bytes as YUV data expects.
            y[i] = (byte) (inverted ? 255 - luminance : luminance);
        }
        return new ImageFrame() {
            public int getFormat() {
                return ImageFormat.YUV_420_888;
            }

            public int getWidth() {
                return w;
            }

            public int getHeight() {
                return h;
            }

            public PlaneProxy[] getPlanes() {
                // Only a single plane, the Y plane, is supplied, so a decoder that reads only
                // luminance can work from it; the U and V planes of real YUV_420_888 are absent.
                return new PlaneProxy[]{() -> ByteBuffer.wrap(y)};
            }
        };
    }

    /**
     * The picker's answer as PictureSelector returns it: extra "extra_result_media", a list of
     * LocalMedia whose path is the picked file. PictureSelector ignores a start within 600 ms
     * (SystemClock) of the last one, a static that outlives a test (and the clock restarts with
     * each test): set back first.
     */
    static Intent picked(Activity from, File... files) {
        // Setting the last click 1000 ms before now leaves a gap larger than the 600 ms window, so
        // the gallery click that follows is not ignored.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", SystemClock.elapsedRealtime() - 1000);
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (File file : files) {
            // Each file becomes a LocalMedia built from its absolute path, in the order the files
            // are given.
            LocalMedia item = LocalMedia.generateLocalMedia(from, file.getAbsolutePath());
            media.add(item);
        }
        return PictureSelector.putIntentResult(media);
    }

    private List<Map<String, Object>> couponsOf(User user) {
        // Compares as strings because the server's coupon maps hold userId as text while User.id
        // is numeric.
        return server.coupons().stream().filter(c -> String.valueOf(user.id).equals(c.get("userId")))
                .collect(Collectors.toList());
    }

    @Test
    public void cameraScanOfAnInviteBindsTheInviterAndShowsTheVoucher() {
        User inviter = server.addUser("13915000001", "pass1234");
        MainActivity main = loggedIn("13915000002");
        User me = server.user("13915000002");
        QRCodeActivity qr = scanScreen(main);

        // A blank white 490 x 490 bitmap holds no code; the looper is idled so any decode result
        // is delivered before the screen is checked to still be open.
        qr.getCameraScan().onFrame(frame(Bitmap.createBitmap(490, 490, Bitmap.Config.ARGB_8888), false));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(qr.isFinishing());
        // light on dark, as a phone in dark mode shows it: the screen's decoder also tries the inverse
        qr.getCameraScan().onFrame(frame(inviteCode(inviter), true));
        // Success is seen through the voucher popup on MainActivity rather than on the scan
        // screen, which finishes once the bind succeeds.
        waitFor(() -> popup(main, BgVoucherXPopup.class) != null);
        assertTrue(qr.isFinishing());
        // The server holds the parent id as a Long, so the inviter's id is boxed the same way for
        // assertEquals.
        assertEquals(Long.valueOf(inviter.id), scan.parentOf(me));
        assertEquals(1, couponsOf(me).size());
        BgVoucherXPopup voucher = popup(main, BgVoucherXPopup.class);
        assertEquals("10.00", text(voucher, R.id.price));
        assertEquals("Invitation voucher", text(voucher, R.id.coupon_name));

        voucher.findViewById(R.id.bgimg).performClick();
        // Tapping the voucher image opens the coupon list with type 0 (the -1 default would show
        // the extra was missing) and closes the popup.
        assertEquals(0, started(main, MyCouponListActivity.class).getIntExtra("type", -1));
        assertFalse(voucher.isShow());
    }

    @Test
    public void galleryImageOfAnInviteBindsOnceOnly() throws IOException {
        User inviter = server.addUser("13915000003", "pass1234");
        MainActivity main = loggedIn("13915000004");
        User me = server.user("13915000004");
        QRCodeActivity qr = scanScreen(main);
        // The gallery button asks for camera and storage permissions first, so they are granted
        // before the click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The PNG is written to the activity's cache directory, where LocalMedia can read it by
        // absolute path.
        File image = new File(qr.getCacheDir(), "invite.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            inviteCode(inviter).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The result is built before the click because picked() also resets the click guard that
        // the gallery click is checked against.
        Intent result = picked(qr, image);
        click(qr, R.id.ll_gallery);
        Intent pick = started(qr, PictureSelectorSupporterActivity.class);
        // Robolectric does not run the picker, so its answer is handed back to the scan screen by
        // hand as RESULT_OK.
        shadowOf(qr).receiveResult(pick, Activity.RESULT_OK, result);
        waitFor(() -> popup(main, BgVoucherXPopup.class) != null);
        assertTrue(qr.isFinishing());
        assertEquals(Long.valueOf(inviter.id), scan.parentOf(me));

        // a second invitation is refused: the bind stays, no second voucher
        User other = server.addUser("13915000005", "pass1234");
        // The first voucher is dismissed so that a second one, if it wrongly appeared, would be
        // the only popup found below.
        popup(main, BgVoucherXPopup.class).dismiss();
        // Calls bindParent directly with the other inviter's link instead of scanning again, since
        // only the server's refusal is under test.
        main.bindParent(String.format(CouponShareActivity.SHARE_URL, other.id));
        waitFor(() -> "Already bound to an inviter".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Long.valueOf(inviter.id), scan.parentOf(me));
        assertEquals(1, couponsOf(me).size());
        assertNull(popup(main, BgVoucherXPopup.class));
    }

    @Test
    public void updateShowsOnlyForANewerVersionAndDownloadsItsPackage() throws IOException {
        // Neither the release carrying the same version as installed nor the one with the other
        // first argument brings up the popup on the next start.
        scan.release(0, "1.0.0", "Same as installed", new byte[]{1});
        scan.release(1, "2.0.0", "Another platform", new byte[]{2});
        assertNull(popup(main(), UpdateXPopup.class));

        byte[] apk = "package of 1.10.0".getBytes();
        // 1.10.0 has to win over 1.9.0 although "1.9.0" sorts after "1.10.0" as text, so the
        // versions must be compared part by part as numbers.
        scan.release(0, "1.10.0", "Faster scanning", apk);
        scan.release(0, "1.9.0", "Older than 1.10", new byte[]{3});
        // A fresh main() is needed because the update check runs when MainActivity starts, not
        // when a release is published.
        MainActivity main = main();
        UpdateXPopup update = popup(main, UpdateXPopup.class);
        assertEquals("Faster scanning", text(update, R.id.update_content));
        update.findViewById(R.id.btn_go_to_upgrade).performClick();
        assertFalse(update.isShow());
        // The package downloads in the background, so the test waits for the install intent rather
        // than reading it straight away.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is saved in the cache directory as edaycome-<version>.apk and exposed
        // through the app's FileProvider, so the installer gets a content URI rather than a file
        // path.
        assertEquals("content://com.galsaren.edaycome.fileprovider/cache/edaycome-1.10.0.apk", install.getDataString());
        assertArrayEquals(apk, Files.readAllBytes(new File(main.getCacheDir(), "edaycome-1.10.0.apk").toPath()));
        // The loading popup shown during the download must be gone once the install intent has
        // been started.
        assertFalse(main.loadingPopup.isShow());
    }

    @Test
    public void marketingImageShowsOncePerCampaignAndJoins() {
        // With no campaign published, a signed-in user sees no marketing image.
        assertNull(popup(loggedIn("13915000006"), ImgXPopup.class));

        String first = scan.publishMk("Spring sale", server.url() + "static/mk/1.png");
        MainActivity main = main();
        ImgXPopup image = popup(main, ImgXPopup.class);
        assertEquals(first, image.model.getId());
        image.findViewById(R.id.bgimg).performClick();
        // Joining is confirmed by the "Joined" toast and by exactly one entry in the campaign's
        // join list.
        waitFor(() -> "Joined".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, scan.joined(first).size());
        // After joining, the same campaign is not shown on the next start; a newly published one
        // is shown again.
        assertNull(popup(main(), ImgXPopup.class));

        String second = scan.publishMk("Summer sale", server.url() + "static/mk/2.png");
        assertEquals(second, popup(main(), ImgXPopup.class).model.getId());
    }

    @Test
    public void consentCoversTheFirstRunUntilAgreed() {
        SplashActivity refused = open(SplashActivity.class, null);
        // Declining the consent popup finishes the splash screen, so the app cannot be used
        // without agreeing.
        popup(refused, CenterRulePopup.class).findViewById(R.id.secondary).performClick();
        assertTrue(refused.isFinishing());

        SplashActivity splash = open(SplashActivity.class, null);
        CenterRulePopup rule = popup(splash, CenterRulePopup.class);
        rule.findViewById(R.id.primary).performClick();
        assertFalse(rule.isShow());
        assertFalse(splash.isFinishing());
        // Agreement is remembered, so a splash opened afterwards shows no consent popup.
        assertNull(popup(open(SplashActivity.class, null), CenterRulePopup.class));
    }
}

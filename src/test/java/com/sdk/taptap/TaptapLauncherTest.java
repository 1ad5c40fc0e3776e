package com.sdk.taptap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.github.welnerix.BuildConfig;
import com.sdk.ShadowSDKAdaptor;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.TapLoginHelper;
import com.xd.intl.account.XDGAccount;
import com.xd.intl.common.bean.XDGUser;
import com.xd.intl.common.utils.XDConfigManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaptapLauncherTest {
    static final String LINK = "xd.sce.intl.promotion2://launch?";

    ActivityController<TaptapLauncher> controller;
    TaptapLauncher launcher;
    ShadowSDKAdaptor engine;

    @Before
    public void signedOut() {
        TapLoginHelper.init(null, null);
        XDConfigManager.getInstance().setXdConfig(null);
        XDGAccount.logout();
        AntiAddictionUIKit.logout();
        start(new Intent(Intent.ACTION_MAIN));
    }

    /**
     * create() is enough: SDLActivity's onCreate passes getArguments to nativeRunMain, which the
     * shadow keeps in engine.arguments.
     */
    void start(Intent intent) {
        controller = Robolectric.buildActivity(TaptapLauncher.class, intent).create();
        launcher = controller.get();
        engine = Shadow.extract(launcher);
    }

    /**
     * Standalone mode is expected to send an empty XD identity; the other mode sends both
     * identities.
     */
    void login(boolean standalone) {
        launcher.setTaptapStandalone(standalone);
        launcher.initSDK("tap-client");
        launcher.loginSDK();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The TapTap identity the launcher should send, mac key "$" access token; throws
     * NullPointerException when no one is signed in.
     */
    static String tapIdentity() {
        AccessToken token = TapLoginHelper.getCurrentAccessToken();
        return token.mac_key + "$" + token.access_token;
    }

    static String xdIdentity() {
        XDGUser[] user = new XDGUser[1];
        XDGAccount.getUser((object, error) -> user[0] = object);
        return user[0] == null ? null : user[0].getAccessToken().getMacKey() + "$" + user[0].getAccessToken().getKid();
    }

    @Test
    public void deepLinkStartsTheEngineWithTheLinkQuery() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + "id=42&lang=zh"));
        assertEquals(TaptapLauncher.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        start(intent.putExtra("cmd", "-debug"));
        List<String> expected = new ArrayList<>(List.of(BuildConfig.COMMAND_LINE.split(",")));
        // Expected order: the build list, the cmd extra, then from the query game=42, a url_launch
        // flag, and lang=zh unchanged.
        expected.addAll(List.of("-debug", "game=42", "url_launch", "lang=zh"));
        assertEquals(expected, List.of(engine.arguments));
    }

    @Test
    public void launcherStartHandsOnOnlyTheBuildCommandLine() {
        assertEquals(List.of(BuildConfig.COMMAND_LINE.split(",")), List.of(engine.arguments));
    }

    @Test
    public void linkWhileRunningLaunchesItsGame() {
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + "id=42&canary=1")));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + "id=7")));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + "canary=1")));
        // Links to a running launcher go to urlLaunchGame: canary=1 gives true, no canary gives
        // false, and a link with no id makes no call.
        assertEquals(List.of("urlLaunchGame(42, true)", "urlLaunchGame(7, false)"), engine.calls);
    }

    @Test
    public void standaloneTapTapSignsInOnceInitialised() {
        launcher.setTaptapStandalone(true);
        launcher.loginSDK();
        login(true);
        assertEquals("tap-client", launcher.getTapClientId());
        launcher.loginSDK();
        String signedIn = "nativeLoginResult(0, " + tapIdentity() + ", )";
        assertEquals(List.of("nativeLoginResult(1, TapLoginHelper.init was not called, null)", signedIn, signedIn),
                engine.calls);
    }

    @Test
    public void standaloneWithServerUrlInitialisesThroughTapBootstrap() {
        launcher.setTaptapServerUrl("http://localhost");
        login(true);
        assertEquals(List.of("nativeLoginResult(0, " + tapIdentity() + ", )"), engine.calls);
    }

    @Test
    public void xdAccountSignsInWithItsConfig() {
        launcher.loginSDK();
        idle();
        login(false);
        // In XD mode both client ids come from the XDConfig.json asset, not from the initSDK
        // argument.
        assertEquals("YOUR_XD_CLIENT_ID", launcher.getXdClientId());
        assertEquals("YOUR_TAPTAP_CLIENT_ID", launcher.getTapClientId());
        assertEquals(List.of("nativeLoginResult(1, XDGSDK.init was not called, null)",
                "nativeLoginResult(0, " + tapIdentity() + ", " + xdIdentity() + ")"), engine.calls);
    }

    @Test
    public void antiAddictionSessionGatesLoginAndEndsWithTheGame() {
        launcher.setEnableAntiAddict(true);
        login(true);
        assertEquals(List.of("nativeLoginResult(0, " + tapIdentity() + ", )"), engine.calls);
        assertEquals(TapLoginHelper.getCurrentProfile().getUnionid(), launcher.getAntiAddictId());
        assertEquals(AntiAddictionUIKit.currentToken(), launcher.getAntiAddictToken());
        assertEquals(true, ReflectionHelpers.getStaticField(AntiAddictionUIKit.class, "inGame"));
        controller.destroy();
        assertEquals(false, ReflectionHelpers.getStaticField(AntiAddictionUIKit.class, "inGame"));
    }

    @Test
    public void logoutSignsOutInBothModes() {
        launcher.setEnableAntiAddict(true);
        login(true);
        launcher.logoutSDK();
        idle();
        assertNull(TapLoginHelper.getCurrentProfile());
        assertNull(launcher.getAntiAddictToken());

        launcher.setEnableAntiAddict(false);
        login(false);
        launcher.logoutSDK();
        idle();
        assertNull(xdIdentity());
        assertNull(TapLoginHelper.getCurrentProfile());
        // Each round records a login result and then a logout result, so indexes 1 and 3 are the
        // two logouts.
        assertEquals(List.of("nativeLogoutResult(0)", "nativeLogoutResult(0)"), List.of(engine.calls.get(1), engine.calls.get(3)));
    }

    @Test
    public void payLimitIsCheckedAndSubmittedInTheSession() {
        launcher.setEnableAntiAddict(true);
        launcher.checkPay(100);
        launcher.submitPay(100);
        login(true);
        launcher.submitPay(5000);
        launcher.checkPay(20000);
        assertEquals(List.of("onJsonEvent(check_pay, \"no anti-addiction session\")",
                "onJsonEvent(submit_pay, \"no anti-addiction session\")",
                "nativeLoginResult(0, " + tapIdentity() + ", )",
                "onJsonEvent(submit_pay, {\"total\":5000})",
                "onJsonEvent(check_pay, {\"status\":false,\"remaining\":15000})"), engine.calls);
    }

    @Test
    public void webPaymentAnswersUnpaidOnceXdIsInitialised() {
        launcher.payWithWeb("gem", "Gem", "A gem", 0.99, "USD", "order-1", "");
        assertEquals("XDGSDK.init was not called", ShadowLog.getLogsForTag(TaptapLauncher.TAG).get(0).msg);
        launcher.initSDK("game");
        launcher.payWithWeb("gem", "Gem", "A gem", 0.99, "USD", "order-1", "gold");
        launcher.queryRestoredPurchases();
        // The engine gets {"result":{code,message},"o":data}: the order id for a payment, an empty
        // list for restores.
        assertEquals(List.of(
                "onJsonEvent(pay, {\"result\":{\"code\":1,\"message\":\"order order-1 (gold) was not paid\"},\"o\":\"order-1\"})",
                "onJsonEvent(query_restored_purchases, {\"result\":{\"code\":0,\"message\":\"no purchases to restore\"},\"o\":[]})"),
                engine.calls);
    }
}

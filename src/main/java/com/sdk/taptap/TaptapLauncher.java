/*
 * Connects the SDL game activity to the TapTap and XD SDKs for login, logout, anti-addiction
 * checks and payments, and reports every outcome back through nativeLoginResult,
 * nativeLogoutResult or onJsonEvent. The taptapStandAlone flag picks the path: true uses
 * TapLoginHelper directly, false uses XDGSDK and XDGAccount. Both login paths meet in
 * onCallback(XDGUser, XDGError), which either starts the anti-addiction check or goes straight to
 * preNativeLoginSuccess to build the identity strings. The setters must run before initSDK and
 * loginSDK, because those methods read the flags and config inside posted Runnables. onCreate adds
 * the launch URI's query parameters to the "cmd" extra before the superclass starts.
 */
package com.sdk.taptap;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.github.welnerix.BuildConfig;
import com.sdk.SDKAdaptor;
import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;
import com.tapsdk.antiaddiction.entities.response.CheckPayResult;
import com.tapsdk.antiaddiction.entities.response.SubmitPayResult;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.bootstrap.TapBootstrap;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;
import com.tds.common.entities.TapConfig;
import com.tds.common.entities.TapDBConfig;
import com.tds.gson.Gson;
import com.xd.intl.account.XDGAccount;
import com.xd.intl.account.entity.LoginEntryType;
import com.xd.intl.common.XDConfig;
import com.xd.intl.common.XDGSDK;
import com.xd.intl.common.base.XDGError;
import com.xd.intl.common.bean.XDAccessToken;
import com.xd.intl.common.bean.XDGUser;
import com.xd.intl.common.callback.XDGInitCallback;
import com.xd.intl.common.utils.EnvHelper;
import com.xd.intl.common.utils.XDConfigManager;
import com.xd.intl.payment.XDGPayment;
import com.xd.intl.payment.callback.XDGPaymentCallback;
import com.xd.intl.payment.entities.XDGTransactionInfo;
import com.xd.intl.payment.wallet.XDGPaymentResult;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.libsdl.app.SDLActivity;

public class TaptapLauncher extends SDKAdaptor implements XDGInitCallback, TapLoginHelper.TapLoginResultCallback, com.xd.intl.common.callback.Callback<XDGUser>
{
    /**
     * Used by every log call except the payment logs, which use their own "[pay] java" tag.
     */
    static String TAG = "main-launcher";

    /**
     * Bound to the main looper, so Runnables posted from any thread, such as calls coming from
     * native code, run on the UI thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Both flags are set only through the setters below and are read later, when the posted
     * Runnables run.
     */
    boolean taptapStandAlone;
    boolean enableAntiAddict;

    //----------------------------
    String taptapClientToken = "";
    /**
     * When empty, initSDK uses plain TapLoginHelper.init; when non-empty, it uses TapBootstrap
     * with a full TapConfig.
     */
    String taptapServerUrl = "";
    /**
     * Set by initSDK: to gameid in standalone mode, or else to the Tap client id from the XD
     * config, if that config is present.
     */
    String tapClientId = "";
    /**
     * Set only in non-standalone mode, so it stays "" when taptapStandAlone is true.
     */
    String xdClientId = "";

    /**
     * Posts through handler, so it can be called from a non-UI thread; msg is final so the
     * anonymous Runnable can capture it.
     */
    void info(final String msg){
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle state)
    {
        // welnerix: pass the launch URI query parameters on as "cmd" arguments

        Intent intent = getIntent();
        // Non-null only when the activity was opened by a URI; a plain launch leaves the "cmd"
        // extra untouched.
        Uri uri = intent.getData();

        if (uri != null) {
            Set<String> names = uri.getQueryParameterNames();

            StringBuilder sb = new StringBuilder();
            boolean first = true;
            // Turns each query parameter into key=value and joins them with commas; "id" is
            // renamed "game" and followed by url_launch. For example, ?id=42&canary=1 becomes
            // "game=42,url_launch,canary=1". Because names is a Set, a repeated key appears once.
            for (String key : names) {
                // For a repeated key this returns the first value.
                String value = uri.getQueryParameter(key);

                if (key.equals("id"))
                    key = "game";

                if (!first) {
                    sb.append(',');
                }
                sb.append(String.format("%s=%s", key, value));
                if (key.equals("game"))
                    sb.append(",url_launch");

                first = false;
            }

            // Any existing "cmd" extra comes first, and the URI part is appended after a comma.
            String cmd = intent.getStringExtra("cmd");
            if (cmd == null)
                intent.putExtra("cmd", sb.toString());
            else
                intent.putExtra("cmd", cmd+","+ sb.toString());
        }

        // Runs after the extras are changed, so the superclass sees the updated intent.
        super.onCreate(state);
    }

    /**
     * Reports success code 0 with two "a$b" identity strings. The Tap identity is
     * mac_key$access_token when TOKEN_VERIFICATION is set, or unionid$name otherwise. The XD
     * identity is macKey$kid. Either string stays "" if its source is missing, and xdgError is not
     * checked.
     */
    void preNativeLoginSuccess() {
        XDGAccount.getUser(new com.xd.intl.common.callback.Callback<XDGUser>() {
            @Override
            public void onCallback(final XDGUser object, XDGError xdgError) {
                XDConfigManager configManager = XDConfigManager.getInstance();
                String tapIdentity = "";
                String xdIdentity = "";

                Profile profile = TapLoginHelper.getCurrentProfile();
                AccessToken accessToken = TapLoginHelper.getCurrentAccessToken();

                if (profile != null && accessToken != null) {
                    if (BuildConfig.TOKEN_VERIFICATION) {
                        Log.i(TAG, "Login success => token verification");
                        tapIdentity = accessToken.mac_key + "$" + accessToken.access_token;
                    } else {
                        Log.i(TAG, "Login success => no token verification");
                        tapIdentity = profile.getUnionid() + "$" + profile.getName();
                    }
                }

                if (object != null && object.getAccessToken() != null) {
                    XDAccessToken xdAccessToken = object.getAccessToken();
                    xdIdentity = xdAccessToken.getMacKey() + "$" + xdAccessToken.getKid();
                }

                TaptapLauncher.this.nativeLoginResult(0, tapIdentity, xdIdentity);
            }
        });
    }

    @Override
    public void loginSDK()
    {
        // Standalone mode registers this object for Tap login results. On the UI thread it then
        // reuses the current session if a profile exists, or starts an interactive login with the
        // public_profile scope.
        if (taptapStandAlone) {
            TapLoginHelper.registerLoginCallback(this);

            runOnUiThread(new Runnable() {
                public void run() {
                    Profile profile = TapLoginHelper.getCurrentProfile();
                    if (profile != null) {
                        // An existing session takes the same route as a fresh one: onLoginSuccess,
                        // then onCallback(null, null).
                        TaptapLauncher.this.onLoginSuccess(TapLoginHelper.getCurrentAccessToken());
                    }
                    else
                        TapLoginHelper.startTapLogin(TaptapLauncher.this, "public_profile");
                }
            });

        } else {
            // Non-standalone mode sends an existing XD user straight to onCallback; with no user,
            // it logs in by the TAP_TAP entry type, and the result comes back to this object's
            // onCallback.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    XDGAccount.getUser(new com.xd.intl.common.callback.Callback<XDGUser>() {
                        @Override
                        public void onCallback(final XDGUser object, XDGError xdgError) {
                            if (object != null) {
                                TaptapLauncher.this.onCallback(object, xdgError);
                            } else {
                                XDGAccount.loginByType(LoginEntryType.TAP_TAP, TaptapLauncher.this);
                            }
                        }
                    });
                }
            }) ;
        }
    }
    @Override
    public void initSDK(String gameid)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (taptapStandAlone) {
                    // In standalone mode the gameid argument doubles as the Tap client id.
                    tapClientId = gameid;

                    if (taptapServerUrl.length() ==0 )
                        TapLoginHelper.init(SDLActivity.getContext(), gameid);
                    else {
                        TapConfig tapConfig = new TapConfig.Builder()
                                .withAppContext(SDLActivity.getContext())
                                .withClientId(gameid)
                                .withClientToken(taptapClientToken)
                                .withServerUrl(taptapServerUrl)
                                .withRegionType(0)
                                .withTapDBConfig(new TapDBConfig())
                                .build();
                        // Uses the token and URL from the setters, region type 0 and a default
                        // TapDBConfig.
                        TapBootstrap.init(TaptapLauncher.this, tapConfig);
                    }

                } else {
                    // This includes any parameters that onCreate added from the launch URI.
                    final String cmd = TaptapLauncher.this.getIntent().getStringExtra("cmd");
                    boolean isHalfSubUI = cmd != null && cmd.contains("landscape");
                    EnvHelper.setAgreementUIEnable(false);

                    // This object is the init callback, but initCallback ignores the result.
                    XDGSDK.init(TaptapLauncher.this, TaptapLauncher.this);

                    // The client ids are read right after init; if the manager or its config is
                    // null, the fields keep their earlier values.
                    XDConfigManager xdConfigManager = XDConfigManager.getInstance();
                    if (xdConfigManager != null && xdConfigManager.getXdConfig() != null) {
                        XDConfig xdConfig = xdConfigManager.getXdConfig();

                        xdClientId = xdConfig.clientId;

                        if (xdConfig.tapSdkConfig != null)
                            tapClientId = xdConfig.tapSdkConfig.clientId;
                    }
                }

                // Runs in both modes, using gameid; its callback then controls how login finishes.
                if (enableAntiAddict) {
                    AntiAddictionFunctionConfig config = new AntiAddictionFunctionConfig.Builder()
                            .enableOnLineTimeLimit(true)
                            .enablePaymentLimit(true)
                            .showSwitchAccount(true)
                            .build();

                    AntiAddictionUIKit.init(TaptapLauncher.this, gameid, config, new AntiAddictionUICallback() {
                        @Override
                        public void onCallback(int code, Map<String, Object> params) {
                            Log.d(TAG, "防沉迷结果:" + code);
                            // Only code 500 leads to preNativeLoginSuccess when anti-addiction is
                            // on. Code 1000 is ignored, and 1001 or any other code logs the user
                            // out.
                            if (code == 500) {
                                AntiAddictionUIKit.enterGame();
                                preNativeLoginSuccess();
                            }else if (code == 1001) {
                                TaptapLauncher.this.logoutSDK();
                            }else if (code == 1000) {
                                // nothing to do for this code
                            } else {
                                TaptapLauncher.this.logoutSDK();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void uninitSDK()
    {
    }

    @Override
    public void logoutSDK()
    {
        // Logs out of the SDK that matches the mode; the anti-addiction session is cleared only in
        // standalone mode. Code 0 is always reported afterwards.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (taptapStandAlone) {
                    TapLoginHelper.logout();
                    if (enableAntiAddict) {
                        AntiAddictionUIKit.logout();
                    }
                } else {
                    XDGAccount.logout();
                }

                nativeLogoutResult(0);
            }
        });
    }

    @Override
    public void initCallback(boolean success, String error) {
    }

    public void setTaptapStandalone(boolean isStandAlone) {
        taptapStandAlone = isStandAlone;
    }

    public void setEnableAntiAddict(boolean v) {
        enableAntiAddict = v;
    }

    public void setTaptapClientToken(String token) {
        this.taptapClientToken = token;
    }

    public void setTaptapServerUrl(String url) {
        this.taptapServerUrl = url;
    }

    /**
     * Passes no user and no error, so a Tap login follows the same success path as an XD login.
     */
    @Override
    public void onLoginSuccess(AccessToken token) {
        onCallback(null, null);
    }

    @Override
    public void onLoginError(AccountGlobalError error) {
        // Failure is code 1, with the message in the identity slot and a null XD identity.
        nativeLoginResult(1, error.getMessage(), null);
    }

    @Override
    public void onLoginCancel() {
    }

    @Override
    public void onCallback(final XDGUser object, XDGError xdgError) {

        if (xdgError == null) {
            // The Tap profile's unionid is the user id that the anti-addiction startup checks.
            String unionId = TapLoginHelper.getCurrentProfile().getUnionid();
            if (object != null) {
                Log.i(TAG, object.getId());
            }

            if (enableAntiAddict) {
                // Success is deferred: native code is told only when the anti-addiction callback
                // reports 500.
                AntiAddictionUIKit.startup(this, true, unionId);
            } else {
                preNativeLoginSuccess();
            }
        } else {
            // Handle login failures
            nativeLoginResult(1, xdgError.getMessage(), null);
        }
    }

    public String getAntiAddictToken() {
        return AntiAddictionUIKit.currentToken();
    }

    /**
     * Returns "" when no Tap profile is logged in.
     */
    public String getAntiAddictId() {
        String id = "";
        Profile profile = TapLoginHelper.getCurrentProfile();
        if (profile != null)
            id = profile.getUnionid();
        return id;
    }

    public String getTapClientId() {
        return tapClientId;
    }
    public String getXdClientId() {
        return xdClientId;
    }

    // pay

    class JsonEvent {
        /**
         * Gson writes these fields as the JSON keys "result" and "o".
         */
        public Object result, o;
    }

    /**
     * Serialises v to JSON and delivers it to the game under event key k.
     */
    void postToLuaPay(String k, Object v) {
        onJsonEvent(k, new Gson().toJson(v));
    }

    /**
     * Wraps the SDK result and its data into one object, so a single JSON event carries both.
     */
    void postToLuaPay(String k, Object result, Object data) {
        JsonEvent je = new JsonEvent();
        je.result = result;
        je.o = data;
        postToLuaPay(k, je);
    }

    void payWithWeb( final String sku,
                     final String sku_name,
                     final String sku_desc,
                     double price,
                     String currency,
                     String buyId,
                     String sku_attribute) {

        try {
            // The result arrives later as a "pay" event. A RuntimeException thrown on this call is
            // only logged, and no event is posted.
            XDGPayment.payWithWeb(sku, sku_name, sku_desc, price, currency, buyId, sku_attribute, new XDGPaymentCallback<Object>() {
                @Override
                public void onPaymentCallback(XDGPaymentResult xdgPaymentResult, Object o) {
                    TaptapLauncher.this.postToLuaPay("pay", xdgPaymentResult, o);
                }
            });
        } catch (RuntimeException e) {
            Log.i(TAG, e.getMessage());
        }
    }

    void queryRestoredPurchases() {
        // The result and the transaction list are posted as a "query_restored_purchases" event.
        XDGPayment.queryRestoredPurchases(new XDGPaymentCallback<List<XDGTransactionInfo>>() {
            @Override
            public void onPaymentCallback(final XDGPaymentResult xdgPaymentResult, final List<XDGTransactionInfo> xdgTransactionInfos) {
                TaptapLauncher.this.postToLuaPay("query_restored_purchases", xdgPaymentResult, xdgTransactionInfos);
            }
        });
    }

    void restorePurchase( final XDGTransactionInfo transactionInfo,
                          final String sku,
                          final String sku_name,
                          final String sku_desc,
                          final String sku_attribute,
                          final String buyId,
                          final XDGPaymentCallback<Object> callback) {
    }

    @Override
    protected void onDestroy()
    {
        // Pairs with enterGame in the anti-addiction callback, and runs only when that feature is
        // on.
        if (enableAntiAddict) {
            AntiAddictionUIKit.leaveGame();
        }
        super.onDestroy();
    }

    /**
     * Handles a URI sent to an activity that is already running. Only "id" and "canary" are read,
     * and canary counts only when it is exactly "1". A missing or empty id is ignored, and the
     * "cmd" extra is not changed here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Log.i(TAG, "NewIntent");
        Uri intentUri = intent.getData();
        if (intentUri != null) {
            String id = intentUri.getQueryParameter("id");
            String canary = intentUri.getQueryParameter("canary");
            boolean is_canary = canary!=null && canary.equals("1");
            if (id != null && id.length() > 0)
                urlLaunchGame(id, is_canary);
        }
    }

    /**
     * Success posts the result object and error posts just the message string, both under
     * "submit_pay", so the receiver must accept either shape.
     */
    public void submitPay(long payment) {
        AntiAddictionUIKit.submitPayResult(payment, new com.tapsdk.antiaddiction.Callback<SubmitPayResult>() {
            @Override
            public void onSuccess(SubmitPayResult val) {
                Log.i("[pay] java", val.toString());
                TaptapLauncher.this.postToLuaPay("submit_pay", val);
            }

            @Override
            public void onError(Throwable why) {
                Log.i("[pay] java", why.toString());
                TaptapLauncher.this.postToLuaPay("submit_pay", why.getMessage());
            }
        });
    }

    /**
     * Same two-shape reply as submitPay, under the key "check_pay"; this activity is passed so the
     * kit can show its UI.
     */
    public void checkPay(long payment) {
        Log.i("[pay] java", payment + "");

        // use java callback
        AntiAddictionUIKit.checkPayLimit(this, payment, new com.tapsdk.antiaddictionui.Callback<CheckPayResult>() {
            @Override
            public void onSuccess(CheckPayResult val) {
                Log.i("[pay] java", val.toString());
                TaptapLauncher.this.postToLuaPay("check_pay", val);
            }

            @Override
            public void onError(Throwable why) {
                Log.i("[pay] java", why.toString());
                TaptapLauncher.this.postToLuaPay("check_pay", why.getMessage());
            }
        });
    }

    /**
     * Both getters always return an empty string.
     */
    public String getUserID() {
        return "";
    }
    public String getUserName() {
        return "";
    }
}

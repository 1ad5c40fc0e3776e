/* Stand-in for the anti-addiction service: a play session and its payment total, kept on this machine. */
package com.tapsdk.antiaddictionui;

import android.app.Activity;

import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;
import com.tapsdk.antiaddiction.entities.response.CheckPayResult;
import com.tapsdk.antiaddiction.entities.response.SubmitPayResult;

import java.util.HashMap;
import java.util.UUID;

public class AntiAddictionUIKit {
    static final long PAYMENT_LIMIT = 20000;
    static AntiAddictionUICallback callback;
    static String token;
    static long paid;
    static boolean inGame;

    /**
     * The config is ignored here, so time and payment limits do not follow what it asks for.
     */
    public static void init(Activity activity, String gameId, AntiAddictionFunctionConfig config,
                            AntiAddictionUICallback callback) {
        AntiAddictionUIKit.callback = callback;
    }

    public static void startup(Activity activity, boolean useTapLogin, String userId) {
        token = userId + "$" + UUID.randomUUID();
        paid = 0;
        callback.onCallback(500, new HashMap<>());
    }

    public static String currentToken() {
        return token;
    }

    public static void enterGame() {
        // Nothing in this stub reads inGame, so no play-time limit is ever applied.
        inGame = true;
    }

    public static void leaveGame() {
        inGame = false;
    }

    public static void logout() {
        token = null;
        inGame = false;
    }

    public static void checkPayLimit(Activity activity, long amount, Callback<CheckPayResult> callback) {
        if (token == null)
            callback.onError(new IllegalStateException("no anti-addiction session"));
        else
            callback.onSuccess(new CheckPayResult(paid + amount <= PAYMENT_LIMIT, PAYMENT_LIMIT - paid));
    }

    public static void submitPayResult(long amount, com.tapsdk.antiaddiction.Callback<SubmitPayResult> callback) {
        if (token == null) {
            callback.onError(new IllegalStateException("no anti-addiction session"));
        } else {
            paid += amount;
            callback.onSuccess(new SubmitPayResult(paid));
        }
    }
}

/*
 * Builds the launcher from a view intent, so create() already hands the engine shadow its command
 * line, then runs initSDK and loginSDK and prints the shadow's recorded arguments and callbacks
 * instead of asserting them.
 */
package com.sdk.taptap;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sdk.ShadowSDKAdaptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** The start example: Android opens a deep link, the engine signs in, and this prints what the engine got. */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
    @Test
    public void run() {
        Uri link = Uri.parse("xd.sce.intl.promotion2://launch?id=42&canary=1");
        TaptapLauncher launcher = Robolectric.buildActivity(TaptapLauncher.class, new Intent(Intent.ACTION_VIEW, link))
                .create().get();
        ShadowSDKAdaptor engine = Shadow.extract(launcher);
        System.out.println("engine command line: " + String.join(" ", engine.arguments));
        launcher.initSDK("game");
        launcher.loginSDK();
        // Runs work the launcher queued on the main looper, so callbacks it posts are recorded
        // before printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("engine calls: " + engine.calls);
    }
}

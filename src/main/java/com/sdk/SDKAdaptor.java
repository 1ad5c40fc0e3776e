/*
 * Subclasses implement the four SDK calls and answer through the natives; getArguments gives SDL
 * the engine's command line, the build's list plus any cmd intent extra.
 */
package com.sdk;

import com.github.welnerix.BuildConfig;

import org.libsdl.app.SDLActivity;

/**
 * The game's SDK glue: the engine calls the SDK methods and is called back through the natives.
 */
public abstract class SDKAdaptor extends SDLActivity
{
    public abstract void initSDK(String gameid);
    public abstract void loginSDK();
    public abstract void logoutSDK();
    public abstract void uninitSDK();

    // engine callbacks (JNI)
    public native void nativeLoginResult(int code, String tapIdentity, String xdIdentity);
    public native void nativeLogoutResult(int code);
    public native void onJsonEvent(String key, String json);
    public native void urlLaunchGame(String id, boolean isCanary);

    @Override
    protected String[] getArguments()
    {
        String cmd = getIntent().getStringExtra("cmd");
        // With list "a,b" and cmd "-debug", the engine gets a, b and -debug; commas inside the
        // extra split it too.
        String line = cmd == null ? BuildConfig.COMMAND_LINE : BuildConfig.COMMAND_LINE + "," + cmd;
        return line.split(",");
    }
}

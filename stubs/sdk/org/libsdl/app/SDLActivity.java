/* Stand-in for SDL's SDLActivity: hands the activity's command line to the native engine. */
package org.libsdl.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class SDLActivity extends Activity {
    protected static SDLActivity mSingleton;

    public static Context getContext() {
        return mSingleton;
    }

    protected String[] getArguments() {
        return new String[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSingleton = this;
        // In this stub the engine is called from onCreate; SDL runs its native main on its own
        // thread.
        nativeRunMain(getArguments());
    }

    /** The engine's entry point, behind JNI. */
    protected native void nativeRunMain(String[] arguments);
}

/* Stand-in for the native game engine's start: keeps the command line that SDL hands to it. */
package org.libsdl.app;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(SDLActivity.class)
public class ShadowSDLActivity extends ShadowActivity {
    public String[] arguments;

    @Implementation
    protected void nativeRunMain(String[] arguments) {
        this.arguments = arguments;
    }
}

// Stand-in for the phone's GPU driver: answers GL_RENDERER with the gl.renderer system property.
package com.talmetec.tothetrenches;

import android.opengl.GLES20;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLES20.class)
public class ShadowGLES20 {

    @Implementation
    protected static String glGetString(int name) {
        return name == GLES20.GL_RENDERER ? System.getProperty("gl.renderer") : null;
    }
}

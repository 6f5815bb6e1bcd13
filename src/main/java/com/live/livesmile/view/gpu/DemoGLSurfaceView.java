/*
 * View that hosts GlInfoRenderer so GPU strings get read once a GL surface exists.
 */
package com.live.livesmile.view.gpu;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class DemoGLSurfaceView extends GLSurfaceView {
    
    GlInfoRenderer renderer;
    
    public DemoGLSurfaceView(Context context){
        super(context);
        // Must come before setRenderer; asks for 8 bits per RGBA channel with no depth or stencil
        // buffer.
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        renderer = new GlInfoRenderer();
        setRenderer(renderer);
    }
}

/*
 * Renderer whose only work happens when the GL surface is created: it stores the renderer name in
 * PhotoInfoBuilder.gpuInfo and logs the renderer, vendor, version and extension strings. The
 * resize and per-frame callbacks are empty, so nothing is ever drawn.
 */
package com.live.livesmile.view.gpu;

import android.opengl.GLSurfaceView;

import com.jalnonix.utils.view_util.EDLog;
import com.live.livesmile.utils.PhotoInfoBuilder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GlInfoRenderer implements GLSurfaceView.Renderer {

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {

    	// This runs on the GL thread with a current context, which glGetString needs.
    	PhotoInfoBuilder.gpuInfo=gl.glGetString(GL10.GL_RENDERER);
        EDLog.i("SystemInfo ------------- GL_RENDERER = " + gl.glGetString(GL10.GL_RENDERER));
        EDLog.i("SystemInfo ------------ GL_VENDOR = " + gl.glGetString(GL10.GL_VENDOR));
        EDLog.i("SystemInfo ----------- GL_VERSION = " + gl.glGetString(GL10.GL_VERSION));
        EDLog.i("SystemInfo ------------------- GL_EXTENSIONS = " + gl.glGetString(GL10.GL_EXTENSIONS));
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }
    
    @Override
    public void onDrawFrame(GL10 gl) {
    }
    
}

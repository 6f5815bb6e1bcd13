// Stand-in for the Tencent COS v4 SDK (com.tencent.cos), not served: only the members this app calls.
package com.tencent.cos;

import android.content.Context;

import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.task.listener.IUploadTaskListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The COS bucket store, kept on this machine: putObject copies the request's file to
 * &lt;livesmile.cos.dir&gt;/&lt;bucket&gt;/&lt;cosPath&gt; (default dir target/cos), on the caller's thread, telling
 * the request's listener the progress (per slice when sliceFlag is set) and then onSuccess (code 0) or onFailed
 * (code &lt; 0: no sign, no bucket or path, source file missing, path taken with insertOnly "1", I/O error).
 */
public class COSClient {
    public static final String DIR_SETTING = "livesmile.cos.dir";
    private static final String DEFAULT_DIR = "target/cos";

    public COSClient(Context context, String appId, COSClientConfig config, String persistenceId) {
    }

    public void putObject(PutObjectRequest request) {
        IUploadTaskListener listener = request.getListener();
        COSResult result = store(request, listener);
        if (listener != null) {
            if (result.code == 0) {
                listener.onSuccess(request, result);
            } else {
                listener.onFailed(request, result);
            }
        }
    }

    private static COSResult store(PutObjectRequest request, IUploadTaskListener listener) {
        if (request.getSign() == null || request.getSign().isEmpty()) {
            return new COSResult(-1, "no sign");
        }
        if (request.getBucket() == null || request.getBucket().isEmpty()
                || request.getCosPath() == null || request.getCosPath().replace("/", "").isEmpty()) {
            return new COSResult(-2, "no bucket or path");
        }
        File source = request.getSrcPath() == null ? null : new File(request.getSrcPath());
        if (source == null || !source.isFile()) {
            return new COSResult(-3, "source file not found: " + request.getSrcPath());
        }
        File bucket = new File(System.getProperty(DIR_SETTING, DEFAULT_DIR), request.getBucket());
        File target = new File(bucket, request.getCosPath().replaceAll("^/+", ""));
        if (target.exists() && "1".equals(request.getInsertOnly())) {
            return new COSResult(-4, "file already exists: " + request.getCosPath());
        }
        target.getParentFile().mkdirs();
        long total = source.length();
        int chunk = request.isSliceFlag() && request.getSlice_size() > 0 ? request.getSlice_size() : 64 * 1024;
        byte[] buffer = new byte[chunk];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            long done = 0;
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                if (listener != null) {
                    listener.onProgress(request, done, total);
                }
            }
        } catch (IOException e) {
            target.delete();
            return new COSResult(-5, e.toString());
        }
        return new COSResult(0, "SUCCESS");
    }
}

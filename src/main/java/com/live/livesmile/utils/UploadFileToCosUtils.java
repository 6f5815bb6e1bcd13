/*
 * Uploads one or more local files to Tencent COS one at a time, then reports the whole batch
 * through a single callback. The static entry point checks that every path exists, builds one
 * model per file with its size, rotation-corrected dimensions and retry budgets, and queues the
 * models in a new instance. A loop then takes the queue head, first fetching an upload signature
 * over HTTP if the file has none, then uploading it on a background thread. A success or a
 * retriable failure re-enters the loop. The queue, the uploading flag and the listener are shared
 * by the HTTP callbacks and the COS callbacks, and the successful result is posted to the main
 * thread.
 */
package com.live.livesmile.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.common.base.Strings;
import com.jalnonix.utils.view_util.EDLog;
import com.live.livesmile.MyApp;
import com.live.livesmile.bean.java_class.UploadBean;
import com.live.livesmile.url_interface.HttpInterFace;
import com.tencent.cos.COSClient;
import com.tencent.cos.COSClientConfig;
import com.tencent.cos.common.COSEndPoint;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.task.listener.IUploadTaskListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.model.BaseModel;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class UploadFileToCosUtils {
    /**
     * Kept only in source and declares no members, so it adds no compile-time or runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EXTEND_TYPE {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface UPLOAD_TYPE {
    }

    /**
     * Pending queue whose head is the file being signed or uploaded; the head is removed only
     * after a successful upload, and the field stays null until startWithMessage assigns it.
     */
    private ArrayList<UploadModel> uploadList = null;
    /**
     * Holds every model of the batch while the pending queue shrinks, so the final callback
     * receives all of them with their signing data filled in.
     */
    private ArrayList<UploadModel> uploadEnd = null;
    private UploadFileInterface uploadFileListener;
    /**
     * Set while an upload thread runs and cleared in the cancel, success and failure callbacks;
     * startUpload returns early while it is true.
     */
    private Boolean uploading = false;
    private Context context = MyApp.getMyApp();
    /**
     * 20,971,520 bytes is 20 MiB; smaller files are signed and uploaded unsliced, and files at or
     * above it are sliced.
     */
    private static final long SLICE_THRESHOLD = 20971520L;

    /**
     * Bound to the main looper so listener results can be delivered on the UI thread.
     */
    private Handler mDelivery;

    public UploadFileToCosUtils() {
        uploadEnd = new ArrayList<>();
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * A null cloud_auth means the file has no signature yet; both retry counters start at 3 and
     * drop by one per failure.
     */
    public static class UploadModel {
        public String localPath;
        public String cosfilePath;
        public long fileSize;
        public String id;
        public String cloud_auth;
        public UploadBean uploadBean;
        public int width;
        public int height;
        public String uploadType;
        public String extendType;
        public int sign_retry_count;
        public int upload_retry_count;
    }


    /**
     * Fails fast: if any path is null or missing, onFinish gets a null list and an error message
     * and nothing is uploaded. The same model objects go into both lists, so fields set later
     * during signing appear in the final list.
     */
    public static void startWithMessage(ArrayList<String> path, String uploadType, String extendType, UploadFileInterface
            uploadFileInterface) {

        for (String pathName : path) {
            if (isExists(Strings.nullToEmpty(pathName))) {
                continue;
            } else {
                if (uploadFileInterface != null) {
                    uploadFileInterface.onFinish(null, "上传文件未找到");
                }
                return;
            }
        }

        UploadFileToCosUtils uploadFileToCosUtils = new UploadFileToCosUtils();
        uploadFileToCosUtils.uploadFileListener = uploadFileInterface;

        ArrayList<UploadModel> arr = new ArrayList<>();

        for (String pathName : path) {
            UploadModel um = new UploadModel();
            um.localPath = pathName;
            um.extendType = extendType;
            um.uploadType = uploadType;
            um.sign_retry_count = 3;
            um.upload_retry_count = 3;
            um.fileSize = FileUtils.getFileSize(um.localPath);
            um = takeImageSize(um);
            arr.add(um);
        }
        uploadFileToCosUtils.uploadList = arr;
        uploadFileToCosUtils.uploadEnd.addAll(arr);
        uploadFileToCosUtils.startUpload();
    }

    /**
     * Works only on the queue head. An empty queue ends the batch with onFinish(uploadEnd, null)
     * on the main thread, and an unsigned head is signed first, with the signature response
     * calling back here to upload it.
     */
    private void startUpload() {
        if (uploading) {
            return;
        }

        if (uploadList.size() <= 0) {
            if (uploadFileListener != null) {
                mDelivery.post(() -> uploadFileListener.onFinish(uploadEnd, null));
            }
            return;
        }

        UploadModel uploadModel = uploadList.get(0);
        if (uploadModel.cloud_auth == null) {
            requestPictureSign(uploadModel);
        } else {
            uploadFile(uploadModel);
        }
    }


    private void uploadFile(final UploadModel uploadModel) {
        // The slice size is a fortieth of the free heap, with a floor of 1 MiB: 40,000,000 free
        // bytes / 5 / 8 = 1,000,000, which is below 1,048,576, so 1 MiB is used.
        int maxMemory = (int) Runtime.getRuntime().freeMemory() / 5;
        final int slice = maxMemory / 8;
        new Thread(() -> {
            uploading = true;
            PutObjectRequest putObjectRequest = new PutObjectRequest();
            COSClientConfig config = new COSClientConfig();
            config.setEndPoint(COSEndPoint.COS_SH);

            config.setConnectionTimeout(30 * 1000);
            config.setMaxConnectionsCount(9);
            config.setMaxRetryCount(6);

            putObjectRequest.setBucket(uploadModel.uploadBean.getBucket());
            putObjectRequest.setCosPath(uploadModel.uploadBean.getDirectory() + "/" + uploadModel.uploadBean.getFile_name());
            putObjectRequest.setSrcPath(uploadModel.localPath);
            putObjectRequest.setSign(uploadModel.uploadBean.getSign());
            putObjectRequest.setInsertOnly("1"); //是否允许同名文件覆盖

            // Uses the same threshold as the slice parameter sent with the signature request.
            if (uploadModel.fileSize < SLICE_THRESHOLD) {
                putObjectRequest.setSliceFlag(false);
            } else {
                putObjectRequest.setSliceFlag(true);
            }
            putObjectRequest.setSlice_size(slice < 1024 * 1024 ? 1024 * 1024 : slice);

            putObjectRequest.setListener(new IUploadTaskListener() {
                @Override
                public void onProgress(COSRequest request, long current, long total) {
                    //进度
                }

                @Override
                public void onCancel(COSRequest request, COSResult result) {
                    uploadFileListener.onFinish(null, "上传已取消");
                    uploading = false;
                }

                @Override
                public void onSuccess(COSRequest request, COSResult result) {
                    uploading = false;
                    // A non-zero code inside the success callback counts as a failure and uses up
                    // an upload retry; on code 0 the head is removed and the loop moves to the
                    // next file, or to the final callback.
                    if (result.code == 0) {
                        if (uploadList.size() > 0) {
                            uploadList.remove(0);
                        }
                        startUpload();
                    } else {
                        // Starting from 3, a file gets at most three attempts: 3→2 and 2→1 retry,
                        // and 1→0 reports the error and stops the batch.
                        uploadModel.upload_retry_count -= 1;
                        if (uploadModel.upload_retry_count <= 0) {
                            if (uploadFileListener != null)
                                mDelivery.post(() -> uploadFileListener.onFinish(null, "上传错误"));

                        } else {
                            startUpload();
                        }
                    }
                }

                @Override
                public void onFailed(COSRequest request, COSResult result) {
                    uploading = false;
                    EDLog.i("TAG", "上传出错： ret =" + result.code + "; msg =" + result.msg);
                    // A retry reuses the stored signature, because cloud_auth is already set.
                    uploadModel.upload_retry_count -= 1;
                    if (uploadModel.upload_retry_count <= 0) {
                        if (uploadFileListener != null)
                            mDelivery.post(() -> uploadFileListener.onFinish(null, "上传错误"));

                    } else {
                        startUpload();
                    }

                }
            });


            COSClient cosClient = new COSClient(context, "1252687943", config, null);
            cosClient.putObject(putObjectRequest);
        }).start();
    }

    /**
     * Sends the upload type, extend type, slice flag and rotation-corrected size, and expects a
     * bucket, directory, file name and signature back. A network error retries until the sign
     * budget reaches zero, then reports an error message and stops the batch.
     */
    private void requestPictureSign(final UploadModel uploadModel) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "" + uploadModel.uploadType);
        params.put("extend", "" + uploadModel.extendType);
        if (uploadModel.fileSize < SLICE_THRESHOLD) {
            params.put("slice", "0");
        } else {
            params.put("slice", "1");
        }
        params.put("width", "" + uploadModel.width);
        params.put("height", "" + uploadModel.height);

        OkHttpUtils.post().url(HttpInterFace.getCosResign()).params(params).build().execute(new Callback<BaseModel<UploadBean>>() {
            @Override
            public BaseModel<UploadBean> parseNetworkResponse(Response response) throws Exception {
                return super.parseNetworkResponse(response);
            }

            @Override
            public void onError(Call call, Exception e) {
                uploadModel.sign_retry_count -= 1;
                if (uploadModel.sign_retry_count <= 0) {
                    if (uploadFileListener != null) {
                        uploadFileListener.onFinish(null, "获取签名错误");
                    }
                } else {
                    requestPictureSign(uploadModel);
                }
            }

            @Override
            public void onResponse(BaseModel<UploadBean> response) {
                // A non-null cloud_auth makes the next startUpload call upload rather than sign
                // again; the recorded COS path is the same directory/file_name the upload uses.
                uploadModel.uploadBean = response.getP();
                uploadModel.cloud_auth = response.getP().getSign();
                uploadModel.cosfilePath = response.getP().getDirectory() + "/" + response.getP().getFile_name();
                startUpload();
            }
        });
    }


    /**
     * Only onFinish must be implemented; the deprecated defaults are no-ops. onFinish receives
     * either the full list with a null message, or a null list with an error message.
     */
    public interface UploadFileInterface {
        @Deprecated
        default void onSuccess(COSRequest request, COSResult result, String url) {}

        @Deprecated
        default void onFailed(COSRequest request, COSResult result) {}

        @Deprecated
        default void onProgress(COSRequest request, long progress, long total) {}

        @Deprecated
        default void onCancel(COSRequest request, COSResult result) {}

        public void onFinish(ArrayList<UploadModel> uploadEnd, String errorMessage);
    }


    private static boolean isExists(String path) {
        File file = new File(path);
        return file.exists();
    }


    /**
     * Reads only the image bounds, without allocating pixels, and swaps width and height for a 90
     * or 270 degree rotation: a 4000×3000 file at 90 degrees gets width 3000 and height 4000. If
     * reading the degree throws, no swap is made.
     */
    private static UploadModel takeImageSize(UploadModel uploadfile) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uploadfile.localPath, opts);
        int imageWidth = opts.outWidth;
        int imageHeight = opts.outHeight;
        int degree = 0;
        try {
            degree = BitmapDegreeUtils.getBitMapDegree(uploadfile.localPath);
        } catch (Exception e) {
            degree = 0;
        }

        if (degree == 90 || degree == 270) {
            uploadfile.width = imageHeight;
            uploadfile.height = imageWidth;
        } else {
            uploadfile.width = imageWidth;
            uploadfile.height = imageHeight;
        }

        return uploadfile;
    }
}

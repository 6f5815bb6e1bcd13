// Stand-in for the RxGalleryFinal image picker (cn.finalteam.rxgalleryfinal), not served: only the members this app calls.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

/**
 * The gallery. On a phone the person picks from the device's media; here the device's media are the files named by
 * the system property livesmile.gallery.file (paths separated by commas; by default one small image shipped as the
 * class-path resource livesmile/gallery.png). openGallery() "picks" on the main thread, as the gallery screen would
 * answer after it opens: the images (image mode) or videos (video mode) among those files that exist, the first one
 * in radio mode, at most maxSize in multiple mode. In crop mode the picked image is cut to the aspect ratio (whole
 * image when none is set), written as JPEG under the cache dir and handed to RxGalleryListener's listener
 * (cropAfter(File)); with nothing to crop that listener gets isActivityFinish(). An empty pick is reported as a
 * result with an empty path (radio) or an empty list (multiple).
 */
public class RxGalleryFinal {
    public static final String FILE_SETTING = "livesmile.gallery.file";
    private static final String DEFAULT_IMAGE = "livesmile/gallery.png";
    private static final String[] VIDEO_TYPES = {"mp4", "3gp", "mov", "avi", "mkv", "webm"};
    private static final String[] IMAGE_TYPES = {"jpg", "jpeg", "png", "gif", "webp", "bmp"};

    private final Context context;
    private boolean video;
    private boolean multiple;
    private boolean crop;
    private int maxSize = 9;
    private AspectRatio aspectRatio;
    private RxBusResultDisposable<?> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal image() {
        video = false;
        return this;
    }

    public RxGalleryFinal video() {
        video = true;
        return this;
    }

    public RxGalleryFinal radio() {
        multiple = false;
        return this;
    }

    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public RxGalleryFinal crop() {
        crop = true;
        return this;
    }

    public RxGalleryFinal cropAspectRatioOptions(int defaultIndex, AspectRatio... ratios) {
        // Only the ratio at defaultIndex is kept, while the library's crop screen lets the person
        // switch among all the given ratios.
        aspectRatio = ratios[defaultIndex];
        return this;
    }

    /** The crop screen's bottom bar: there is no crop screen here. */
    public RxGalleryFinal cropHideBottomControls(boolean hide) {
        return this;
    }

    /** The library that draws the thumbnails: there are no thumbnails here. */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<?> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void openGallery() {
        new Handler(Looper.getMainLooper()).post(this::pick);
    }

    private void pick() {
        List<MediaBean> media = new ArrayList<>();
        for (File file : deviceFiles()) {
            if (file.isFile() && hasType(file, video ? VIDEO_TYPES : IMAGE_TYPES)) {
                media.add(new MediaBean(file.getAbsolutePath()));
            }
        }
        if (multiple) {
            send(new ImageMultipleResultEvent(new ArrayList<>(media.subList(0, Math.min(maxSize, media.size())))));
            return;
        }
        MediaBean picked = media.isEmpty() ? null : media.get(0);
        if (!crop) {
            send(new ImageRadioResultEvent(picked != null ? picked : new MediaBean("")));
            return;
        }
        File cropped = null;
        if (picked != null) {
            send(new ImageRadioResultEvent(picked));
            cropped = cut(new File(picked.getOriginalPath()));
        }
        IRadioImageCheckedListener listener = RxGalleryListener.getInstance().getRadioImageCheckedListener();
        if (listener != null) {
            if (cropped != null) {
                listener.cropAfter(cropped);
            } else {
                listener.isActivityFinish();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void send(Object event) {
        if (subscriber != null) {
            ((RxBusResultDisposable<Object>) subscriber).onNext(event);
        }
    }

    private List<File> deviceFiles() {
        List<File> files = new ArrayList<>();
        String setting = System.getProperty(FILE_SETTING);
        if (setting == null) {
            File image = defaultImage();
            if (image != null) {
                files.add(image);
            }
        } else {
            for (String path : setting.split(",")) {
                if (!path.trim().isEmpty()) {
                    files.add(new File(path.trim()));
                }
            }
        }
        return files;
    }

    /** The shipped image, copied once into the cache dir (the picker hands out file paths). */
    private File defaultImage() {
        File file = new File(new File(context.getCacheDir(), "gallery"), "gallery.png");
        if (file.isFile()) {
            return file;
        }
        try (InputStream in = RxGalleryFinal.class.getClassLoader().getResourceAsStream(DEFAULT_IMAGE)) {
            if (in == null) {
                return null;
            }
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean hasType(File file, String[] types) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String type : types) {
            if (name.endsWith("." + type)) {
                return true;
            }
        }
        return false;
    }

    /** Cuts the middle of the image to the aspect ratio; null when the file is not a readable image. */
    private File cut(File source) {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (aspectRatio != null && aspectRatio.getAspectRatioX() > 0 && aspectRatio.getAspectRatioY() > 0) {
            float ratio = aspectRatio.getAspectRatioX() / aspectRatio.getAspectRatioY();
            if (width > height * ratio) {
                width = Math.max(1, Math.round(height * ratio));
            } else {
                height = Math.max(1, Math.round(width / ratio));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        File dir = new File(context.getCacheDir(), "crop");
        dir.mkdirs();
        File out = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return out;
    }
}

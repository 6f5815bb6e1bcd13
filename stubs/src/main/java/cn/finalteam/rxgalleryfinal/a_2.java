// Stand-in for the RxGalleryFinal image picker (cn.finalteam.rxgalleryfinal), not served: only the members this app calls.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;

import com.yalantis.ucrop.model.AspectRatio;

import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.d.a.c;
import cn.finalteam.rxgalleryfinal.d.a.d;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

/**
 * RxGalleryFinal under its obfuscated names: a(context) = with, a() = image, b() = video, c() = radio,
 * d() = multiple, e() = crop, a(int) = maxSize, a(int, ratios) = cropAspectRatioOptions,
 * a(boolean) = cropHideBottomControls, a(type) = imageLoader, a(subscriber) = subscribe, f() = openGallery.
 * Its results come as the obfuscated events d.a.d / d.a.c.
 */
public class a_2 extends RxGalleryFinal {

    private a_2(Context context) {
        super(context);
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    public a_2 a() {
        image();
        return this;
    }

    public a_2 b() {
        video();
        return this;
    }

    public a_2 c() {
        radio();
        return this;
    }

    public a_2 d() {
        multiple();
        return this;
    }

    public a_2 e() {
        crop();
        return this;
    }

    public a_2 a(int maxSize) {
        maxSize(maxSize);
        return this;
    }

    public a_2 a(int defaultIndex, AspectRatio... ratios) {
        cropAspectRatioOptions(defaultIndex, ratios);
        return this;
    }

    public a_2 a(boolean hideBottomControls) {
        cropHideBottomControls(hideBottomControls);
        return this;
    }

    public a_2 a(ImageLoaderType type) {
        imageLoader(type);
        return this;
    }

    public a_2 a(RxBusResultDisposable<?> subscriber) {
        subscribe(subscriber);
        return this;
    }

    public void f() {
        openGallery();
    }

    @Override
    protected ImageRadioResultEvent radioEvent(MediaBean bean) {
        return new d(bean);
    }

    @Override
    protected ImageMultipleResultEvent multipleEvent(List<MediaBean> beans) {
        return new c(beans);
    }
}

// Stand-in for the RxGalleryFinal image picker (cn.finalteam.rxgalleryfinal), not served: only the members this app calls.
package cn.finalteam.rxgalleryfinal.imageloader;

/** The image library that draws the gallery's thumbnails. */
public enum ImageLoaderType {
    GLIDE
}

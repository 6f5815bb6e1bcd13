// Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (support 28 wants it; not served): what support-fragment calls.
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}

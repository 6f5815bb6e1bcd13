// Stand-in for android.arch.lifecycle:livedata-core 1.1.1 (support 28 wants it; not served): what support-fragment calls.
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}

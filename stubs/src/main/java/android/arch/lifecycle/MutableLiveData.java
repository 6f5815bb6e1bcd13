// Stand-in for android.arch.lifecycle:livedata 1.1.1 (support 28 wants it; not served): what support-fragment calls.
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}

// Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (support 28 wants it; not served): what support-fragment calls.
package android.arch.lifecycle;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        // Local or anonymous classes get key null here; the library throws
        // IllegalArgumentException instead.
        String key = modelClass.getCanonicalName();
        ViewModel vm = store.map.get(key);
        if (!modelClass.isInstance(vm)) {
            vm = factory.create(modelClass);
            store.map.put(key, vm);
        }
        return (T) vm;
    }
}

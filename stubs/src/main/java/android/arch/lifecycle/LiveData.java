// Stand-in for android.arch.lifecycle:livedata-core 1.1.1 (support 28 wants it; not served): what support-fragment
// calls. Observers are told of each new value while their owner is started.
package android.arch.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private T value;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // Here onActive runs when the first observer is added and onInactive when the last is
        // removed, whatever the owners' states; Android's LiveData ties both to the number of
        // started owners.
        boolean first = observers.isEmpty();
        observers.put(observer, owner);
        if (first) {
            onActive();
        }
        if (value != null && isActive(owner)) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        if (observers.remove(observer) != null && observers.isEmpty()) {
            onInactive();
        }
    }

    protected void setValue(T value) {
        this.value = value;
        for (Map.Entry<Observer<? super T>, LifecycleOwner> e : new LinkedHashMap<>(observers).entrySet()) {
            if (isActive(e.getValue())) {
                e.getKey().onChanged(value);
            }
        }
    }

    public T getValue() {
        return value;
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    public boolean hasActiveObservers() {
        for (LifecycleOwner owner : observers.values()) {
            if (isActive(owner)) {
                return true;
            }
        }
        return false;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    private static boolean isActive(LifecycleOwner owner) {
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}

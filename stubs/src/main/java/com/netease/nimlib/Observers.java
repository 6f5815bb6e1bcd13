// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served: its in-process core behind the services (not SDK API).
package com.netease.nimlib;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The observers of one event; those removed while an event is handed out don't get it. */
final class Observers<T> {
    private final List<T> list = new ArrayList<>();

    void observe(T observer, boolean register) {
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    void each(Consumer<T> action) {
        for (T observer : new ArrayList<>(list)) {
            if (list.contains(observer)) {
                action.accept(observer);
            }
        }
    }
}

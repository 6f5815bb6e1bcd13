// Stand-in for Condom (com.oasisfeng.condom), not served: only the members this app calls.
package com.oasisfeng.condom;

import android.content.Context;
import android.content.ContextWrapper;

/** The given context, wrapped under a tag (the real one also keeps SDKs from waking other apps). */
public class CondomContext extends ContextWrapper {
    private final String tag;

    private CondomContext(Context base, String tag) {
        super(base);
        this.tag = tag;
    }

    public static CondomContext wrap(Context base, String tag) {
        return new CondomContext(base, tag);
    }

    @Override
    public String toString() {
        return "CondomContext[" + tag + "]";
    }
}

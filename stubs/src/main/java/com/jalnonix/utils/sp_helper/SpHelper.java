// Stand-in for the jalnonix utils library (com.jalnonix.utils), not served: only the members this app calls.
package com.jalnonix.utils.sp_helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Key/value store over one SharedPreferences file. Strings, booleans, ints, longs and floats are kept as such;
 * any other value is Java-serialized (Base64) so that it reads back with its own types (a HashMap<Integer, Boolean>
 * keeps Integer keys). put(value)/get(Class) keep an object under its class name.
 */
public class SpHelper {
    private final SharedPreferences sp;

    public SpHelper(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, encode(value));
        }
        editor.apply();
    }

    public void put(Object value) {
        put(value.getClass().getName(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defValue) {
        Object stored = sp.getAll().get(key);
        if (stored == null) {
            return defValue;
        }
        if (defValue == null) {
            return (T) stored;
        }
        T value = (T) get(key, defValue.getClass());
        return value == null ? defValue : value;
    }

    public <T> T get(String key, Class<T> cls) {
        Object stored = sp.getAll().get(key);
        if (stored == null) {
            return null;
        }
        Class<?> type = box(cls);
        if (type.isInstance(stored)) {
            return (T) type.cast(stored);
        }
        if (stored instanceof String) {
            return (T) type.cast(decode((String) stored));
        }
        throw new ClassCastException(key + " holds a " + stored.getClass().getName() + ", not a " + cls.getName());
    }

    public <T> T get(Class<T> cls) {
        return get(cls.getName(), cls);
    }

    public void clear(String key) {
        sp.edit().remove(key).apply();
    }

    private static Class<?> box(Class<?> cls) {
        if (cls == boolean.class) return Boolean.class;
        if (cls == int.class) return Integer.class;
        if (cls == long.class) return Long.class;
        if (cls == float.class) return Float.class;
        return cls;
    }

    private static String encode(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot store " + value.getClass().getName(), e);
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private static Object decode(String text) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            throw new ClassCastException("not a stored object: " + e);
        }
    }
}

// Stands in for firebase-database's com.google.firebase.database.DatabaseReference (no registry serves
// firebase-database): writes and removes values in FirebaseDatabase's in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A location in the database. */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> keys;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.keys = keys(path);
    }

    /**
     * This stub accepts any segment, while Firebase throws DatabaseException for keys containing
     * '.', '#', '$', '[' or ']'.
     */
    static List<String> keys(String path) {
        List<String> out = new ArrayList<>();
        if (path != null) {
            for (String k : path.split("/")) {
                if (!k.isEmpty()) out.add(k);
            }
        }
        return out;
    }

    /** The last key of the path, or null for the root. */
    public String getKey() {
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    /** Writes value here (replacing what was there); null removes the node. Objects are stored as their properties. */
    public Task<Void> setValue(Object value) {
        Object converted = convert(value);
        synchronized (database) {
            if (converted == null) {
                remove();
            } else if (keys.isEmpty()) {
                if (!(converted instanceof Map)) throw new DatabaseException("The root can only hold a map");
                database.root.clear();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) converted).entrySet()) database.root.put(e.getKey().toString(), e.getValue());
            } else {
                Map<String, Object> parent = database.root;
                for (int i = 0; i < keys.size() - 1; i++) {
                    Object child = parent.get(keys.get(i));
                    if (!(child instanceof Map)) {
                        child = new LinkedHashMap<String, Object>();
                        parent.put(keys.get(i), child);
                    }
                    @SuppressWarnings("unchecked") Map<String, Object> next = (Map<String, Object>) child;
                    parent = next;
                }
                parent.put(keys.get(keys.size() - 1), converted);
            }
        }
        // This stub returns a Task that is already complete, unlike Firebase, whose Task completes
        // only after the server confirms the write.
        return Tasks.forResult(null);
    }

    /** Removes this node and whatever is under it. */
    public Task<Void> removeValue() {
        synchronized (database) {
            remove();
        }
        return Tasks.forResult(null);
    }

    private void remove() {
        if (keys.isEmpty()) {
            database.root.clear();
            return;
        }
        List<Map<String, Object>> chain = new ArrayList<>();
        Map<String, Object> node = database.root;
        chain.add(node);
        for (int i = 0; i < keys.size() - 1; i++) {
            Object child = node.get(keys.get(i));
            if (!(child instanceof Map)) return;
            @SuppressWarnings("unchecked") Map<String, Object> next = (Map<String, Object>) child;
            node = next;
            chain.add(node);
        }
        node.remove(keys.get(keys.size() - 1));
        // parents left empty disappear, as in the database
        for (int i = chain.size() - 1; i > 0; i--) {
            if (!chain.get(i).isEmpty()) break;
            chain.get(i - 1).remove(keys.get(i - 1));
        }
    }

    /** The value as the database stores it: scalars, maps and lists; beans by their properties (@PropertyName names). */
    static Object convert(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Number) return value;
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = convert(e.getValue());
                // This stub turns non-string keys into strings, while Firebase's mapper throws
                // DatabaseException for them.
                if (v != null) out.put(String.valueOf(e.getKey()), v);
            }
            return out;
        }
        // This stub turns arrays and non-List collections into lists, while Firebase's mapper
        // throws DatabaseException for both.
        if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            if (value instanceof Collection) {
                for (Iterator<?> it = ((Collection<?>) value).iterator(); it.hasNext(); ) out.add(convert(it.next()));
            } else {
                for (int i = 0; i < Array.getLength(value); i++) out.add(convert(Array.get(value, i)));
            }
            return out;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        Class<?> type = value.getClass();
        try {
            for (Method m : type.getMethods()) {
                // This stub still writes getters and fields marked @Exclude, while Firebase's
                // mapper leaves them out.
                if (m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class) continue;
                String name = m.getName();
                String property;
                if (name.startsWith("get") && name.length() > 3) {
                    property = name.substring(3);
                } else if (name.startsWith("is") && name.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                    property = name.substring(2);
                } else {
                    continue;
                }
                property = Character.toLowerCase(property.charAt(0)) + property.substring(1);
                PropertyName annotation = m.getAnnotation(PropertyName.class);
                if (annotation == null) {
                    Field f = field(type, property);
                    if (f == null && name.startsWith("is")) f = field(type, name);
                    if (f != null) annotation = f.getAnnotation(PropertyName.class);
                }
                Object v = convert(m.invoke(value));
                if (v != null) out.put(annotation != null ? annotation.value() : property, v);
            }
            for (Field f : type.getFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                PropertyName annotation = f.getAnnotation(PropertyName.class);
                String key = annotation != null ? annotation.value() : f.getName();
                Object v = convert(f.get(value));
                if (v != null && !out.containsKey(key)) out.put(key, v);
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not serialize " + type.getName() + ": " + e);
        }
        return out;
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // This stub gives only the path, while Firebase gives the location's full database URL.
        return "/" + String.join("/", keys);
    }
}

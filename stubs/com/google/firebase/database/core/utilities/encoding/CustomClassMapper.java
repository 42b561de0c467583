/* Stand-in for Firebase's data mapper (com.google.firebase.database.core.utilities.encoding.CustomClassMapper),
 * which the registry does not serve. Used by the Realtime Database and Firestore stand-ins: turns a stored value
 * into the class a caller asks for. A stored map becomes an object made with the class's no-argument
 * constructor, each key going into the public field of exactly that name (keys without a field are skipped);
 * Strings, Longs, Doubles, Booleans and maps are handed over as they are. */
package com.google.firebase.database.core.utilities.encoding;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class CustomClassMapper {

    private CustomClassMapper() {
    }

    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        return type.cast(convert(value, type));
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        Class<?> target = box(type);
        if (target.isInstance(value)) {
            return value;
        }
        // intValue() wraps out-of-range numbers here; the real mapper throws a DatabaseException
        // for them.
        if (value instanceof Number && (target == Integer.class || target == Long.class || target == Double.class)) {
            Number number = (Number) value;
            return target == Integer.class ? (Object) number.intValue()
                    : target == Long.class ? (Object) number.longValue() : (Object) number.doubleValue();
        }
        if (value instanceof Map && !target.isPrimitive() && !target.getName().startsWith("java.")) {
            try {
                Constructor<?> constructor = target.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object bean = constructor.newInstance();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    Field field;
                    try {
                        // Only public fields are set; the real mapper also fills setters and
                        // honours @PropertyName names.
                        field = target.getField(String.valueOf(entry.getKey()));
                    } catch (NoSuchFieldException e) {
                        continue;
                    }
                    Object fieldValue = convert(entry.getValue(), field.getType());
                    if (!Modifier.isStatic(field.getModifiers()) && (fieldValue != null || !field.getType().isPrimitive())) {
                        field.set(bean, fieldValue);
                    }
                }
                return bean;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Class " + target.getName() + " does not define a usable no-argument constructor", e);
            }
        }
        throw new RuntimeException("Can't convert object of type " + value.getClass().getName() + " to type " + target.getName());
    }

    private static Class<?> box(Class<?> type) {
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        return type == boolean.class ? Boolean.class : type;
    }
}

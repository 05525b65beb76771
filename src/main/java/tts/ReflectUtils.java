/*
 * Calls a public method by name at run time. It takes the first public method, inherited ones
 * included, whose parameter count and types accept the given arguments, matching primitive
 * parameters through their wrapper classes.
 */
package tts;

import java.lang.reflect.Method;

final class ReflectUtils {
    private ReflectUtils() {
    }

    /** Calls the public method of target with this name and arity whose parameters accept args; returns its result. */
    static Object invoke(Object target, String methodName, Object... args) throws Exception {
        // getMethods has no set order, so when two overloads both accept the arguments, either one
        // may be the one called.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName) && accepts(method.getParameterTypes(), args)) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + methodName);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // A null fits any reference parameter but no primitive one. There is no widening:
            // invoke(x, "f", 3) matches f(int), because box(int) is Integer, but never f(long),
            // because Long does not accept an Integer.
            if (args[i] == null ? types[i].isPrimitive() : !box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == char.class) return Character.class;
        if (type == byte.class) return Byte.class;
        // void is the only primitive left by here, and it maps to Void.
        return type == short.class ? Short.class : Void.class;
    }
}

/* Stand-in for ButterKnife's entry point (butterknife.ButterKnife): runs the target's generated <class>_ViewBinding. */
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up the binding class on every call, where ButterKnife caches the constructor per class
     * and stops its search at android, androidx and java classes.
     */
    public static Unbinder bind(Object target, View source) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            Class<?> binding;
            try {
                binding = Class.forName(type.getName() + "_ViewBinding", true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Constructor<?> constructor = binding.getConstructor(type, View.class);
                return (Unbinder) constructor.newInstance(target, source);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
                if (e.getCause() instanceof Error) {
                    throw (Error) e.getCause();
                }
                throw new RuntimeException("Unable to bind " + type.getName(), e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind " + type.getName(), e);
            }
        }
        return () -> { };
    }
}

/*
 * Creates the MvpViewState that matches a presenter's view type. createBinding reads the type
 * arguments of the presenter class's direct generic superclass and keeps the first one that
 * getViewType resolves to a view class. findBindingConstructorForClass then loads that view
 * class's generated "$$State" class by name and caches its public no-argument constructor in
 * BINDINGS. Only constructors are cached; each bind call creates a new state instance.
 */
package co.mimelix.yellorecruiter.utils;

import android.util.Log;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.yellorecruiter.base.BaseView;
import co.mimelix.yellorecruiter.base.EriksenBasePresenter;
import co.mimelix.yellorecruiter.base.RxPresenter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

public final class ViewStateBinder {
    private static final String TAG = "ViewStateBinder";

    /**
     * When true, each lookup and cache hit is logged.
     */
    private static boolean debug = false;

    private ViewStateBinder() {
        throw new AssertionError("No instances.");
    }

    /**
     * Maps a view class to the constructor of its state class. Entries are added on the first
     * successful lookup and are never removed, and the map is shared by every presenter.
     */
    static final Map<Class<?>, Constructor<? extends MvpViewState>> BINDINGS = new LinkedHashMap<>();

    /**
     * Both overloads behave the same: createBinding looks only at the presenter's runtime class.
     */
    public static <V extends BaseView> MvpViewState<V> bind(RxPresenter<V, ?> presenter) {
        return createBinding(presenter);
    }

    public static <V extends BaseView> MvpViewState<V> bind(EriksenBasePresenter<V> presenter) {
        return createBinding(presenter);
    }

    /**
     * Recursive: a type variable such as V extends BaseView is resolved through its bounds, and
     * the first bound that resolves wins. Returns null when nothing resolves.
     */
    private static <V extends BaseView> Class<V> getViewType(Type type) {
        // A type variable is resolved through its bounds.
        if (type instanceof TypeVariable) {
            TypeVariable<?> variable = (TypeVariable<?>) type;
            for (Type bound : variable.getBounds()) {
                Class<V> results = getViewType(bound);

                //Get and bail
                if (results != null) {
                    return results;
                }
            }
        }
        else {
            if(type.getClass().isInstance(BaseView.class)) {
                return (Class<V>) type;
            }
        }
        return null;
    }

    private static <V extends BaseView> MvpViewState<V> createBinding(Object presenter) {
        Class<?> presenterClass = presenter.getClass();
        if (debug) Log.d(TAG, "Looking up binding for " + presenterClass.getName());

        Class<?> actualType = null;
        // Precondition: the presenter class must directly extend a parameterized type. Otherwise
        // getGenericSuperclass returns a plain Class and the cast throws ClassCastException. Only
        // the direct superclass is inspected.
        Type[] genericSuperclass = ((ParameterizedType) presenter.getClass().getGenericSuperclass()).getActualTypeArguments(); ;
        // Type arguments are checked in declaration order, so the first compatible one is used.
        for (Type type : genericSuperclass) {
            Class<?> campatiblity = getViewType(type);
            if(campatiblity != null) {
                //We take this class if it is compatible.
                actualType = campatiblity;
                break;
            }
        }

        if(actualType == null) {
            throw new RuntimeException(presenter.getClass().getName() + " must supply a parameter that extends from BaseView.");
        }

        Constructor<? extends MvpViewState> constructor = findBindingConstructorForClass(actualType);

        try {
            // A new state object is created on each call.
            return constructor.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("Unable to invoke "+constructor, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            Timber.e(e);
            throw new RuntimeException("Unable to create binding instance.", cause);
        }
    }


    private static Constructor<? extends MvpViewState> findBindingConstructorForClass(Class<?> actualType) {
        Map<Class<?>, Constructor<? extends MvpViewState>> bindings = BINDINGS;
        Constructor<? extends MvpViewState> bindingCtor = bindings.get(actualType);
        if (bindingCtor != null) {
            if (debug) Log.d(TAG, "HIT: Cached in binding map.");
            return bindingCtor;
        }
        String clsName = actualType.getName();

        // The generated view state class is named after the view class with a "$$State" suffix and is loaded at runtime.
        try {
            // For a view class com.example.FooView this loads com.example.FooView$$State; for a
            // nested class getName already contains '$', as in Outer$Inner$$State.
            Class<?> bindingClass = Class.forName(clsName + "$$State");
            // getConstructor only finds a public constructor with no parameters.
            bindingCtor = (Constructor<? extends MvpViewState>) bindingClass.getConstructor();
            if (debug) Log.d(TAG, "HIT: Loaded binding class and constructor.");
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Unable to find binding constructor for " + clsName, e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Unable to find binding constructor for " + clsName, e);
        }
        // Only successful lookups are cached, so a failed lookup throws again on every later call.
        bindings.put(actualType, bindingCtor);
        return bindingCtor;
    }
}

// Stand-in for ARouter (arouter-api is served, but finds its routes by scanning the app's dex files, which
// Robolectric has not, and its fragment routing needs the old support library): a small router under the same
// names. Routes are registered in code (addRoute, in BaseApplication); navigation starts an Activity with the
// extras, or returns a new Fragment with them as arguments, or the one instance of an IProvider.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.lordemex.xyty.common.baseapp.AppContext;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {

    private static final ARouter INSTANCE = new ARouter();

    private final Map<String, Class<?>> routes = new HashMap<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();
    private Context providerContext;

    public static ARouter getInstance() {
        return INSTANCE;
    }

    /** Routes the path to an Activity, Fragment or IProvider class. */
    public synchronized void addRoute(String path, Class<?> destination) {
        routes.put(path, destination);
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Object navigation(Context context, Postcard postcard, int requestCode) {
        Class<?> destination;
        synchronized (this) {
            destination = routes.get(postcard.getPath());
        }
        if (destination == null) {
            Log.w("ARouter", "no route for " + postcard.getPath());
            return null;
        }
        Context app = AppContext.getContext();
        if (Activity.class.isAssignableFrom(destination)) {
            startActivity(context == null ? app : context, destination, postcard, requestCode);
            return null;
        }
        if (IProvider.class.isAssignableFrom(destination)) {
            return provider(app, destination);
        }
        Object instance = newInstance(destination);
        if (instance instanceof androidx.fragment.app.Fragment) {
            ((androidx.fragment.app.Fragment) instance).setArguments(postcard.getExtras());
        } else if (instance instanceof android.app.Fragment) {
            ((android.app.Fragment) instance).setArguments(postcard.getExtras());
        }
        return instance;
    }

    private static void startActivity(Context context, Class<?> destination, Postcard postcard, int requestCode) {
        Intent intent = new Intent(context, destination);
        intent.putExtras(postcard.getExtras());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Runnable start = () -> {
            if (requestCode >= 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).post(start);
        }
    }

    private synchronized IProvider provider(Context app, Class<?> destination) {
        if (providerContext != app) {
            providers.clear();
            providerContext = app;
        }
        IProvider provider = providers.get(destination);
        if (provider == null) {
            provider = (IProvider) newInstance(destination);
            provider.init(app);
            providers.put(destination, provider);
        }
        return provider;
    }

    private static Object newInstance(Class<?> destination) {
        try {
            return destination.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + destination, e);
        }
    }
}

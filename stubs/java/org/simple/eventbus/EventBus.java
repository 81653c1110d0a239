// Stand-in for the simple EventBus library: a tag-based bus. @Subscriber methods of any
// visibility, declared in the class or a superclass, take one parameter (the event must be an
// instance of its type) or none (called for every event on the tag). Delivery is on the main
// thread: at once when posting from it, else through a main-Looper Handler. Sticky events are
// kept until getStickyEvents() is cleared. registerSticky delivers those kept when it is called
// from the main Looper's queue after it returns, so a handler that clears them does not take them
// from a subscriber that registers next.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Target> targets = new CopyOnWriteArrayList<Target>();
    private final List<StickyEvent> stickyEvents = new CopyOnWriteArrayList<StickyEvent>();
    private Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** An event kept by postSticky. */
    public static class StickyEvent {
        public final Object event;
        public final String tag;

        StickyEvent(Object event, String tag) {
            this.event = event;
            this.tag = tag;
        }
    }

    private static class Target {
        final Object subscriber;
        final Method method;
        final String tag;

        Target(Object subscriber, Method method, String tag) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
        }
    }

    public void register(Object subscriber) {
        for (Target t : targets) {
            if (t.subscriber == subscriber) {
                return;
            }
        }
        Set<String> seen = new HashSet<String>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber s = m.getAnnotation(Subscriber.class);
                // an overriding method hides the one it overrides on the same tag; on another tag both are kept
                if (s != null && m.getParameterTypes().length <= 1
                        && seen.add(m.getName() + Arrays.toString(m.getParameterTypes()) + s.tag())) {
                    m.setAccessible(true);
                    targets.add(new Target(subscriber, m, s.tag()));
                }
            }
        }
    }

    public void registerSticky(final Object subscriber) {
        register(subscriber);
        final List<StickyEvent> kept = new ArrayList<StickyEvent>(stickyEvents);
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                for (StickyEvent e : kept) {
                    for (Target t : targets) {
                        if (t.subscriber == subscriber) {
                            deliver(t, e.event, e.tag);
                        }
                    }
                }
            }
        });
    }

    public void unregister(Object subscriber) {
        for (Target t : targets) {
            if (t.subscriber == subscriber) {
                targets.remove(t);
            }
        }
    }

    public void post(final Object event, final String tag) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    post(event, tag);
                }
            });
            return;
        }
        for (Target t : targets) {
            // skipped if an earlier subscriber of this event unregistered it
            if (targets.contains(t)) {
                deliver(t, event, tag);
            }
        }
    }

    public void postSticky(Object event, String tag) {
        stickyEvents.add(new StickyEvent(event, tag));
        post(event, tag);
    }

    public List<StickyEvent> getStickyEvents() {
        return stickyEvents;
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static void deliver(Target t, Object event, String tag) {
        if (!t.tag.equals(tag)) {
            return;
        }
        Class<?>[] params = t.method.getParameterTypes();
        try {
            if (params.length == 0) {
                t.method.invoke(t.subscriber);
            } else if (event != null && boxed(params[0]).isInstance(event)) {
                t.method.invoke(t.subscriber, event);
            }
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        List<Class<?>> prims = Arrays.<Class<?>>asList(int.class, long.class, boolean.class, double.class,
                float.class, short.class, byte.class, char.class);
        List<Class<?>> boxes = Arrays.<Class<?>>asList(Integer.class, Long.class, Boolean.class, Double.class,
                Float.class, Short.class, Byte.class, Character.class);
        return boxes.get(prims.indexOf(type));
    }
}

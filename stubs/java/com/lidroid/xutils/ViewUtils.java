// Stand-in for xUtils' ViewUtils: inject(Activity) fills the @ViewInject fields by findViewById
// and wires the @OnClick methods as click listeners, for the activity's class and its superclasses.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewUtils {
    public static void inject(final Activity activity) {
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            try {
                for (Field f : c.getDeclaredFields()) {
                    ViewInject inject = f.getAnnotation(ViewInject.class);
                    if (inject != null) {
                        f.setAccessible(true);
                        f.set(activity, activity.findViewById(inject.value()));
                    }
                }
            } catch (IllegalAccessException e) {
                // A failed field set throws here, whereas xUtils' ViewUtils catches injection
                // errors and logs them.
                throw new RuntimeException(e);
            }
            for (final Method m : c.getDeclaredMethods()) {
                OnClick onClick = m.getAnnotation(OnClick.class);
                if (onClick == null) {
                    continue;
                }
                m.setAccessible(true);
                for (int id : onClick.value()) {
                    activity.findViewById(id).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                m.invoke(activity, v);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    });
                }
            }
        }
    }
}

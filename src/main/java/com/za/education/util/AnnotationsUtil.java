/*
 * Fills fields marked with ViewInject by looking up each one's viewId in a given View through
 * reflection, and optionally also handles the fields declared by the target's direct superclass.
 * The whole loop sits in one try block, so the first exception stops injection and leaves the
 * remaining fields unset.
 */
package com.za.education.util;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 注解工具类
 */

public class AnnotationsUtil {
    @Target({ElementType.FIELD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ViewInject {
        // The default of 0 is skipped by the viewId > 0 check, so an annotation without an id
        // injects nothing.
        int viewId() default 0;
    }

    public void injectViews(Object activity, View view, boolean isInjectSuper) {
        try {
            List<Field> fields = new ArrayList<Field>();
            fields.addAll(Arrays.asList(activity.getClass().getDeclaredFields()));
            // Only the immediate superclass is included; fields of further ancestors are not
            // scanned.
            if (isInjectSuper && activity.getClass().getSuperclass() != null) {
                fields.addAll(Arrays.asList(activity.getClass().getSuperclass().getDeclaredFields()));
            }
            for (Field field : fields) {
                if (field.isAnnotationPresent(ViewInject.class)) {
                    ViewInject annotation = field.getAnnotation(ViewInject.class);
                    int viewId = annotation.viewId();
                    if (viewId > 0) {
                        // Needed so that private fields can be assigned.
                        field.setAccessible(true);
                        Object viewObj = view.findViewById(viewId);
                        // A missing id stores null in the field; a view whose type does not fit
                        // the field throws and ends the loop.
                        field.set(activity, viewObj);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

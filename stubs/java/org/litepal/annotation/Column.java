// Stand-in for LitePal 3 (not served): column options of a model field.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** Stored instead of a null value. */
    String defaultValue() default "";

    /** The field is not stored. */
    boolean ignore() default false;
}

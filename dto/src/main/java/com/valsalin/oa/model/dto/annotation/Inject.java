/*
 * Method annotation carrying a boolean flag and a string array, defaulting to false and empty,
 * readable at runtime.
 */
package com.valsalin.oa.model.dto.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Inject {
    boolean option() default false;

    String[] params() default {};
}

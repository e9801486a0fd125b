/*
 * Describes one validation rule. Its target is annotation types only, so it is used as an element
 * inside another annotation such as Valids, never on a method directly.
 */
package com.valsalin.oa.model.dto.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE})
@Inherited
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Valid {
    boolean required() default false;

    double maxValue() default Double.MAX_VALUE;

    // Double.MIN_VALUE is the smallest positive double, not the most negative one, so this default
    // is just above zero.
    double minValue() default Double.MIN_VALUE;

    String regex() default "";

    // The only element without a default, so every use must supply a name.
    String name();

    long length() default -1L;

    long maxLength() default -1L;

    long minLength() default -1L;
}

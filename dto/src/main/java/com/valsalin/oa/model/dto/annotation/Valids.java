/*
 * Lets a method carry several Valid rules as an array, since Valid cannot target methods.
 */
package com.valsalin.oa.model.dto.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Valids {
    Valid[] value();
}

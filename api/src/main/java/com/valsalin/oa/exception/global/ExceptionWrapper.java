/*
 * Checked exception type that adds nothing to Exception itself.
 */
package com.valsalin.oa.exception.global;

public class ExceptionWrapper extends Exception {
}

/*
 * Declares a validation class that has no fields or methods.
 */
package com.ixnevio.baobei.util.validation;

public class ValidationUtil {
}

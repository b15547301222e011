// Stand-in for the platform's Nullable annotation.
package com.e1c.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Documents that an element may be null.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Nullable {
}

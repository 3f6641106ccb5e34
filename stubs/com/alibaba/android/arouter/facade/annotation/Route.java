// Stand-in for ARouter's @Route (see launcher/ARouter): marks a screen, fragment or provider reached by a path.
// Routes are registered in code (BaseApplication); the path here is for the reader, and a bare @Route compiles.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Route {
    String path() default "";
}

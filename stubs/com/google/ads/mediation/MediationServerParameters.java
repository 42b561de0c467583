/* Stand-in for AdMob's MediationServerParameters (old mediation API, not served): the base of the server-parameter
   beans, whose fields carry the @Parameter name and whether the server must send it. */
package com.google.ads.mediation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class MediationServerParameters {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    protected @interface Parameter {
        String name();

        boolean required() default true;
    }
}

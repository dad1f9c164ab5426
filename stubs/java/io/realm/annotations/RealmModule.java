// Stand-in for Realm's @RealmModule: the model classes a configuration's schema holds.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
    boolean library() default false;

    /** Every model class; routed through the module's generated mediator, io.realm.<Module>Mediator. */
    boolean allClasses() default false;

    Class<?>[] classes() default {};
}

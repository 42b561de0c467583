/*
 * Checks, by reflection, the annotations on MediationParameter's public fields. Each annotation's
 * name() and required() values are joined as "name=required", and the resulting set must equal the
 * three expected pairs.
 */
package app.mediation.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MediationTypesTest {
    @Test
    public void parametersCarryTheirMediationNames() throws Exception {
        List<String> seen = new ArrayList<>();
        for (Field field : MediationParameter.class.getFields()) {
            for (Annotation a : field.getAnnotations()) {
                // Calling name and required through getMethod lets the test read any annotation
                // type that declares both. An annotation that lacks either makes getMethod throw
                // NoSuchMethodException, which fails the test.
                seen.add(a.annotationType().getMethod("name").invoke(a) + "=" + a.annotationType().getMethod("required").invoke(a));
            }
        }
        // Comparing sets ignores the order getFields returns and collapses repeated pairs.
        assertEquals(Set.of("class_name=true", "parameter=false", "label=true"), Set.copyOf(seen));
    }
}

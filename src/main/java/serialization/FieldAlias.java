package serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The name a model field has in the server's JSON. Every name the app gives is hidden and empty,
 * so adtracking.AdTracker maps fields by their Java names.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldAlias {
    /**
     * Kept at runtime so it can be read by reflection.
     */
    String value();
}

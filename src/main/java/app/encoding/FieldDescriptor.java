package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Describes the field. */
public final class FieldDescriptor {

  /**
   * Create a FieldDescriptor with no properties (annotations).
   *
   * @param name field's name in data class
   * @return FieldDescriptor with no added properties
   */
  @NonNull
  public static FieldDescriptor of(@NonNull String name) {
    return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
  }

  /**
   * Creates a builder used to create a custom FieldDescriptor. Instantiate FieldDescriptor by
   * calling {@link Builder#build()} on builder once done setting all properties.
   *
   * @param name field's name in its data class
   * @return {@link Builder} for Field descriptor.
   */
  @NonNull
  public static Builder builder(@NonNull String name) {
    return new Builder(name);
  }

  @NonNull private final String name;
  @NonNull private final Map<Class<?>, Object> properties;

  /**
   * Returns a property of type {@code annotationType}, or {@code null} if the property is not set.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public <T extends Annotation> T getAnnotation(@NonNull Class<T> annotationType) {
    return (T) properties.get(annotationType);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof FieldDescriptor)) {
      return false;
    }

    FieldDescriptor that = (FieldDescriptor) obj;
    return this.name.equals(that.name) && this.properties.equals(that.properties);
  }

  @NonNull
  public String getName() {
    return name;
  }

  @Override
  public int hashCode() {
    return name.hashCode() * 31 + properties.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
  }

  private FieldDescriptor(@NonNull String name, @NonNull Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  /**
   * Builder for {@link FieldDescriptor} instances.
   *
   * <p>Required property is {@code name}.
   */
  public static final class Builder {
    @NonNull private final String name;
    @Nullable private Map<Class<?>, Object> properties = null;

    Builder(@NonNull String name) {
      this.name = name;
    }

    /** Adds a property (annotation) of type {@code T} to FieldDescriptor. Returns this Builder. */
    @NonNull
    public <T extends Annotation> Builder addAnnotation(@NonNull T annotation) {
      if (properties == null) {
        properties = new HashMap<>();
      }
      properties.put(annotation.annotationType(), annotation);
      return this;
    }

    /** Constructs {@link FieldDescriptor} from values passed into this Builder. */
    @NonNull
    public FieldDescriptor build() {
      Map<Class<?>, Object> finalProperties =
          properties == null
              ? Collections.<Class<?>, Object>emptyMap()
              : Collections.<Class<?>, Object>unmodifiableMap(
                  new HashMap<Class<?>, Object>(properties));
      return new FieldDescriptor(name, finalProperties);
    }
  }
}

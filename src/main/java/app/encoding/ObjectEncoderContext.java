package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/** ObjectEncoderContext allows encoding individual properties of an object. */
public interface ObjectEncoderContext {

  @Deprecated
  @NonNull
  public ObjectEncoderContext add(@NonNull String name, double value) throws IOException;

  @Deprecated
  @NonNull
  public ObjectEncoderContext add(@NonNull String name, int value) throws IOException;

  @Deprecated
  @NonNull
  public ObjectEncoderContext add(@NonNull String name, long value) throws IOException;

  @Deprecated
  @NonNull
  public ObjectEncoderContext add(@NonNull String name, @Nullable Object value)
      throws IOException;

  @Deprecated
  @NonNull
  public ObjectEncoderContext add(@NonNull String name, boolean value) throws IOException;

  /**
   * Adds an object to be encoded.
   *
   * @param value Object to be encoded
   */
  @NonNull
  public ObjectEncoderContext put(@NonNull FieldDescriptor field, @Nullable Object value)
      throws IOException;

  /**
   * Adds a double value to be encoded.
   *
   * @param value double value to be encoded
   */
  @NonNull
  public ObjectEncoderContext put(@NonNull FieldDescriptor field, double value) throws IOException;

  /**
   * Adds a float value to be encoded.
   *
   * @param value float value to be encoded
   */
  @NonNull
  public ObjectEncoderContext put(@NonNull FieldDescriptor field, float value) throws IOException;

  /**
   * Adds a int value to be encoded.
   *
   * @param value int value to be encoded
   */
  @NonNull
  public ObjectEncoderContext put(@NonNull FieldDescriptor field, int value) throws IOException;

  /**
   * Adds a long integer value to be encoded.
   *
   * @param value long value to be encoded
   */
  @NonNull
  public ObjectEncoderContext put(@NonNull FieldDescriptor field, long value) throws IOException;

  /**
   * Adds a boolean value to be encoded.
   *
   * @param value boolean value to be encoded
   */
  @NonNull
  public ObjectEncoderContext put(@NonNull FieldDescriptor field, boolean value) throws IOException;

  /** Adds a field without a value. */
  @NonNull
  public ObjectEncoderContext put(@NonNull FieldDescriptor field) throws IOException;

  /** Encodes a nested object. */
  @NonNull
  public ObjectEncoderContext encode(@Nullable Object o) throws IOException;

  /**
   * Creates a nested context for encoding an object.
   *
   * @param name the name to be used as the object
   */
  @Deprecated
  @NonNull
  ObjectEncoderContext beginNested(@NonNull String name) throws IOException;
}

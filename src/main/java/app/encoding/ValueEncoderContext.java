package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/** ValueEncoderContext allows encoding of individual values */
public interface ValueEncoderContext {
  /**
   * Adds a double value to be encoded.
   *
   * @param value double value to be encoded.
   */
  @NonNull
  public ValueEncoderContext add(double value) throws IOException;

  /**
   * Adds a float value to be encoded.
   *
   * @param value float value to be encoded.
   */
  @NonNull
  public ValueEncoderContext addFloat(float value) throws IOException;

  /**
   * Adds a 32-bit int value to be encoded.
   *
   * @param value 32-bit int value to be encoded.
   */
  @NonNull
  public ValueEncoderContext add(int value) throws IOException;

  /**
   * Adds a 64-bit long value to be encoded.
   *
   * @param value 64-bit long value to be encoded.
   */
  @NonNull
  public ValueEncoderContext add(long value) throws IOException;

  /**
   * Adds a boolean value to be encoded.
   *
   * @param value boolean value to be encoded.
   */
  @NonNull
  public ValueEncoderContext addBoolean(boolean value) throws IOException;

  /**
   * Adds a string value to be encoded.
   *
   * @param value string value to be encoded.
   */
  @NonNull
  public ValueEncoderContext add(@Nullable String value) throws IOException;

  /**
   * Adds a byte array value to be encoded.
   *
   * @param bytes byte array value to be encoded.
   */
  @NonNull
  public ValueEncoderContext addBytes(@NonNull byte[] bytes) throws IOException;
}

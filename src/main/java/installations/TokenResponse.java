package installations;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/** Response holding an authentication token. */
@AutoValue
public abstract class TokenResponse {

  public enum ResponseCode {
    OK,
    BAD_CONFIG,
    AUTH_ERROR,
  }

  /** Authentication token string. */
  @Nullable
  public abstract String getToken();

  /** Authentication token expiration time. */
  @NonNull
  public abstract long getExpirationTimeMillis();

  @Nullable
  /** Authentication token state code. */
  public abstract ResponseCode getResponseCode();

  @NonNull
  public abstract Builder toBuilder();

  @NonNull
  public static Builder builder() {
    return new AutoValue_TokenResponse.Builder().setExpirationTimeMillis(0);
  }

  /** Builder class for {@link TokenResponse}. */
  @AutoValue.Builder
  public abstract static class Builder {
    /** Sets the authentication token. */
    @NonNull
    public abstract Builder setToken(@NonNull String authToken);

    /** Sets the expiration time for the authentication token. */
    @NonNull
    public abstract Builder setExpirationTimeMillis(long expiresIn);

    /** Sets the current state of the authentication token. */
    @NonNull
    public abstract Builder setResponseCode(@NonNull ResponseCode responseCode);

    /** Constructs a new token response. */
    @NonNull
    public abstract TokenResponse build();
  }
}

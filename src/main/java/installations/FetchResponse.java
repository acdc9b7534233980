/*
 * Immutable AutoValue result of an installation fetch, carrying an installation id, URI, auth
 * token, nested TokenResponse and response code. AutoValue generates AutoValue_FetchResponse with
 * these fields and with equals and hashCode. Every getter is @Nullable, so build needs no setter
 * called first.
 */
package installations;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FetchResponse {

  /**
   * Separate from TokenResponse.ResponseCode, which also has AUTH_ERROR.
   */
  public enum ResponseCode {
    OK,
    BAD_CONFIG,
  }

  @NonNull
  public static Builder builder() {
    return new AutoValue_FetchResponse.Builder();
  }

  @Nullable
  public abstract TokenResponse getTokenResult() ;

  @Nullable
  public abstract String getInstallationId();

  @Nullable
  public abstract ResponseCode getResponseCode();

  @Nullable
  public abstract String getUri();

  @Nullable
  public abstract String getAuthToken();

  /**
   * Returns a builder preloaded with this object's values for making a changed copy.
   */
  @NonNull
  public abstract Builder toBuilder();

  @AutoValue.Builder
  public abstract static class Builder {
    @NonNull
    public abstract Builder setInstallationId(@NonNull String fid);

    @NonNull
    /** Authentication token string. */
    public abstract Builder setAuthToken(@NonNull String token);

    @NonNull
    public abstract Builder setResponseCode(@NonNull ResponseCode code);

    @NonNull
    public abstract Builder setTokenResult(@NonNull TokenResponse token);

    @NonNull
    public abstract FetchResponse build();

    @NonNull
    public abstract Builder setUri(@NonNull String uri);
  }
}

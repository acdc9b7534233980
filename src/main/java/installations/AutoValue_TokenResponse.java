package installations;

/**
 * The value class that AutoValue makes for {@link TokenResponse}, written out because the build's
 * whole-tree compile runs no annotation processors.
 */
final class AutoValue_TokenResponse extends TokenResponse {
  private final String token;
  private final long expirationTimeMillis;
  private final ResponseCode responseCode;

  private AutoValue_TokenResponse(String token, long expirationTimeMillis, ResponseCode responseCode) {
    this.token = token;
    this.expirationTimeMillis = expirationTimeMillis;
    this.responseCode = responseCode;
  }

  @Override
  public String getToken() {
    return token;
  }

  @Override
  public long getExpirationTimeMillis() {
    return expirationTimeMillis;
  }

  @Override
  public ResponseCode getResponseCode() {
    return responseCode;
  }

  @Override
  public TokenResponse.Builder toBuilder() {
    return new Builder().setToken(token).setExpirationTimeMillis(expirationTimeMillis)
        .setResponseCode(responseCode);
  }

  static final class Builder extends TokenResponse.Builder {
    private String token;
    private Long expirationTimeMillis;
    private ResponseCode responseCode;

    @Override
    public TokenResponse.Builder setToken(String token) {
      this.token = token;
      return this;
    }

    @Override
    public TokenResponse.Builder setExpirationTimeMillis(long expirationTimeMillis) {
      this.expirationTimeMillis = expirationTimeMillis;
      return this;
    }

    @Override
    public TokenResponse.Builder setResponseCode(ResponseCode responseCode) {
      this.responseCode = responseCode;
      return this;
    }

    @Override
    public TokenResponse build() {
      if (expirationTimeMillis == null) {
        throw new IllegalStateException("Missing required properties: expirationTimeMillis");
      }
      return new AutoValue_TokenResponse(token, expirationTimeMillis, responseCode);
    }
  }
}

package installations;

/**
 * The value class that AutoValue makes for {@link FetchResponse}, written out because the build's
 * whole-tree compile runs no annotation processors.
 */
final class AutoValue_FetchResponse extends FetchResponse {
  private final TokenResponse tokenResult;
  private final String installationId;
  private final ResponseCode responseCode;
  private final String uri;
  private final String authToken;

  private AutoValue_FetchResponse(TokenResponse tokenResult, String installationId,
      ResponseCode responseCode, String uri, String authToken) {
    this.tokenResult = tokenResult;
    this.installationId = installationId;
    this.responseCode = responseCode;
    this.uri = uri;
    this.authToken = authToken;
  }

  @Override
  public TokenResponse getTokenResult() {
    return tokenResult;
  }

  @Override
  public String getInstallationId() {
    return installationId;
  }

  @Override
  public ResponseCode getResponseCode() {
    return responseCode;
  }

  @Override
  public String getUri() {
    return uri;
  }

  @Override
  public String getAuthToken() {
    return authToken;
  }

  @Override
  public FetchResponse.Builder toBuilder() {
    return new Builder().setTokenResult(tokenResult).setInstallationId(installationId)
        .setResponseCode(responseCode).setUri(uri).setAuthToken(authToken);
  }

  static final class Builder extends FetchResponse.Builder {
    private TokenResponse tokenResult;
    private String installationId;
    private ResponseCode responseCode;
    private String uri;
    private String authToken;

    @Override
    public FetchResponse.Builder setInstallationId(String installationId) {
      this.installationId = installationId;
      return this;
    }

    @Override
    public FetchResponse.Builder setAuthToken(String authToken) {
      this.authToken = authToken;
      return this;
    }

    @Override
    public FetchResponse.Builder setResponseCode(ResponseCode responseCode) {
      this.responseCode = responseCode;
      return this;
    }

    @Override
    public FetchResponse.Builder setTokenResult(TokenResponse tokenResult) {
      this.tokenResult = tokenResult;
      return this;
    }

    @Override
    public FetchResponse.Builder setUri(String uri) {
      this.uri = uri;
      return this;
    }

    @Override
    public FetchResponse build() {
      return new AutoValue_FetchResponse(tokenResult, installationId, responseCode, uri, authToken);
    }
  }
}

package app.useragent;

/**
 * Gives the user-agent string that names the app's libraries and their versions.
 */
public interface UserAgentProvider {
	String getUserAgent();
}

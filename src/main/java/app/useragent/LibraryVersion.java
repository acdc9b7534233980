package app.useragent;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class LibraryVersion {
	@Qd.g_2
	public abstract String getVersion();

	@Qd.g_2
	public abstract String getLibraryName();

	static LibraryVersion create(String libraryName, String version) {
		return new AutoValue_LibraryVersion(libraryName, version);
	}
}

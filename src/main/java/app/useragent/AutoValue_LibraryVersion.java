package app.useragent;

/**
 * The value class that AutoValue makes for {@link LibraryVersion}, written out because the build's
 * whole-tree compile runs no annotation processors. Equal names and versions make equal values, so
 * the registry's set keeps each library once.
 */
final class AutoValue_LibraryVersion extends LibraryVersion {
	private final String libraryName;
	private final String version;

	AutoValue_LibraryVersion(String libraryName, String version) {
		if (libraryName == null) {
			throw new NullPointerException("Null libraryName");
		}
		if (version == null) {
			throw new NullPointerException("Null version");
		}
		this.libraryName = libraryName;
		this.version = version;
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public String getLibraryName() {
		return libraryName;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof LibraryVersion)) {
			return false;
		}
		LibraryVersion that = (LibraryVersion) o;
		return libraryName.equals(that.getLibraryName()) && version.equals(that.getVersion());
	}

	@Override
	public int hashCode() {
		return libraryName.hashCode() * 1000003 ^ version.hashCode();
	}
}

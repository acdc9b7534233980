/*
 * Immutable pair of a library name and a version, with equals and hashCode generated by AutoValue.
 */
package app.useragent;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
abstract class LibraryVersion {
	@Nonnull
	public abstract String getVersion();

	@Nonnull
	public abstract String getLibraryName();

	static LibraryVersion create(String libraryName, String version) {
		// The generated constructor takes properties in declaration order, so version is passed
		// first.
		return new AutoValue_LibraryVersion(version, libraryName);
	}
}

/*
 * Process-wide, lazily created set of library versions registered at runtime, which
 * UserAgentPublisher reads on each user-agent request. Every access to the set locks on the set
 * itself, and equal name and version pairs are stored once.
 */
package app.useragent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryVersionRegistry {
	private static volatile LibraryVersionRegistry INSTANCE;
	private final Set<LibraryVersion> libraries = new HashSet<>();

	LibraryVersionRegistry() {
	}

	public static LibraryVersionRegistry getInstance() {

		// Double-checked locking: the volatile field publishes a fully built instance, and the
		// local copy avoids a second volatile read.
		LibraryVersionRegistry result = INSTANCE;
		if (result == null) {
			synchronized (LibraryVersionRegistry.class) {
				result = INSTANCE;
				if (result == null) {
					result = new LibraryVersionRegistry();
					INSTANCE = result;
				}
			}
		}

		return result;
	}

	public void registerVersion(String libraryName, String version) {
		synchronized (libraries) {
			libraries.add(LibraryVersion.create(libraryName, version));
		}
	}

	Set<LibraryVersion> getRegisteredLibraries() {
		synchronized (libraries) {
			return Collections.unmodifiableSet(libraries);
		}
	}
}

/*
 * Builds a user-agent string of space-separated name/version tokens. Versions supplied as
 * components are joined once, when the publisher is constructed. Versions in
 * LibraryVersionRegistry are appended on every getUserAgent call, so libraries registered later
 * still appear.
 */
package app.useragent;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class UserAgentPublisher implements UserAgentProvider {

	private final String baseUserAgent;
	private final LibraryVersionRegistry registry;

	UserAgentPublisher(
			Set<LibraryVersion> libraries, LibraryVersionRegistry libraryVersionRegistry) {
		this.baseUserAgent = UserAgentPublisher.joinLibraries(libraries);
		this.registry = libraryVersionRegistry;
	}

	public static Component<UserAgentProvider> component() {
		return Component.builder(UserAgentProvider.class)
				.add(Dependency.setOf(LibraryVersion.class))
				.factory(
						container ->
								new UserAgentPublisher(
										container.setOf(LibraryVersion.class),
										LibraryVersionRegistry.getInstance()))
				.build();
	}

	private static String joinLibraries(Set<LibraryVersion> libraries) {
		StringBuilder agent = new StringBuilder();
		// For {a/1, b/2} this gives "a/1 b/2"; token order follows the set's iteration order, and
		// an empty set gives an empty string.
		for (Iterator<LibraryVersion> it = libraries.iterator(); it.hasNext(); ) {
			LibraryVersion library = it.next();
			agent.append(library.getLibraryName()).append('/').append(library.getVersion());
			if (it.hasNext()) {
				agent.append(' ');
			}
		}
		return agent.toString();
	}

	@Override
	public String getUserAgent() {
		Set<LibraryVersion> info = registry.getRegisteredLibraries();
		// With nothing registered, the base string is returned as is, so no trailing space is
		// added.
		if (info.isEmpty()) {
			return baseUserAgent;
		} else {
			return this.baseUserAgent + ' ' + joinLibraries(registry.getRegisteredLibraries());
		}
	}
}

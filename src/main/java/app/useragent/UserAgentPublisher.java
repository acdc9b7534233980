package app.useragent;

import com.google.firebase.components.B_2;
import com.google.firebase.components.r_2;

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

	public static r_2<UserAgentProvider> component() {
		return r_2.L(UserAgentProvider.class)
				.a(B_2.i(LibraryVersion.class))
				.a(
						container ->
								new UserAgentPublisher(
										container.i(LibraryVersion.class),
										LibraryVersionRegistry.getInstance()))
				.build();
	}

	private static String joinLibraries(Set<LibraryVersion> libraries) {
		StringBuilder agent = new StringBuilder();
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
		if (info.isEmpty()) {
			return baseUserAgent;
		} else {
			return this.baseUserAgent + ' ' + joinLibraries(registry.getRegisteredLibraries());
		}
	}
}

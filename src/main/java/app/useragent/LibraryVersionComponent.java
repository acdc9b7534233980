/*
 * Builds Firebase components that each add one LibraryVersion to the set collected by
 * UserAgentPublisher.component. create fixes the version at once. contextComponent declares a
 * required Context and runs the extractor only when the container builds the component.
 */
package app.useragent;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {

	private LibraryVersionComponent() {
	}

	public static Component<?> contextComponent(
			String libraryName, VersionExtractor<Context> versionExtractor) {
		return Component.intoSetBuilder(LibraryVersion.class)
				.add(Dependency.required(Context.class))
				.factory(
						container -> {
							Context context = container.get(Context.class);
							return LibraryVersion.create(libraryName, versionExtractor.extract(context));
						}).build();
	}

	public static Component<?> create(String libraryName, String version) {
		return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
	}

	public interface VersionExtractor<T> {
		String extract(T t);
	}
}

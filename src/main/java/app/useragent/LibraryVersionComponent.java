package app.useragent;

import android.content.Context;

import com.google.firebase.components.B_2;
import com.google.firebase.components.r_2;

public class LibraryVersionComponent {

	private LibraryVersionComponent() {
	}

	public static r_2<?> contextComponent(
			String libraryName, VersionExtractor<Context> versionExtractor) {
		return r_2.M(LibraryVersion.class)
				.a(B_2.Q(Context.class))
				.a(
						container -> {
							Context context = container.get(Context.class);
							return LibraryVersion.create(libraryName, versionExtractor.extract(context));
						}).build();
	}

	public static r_2<?> create(String libraryName, String version) {
		return r_2.d(LibraryVersion.create(libraryName, version), LibraryVersion.class);
	}

	public interface VersionExtractor<T> {
		String extract(T t);
	}
}

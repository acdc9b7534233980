/*
 * Returns the Kotlin runtime version as text, or null when the Kotlin classes cannot be loaded at
 * runtime.
 */
package app.useragent;

import kotlin.KotlinVersion;

import androidx.annotation.Nullable;

public final class KotlinVersionProvider {
	private KotlinVersionProvider() {
	}

	@Nullable
	public static String getKotlinVersion() {
		try {
			return KotlinVersion.CURRENT.toString();
		} catch (NoClassDefFoundError ex) {
			return null;
		}
	}
}

package app.useragent;

import Wd.z_2;

import androidx.annotation.Nullable;

public final class KotlinVersionProvider {
	private KotlinVersionProvider() {
	}

	@Nullable
	public static String getKotlinVersion() {
		try {
			return z_2.CURRENT.toString();
		} catch (NoClassDefFoundError ex) {
			return null;
		}
	}
}

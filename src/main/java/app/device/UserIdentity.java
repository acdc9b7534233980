package app.device;

import network.StringCodec.StringDecoder;

/**
 * 用户身份
 */
public class UserIdentity {

	public static long getLongId() {
		long id = AppHelper.getLongPref(AppContext.getContext(),
				StringDecoder.decode(new byte[]{}, ""),
				-1L);
		return id;
	}

	public static String getStringId() {
		String id = AppHelper.getStringPref(AppContext.getContext(),
				StringDecoder.decode(new byte[]{},
						""), "");
		return id;
	}

	/**
	 * 获取uid
	 */
	public static String getUid() {
		return AppHelper.getStringPref(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
	}
}

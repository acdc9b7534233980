package app.device;

import app.sdk.AppContext;
import app.sysinfo.AppUtils;

import network.StringCodec.StringDecoder;

/**
 * 用户身份
 */
public class UserIdentity {

	public static long getLongId() {
		long id = AppUtils.getLong(AppContext.getContext(),
				StringDecoder.decode(new byte[]{}, ""),
				-1L);
		return id;
	}

	public static String getStringId() {
		String id = AppUtils.getString(AppContext.getContext(),
				StringDecoder.decode(new byte[]{},
						""), "");
		return id;
	}

	/**
	 * 获取uid
	 */
	public static String getUid() {
		return AppUtils.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
	}
}

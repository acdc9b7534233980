/*
 * Reads three stored identity values through AppUtils, using the context from AppContext and keys
 * from StringDecoder; when nothing is stored, the long id is -1 and the string ids are empty.
 */
package app.device;

import app.sdk.AppContext;
import app.sysinfo.AppUtils;

import network.StringCodec.StringDecoder;

/**
 * 用户身份
 */
public class UserIdentity {

	public static long getLongId() {
		return AppUtils.getLong(AppContext.getContext(),
				StringDecoder.decode(new byte[]{}, ""),
				-1L);
	}

	public static String getStringId() {
		return AppUtils.getString(AppContext.getContext(),
				StringDecoder.decode(new byte[]{},
						""), "");
	}

	/**
	 * 获取uid
	 */
	public static String getUid() {
		return AppUtils.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
	}
}

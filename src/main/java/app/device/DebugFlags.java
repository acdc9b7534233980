/*
 * Global debug switch, off by default, that any code can flip at runtime.
 */
package app.device;

/**
 * 调试开关
 */
public class DebugFlags {
	public static boolean enabled = false;
}

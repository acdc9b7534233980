/*
 * Receives each referrer string that InstallReferrerManager handles.
 */
package install.referrer;

public interface ReferrerCallback {
    void onReferrer(String referrer);
}

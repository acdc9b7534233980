/*
 * Token that states whether secret key material may be read. denied is public, while granted is
 * package-private, so only code in this package can grant access.
 */
package crypto.keyset;

import com.google.errorprone.annotations.Immutable;

@Immutable
public final class KeyAccess {
    private final boolean allowed;

    private KeyAccess(boolean allowed) {
        this.allowed = allowed;
    }

    public static KeyAccess denied() {
        return new KeyAccess(false);
    }

    static KeyAccess granted() {
        return new KeyAccess(true);
    }

    /** Returns whether access to the secret key is allowed. */
    public boolean isAllowed() {
        return allowed;
    }
}

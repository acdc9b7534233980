/*
 * Checks KeyHandle's access rule. A handle built from SYMMETRIC key data refuses getKey and create
 * under a denied KeyAccess and allows both under a granted one, giving back the same Key object.
 * An ASYMMETRIC_PUBLIC handle gives its key even under denied access and reports no secret
 * material.
 */
package crypto.keyset;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.proto.KeyData;

import org.junit.Test;

import java.security.GeneralSecurityException;

public class KeyHandleTest {

    /**
     * Only the material type is set on the key data, and the output prefix is TINK.
     */
    private static KeyHandle handle(KeyData.KeyMaterialType type) {
        return KeyHandle.fromProto(KeyData.newBuilder().setKeyMaterialType(type).build(),
                KeyTemplate.OutputPrefixType.TINK);
    }

    @Test
    public void secretKeysNeedGrantedAccess() throws Exception {
        KeyHandle secret = handle(KeyData.KeyMaterialType.SYMMETRIC);
        assertThrows(GeneralSecurityException.class, () -> secret.getKey(KeyAccess.denied()));
        Key key = secret.getKey(KeyAccess.granted());
        assertThrows(GeneralSecurityException.class, () -> KeyHandle.create(key, KeyAccess.denied()));
        // The handle made from a key returns that same instance, not a copy.
        assertSame(key, KeyHandle.create(key, KeyAccess.granted()).getKey(KeyAccess.granted()));

        KeyHandle pub = handle(KeyData.KeyMaterialType.ASYMMETRIC_PUBLIC);
        assertFalse(pub.getKey(KeyAccess.denied()).hasSecretKeyMaterial());
    }
}

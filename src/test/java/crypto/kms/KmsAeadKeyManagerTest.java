/*
 * Checks that KmsAeadKeyManager's template names the KmsAeadKey type with RAW output. Once the
 * manager is registered, Tink's Registry turns that template into REMOTE key data that holds the
 * given key URI at version 0.
 */
package crypto.kms;

import static org.junit.Assert.assertEquals;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KmsAeadKey;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

import org.junit.Test;

public class KmsAeadKeyManagerTest {

    @Test
    public void registeredManagerMakesARemoteKeyForTheUri() throws Exception {
        String uri = "android-keystore://master";
        KeyTemplate template = KmsAeadKeyManager.createKeyTemplate(uri);
        assertEquals("type.googleapis.com/google.crypto.tink.KmsAeadKey", template.getTypeUrl());
        assertEquals(KeyTemplate.OutputPrefixType.RAW, template.getOutputPrefixType());

        // Registry.newKeyData needs a manager registered for the template's type URL; true allows
        // new keys of that type to be made.
        KmsAeadKeyManager.register(true);
        KeyData key = Registry.newKeyData(template);
        assertEquals(KeyData.KeyMaterialType.REMOTE, key.getKeyMaterialType());
        // The key data's value is the serialized KmsAeadKey proto, parsed here with an empty
        // extension registry.
        KmsAeadKey proto = KmsAeadKey.parseFrom(key.getValue(), ExtensionRegistryLite.getEmptyRegistry());
        assertEquals(uri, proto.getParams().getKeyUri());
        assertEquals(0, proto.getVersion());
    }
}

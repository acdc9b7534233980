/*
 * Checks the layout of EnvelopeAead's sealed bytes and how it fails on malformed input. The output
 * starts with a 4-byte length, followed by that many bytes of a fresh data key encrypted by the
 * remote Aead with empty associated data. A local AES-GCM key plays the remote Aead.
 */
package crypto.kms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AeadKeyTemplates;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.subtle.AesGcmJce;
import com.google.crypto.tink.subtle.Random;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public class EnvelopeAeadTest {

    @Test
    public void sealsWithAFreshKeyWrappedByTheRemoteAead() throws Exception {
        // Registers the AES-GCM key manager so that the AES128_GCM template can produce the fresh
        // data key.
        AesGcmKeyManager.register(true);
        Aead remote = new AesGcmJce(Random.randBytes(16));
        EnvelopeAead envelope = new EnvelopeAead(AeadKeyTemplates.AES128_GCM, remote);
        byte[] text = "saved game".getBytes(StandardCharsets.UTF_8);
        byte[] ad = "slot 1".getBytes(StandardCharsets.UTF_8);

        byte[] sealed = envelope.encrypt(text, ad);
        assertArrayEquals(text, envelope.decrypt(sealed, ad));
        // ByteBuffer reads big-endian by default, so the first four bytes give the length of the
        // wrapped key.
        int dekLength = ByteBuffer.wrap(sealed).getInt();
        byte[] dek = remote.decrypt(Arrays.copyOfRange(sealed, 4, 4 + dekLength), new byte[0]);
        // 16 bytes matches the 128-bit key of AES128_GCM.
        assertEquals(16, AesGcmKey.parseFrom(dek, ExtensionRegistryLite.getEmptyRegistry()).getKeyValue().size());

        byte[] badLength = sealed.clone();
        // Writing the total length as the key length claims more bytes than follow the prefix, so
        // decrypt must reject it.
        ByteBuffer.wrap(badLength).putInt(sealed.length);
        assertThrows(GeneralSecurityException.class, () -> envelope.decrypt(badLength, ad));
        // Two bytes cannot even hold the 4-byte length prefix.
        assertThrows(GeneralSecurityException.class, () -> envelope.decrypt(new byte[2], ad));
    }
}

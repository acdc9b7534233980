package crypto.kms;

import Hb.P_2;

import Sb.Oc_2;
import Sb.Qc_2;
import Sb.vc_2;

import Tb.H_2;
import Tb.fa_2;

import Xb.ra_2;

import java.security.GeneralSecurityException;

/**
 * Key manager for AEAD keys that are held in a remote key management system.
 */
public class KmsAeadKeyManager extends Hb.s_2<Oc_2> {
	KmsAeadKeyManager() {
		super(Oc_2.class, new KmsAeadPrimitiveFactory(Hb.a_2.class));
	}

	public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
		P_2.a(new KmsAeadKeyManager(), newKeyAllowed);
	}

	static Qc_2 buildKeyProto(String keyUri) {
		return Qc_2.newBuilder().sg(keyUri).build();
	}

	/**
	 * Serializes the key format for the given key URI under this manager's key type, with RAW output.
	 */
	public static Hb.q_2 newKeyData(String keyUri) {
		Tb.a_2 key = buildKeyProto(keyUri);
		return Hb.q_2.a(new KmsAeadKeyManager().getKeyType(), key.toByteArray(), Hb.q_2.a_2.RAW);
	}

	@Override
	public int getVersion() {
		return 0;
	}

	@Override
	public vc_2.b_2 cA() {
		return vc_2.b_2.REMOTE;
	}

	@Override
	public String getKeyType() {
		return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
	}

	@Override
	public Oc_2 c(Tb.u_2 key) throws fa_2 {
		return Oc_2.b(key, H_2.GD());
	}

	@Override
	public void g(Oc_2 key) throws GeneralSecurityException {
		ra_2.W(key.getVersion(), getVersion());
	}

	@Override
	public Hb.s_2.a_2<Qc_2, Oc_2> bA() {
		return new KmsAeadKeyFactory(this, Qc_2.class);
	}

}

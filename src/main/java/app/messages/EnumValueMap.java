/*
 * Resolves wire numbers into KeyData.KeyMaterialType constants for the shaded protobuf runtime.
 */
package app.messages;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.Internal;

class EnumValueMap implements Internal.EnumLiteMap<KeyData.KeyMaterialType> {
    EnumValueMap() {
    }

    @Override // Internal.EnumLiteMap
    public KeyData.KeyMaterialType findValueByNumber(int number) {
        // Unrecognized numbers yield null from forNumber.
        return KeyData.KeyMaterialType.forNumber(number);
    }
}

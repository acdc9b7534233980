/*
 * Gson type token for Set<String>, keeping the element type for generic deserialization.
 */
package network;

import java.util.Set;

import com.google.gson.reflect.TypeToken;

class StringSetTypeToken extends TypeToken<Set<String>> {

    final PurchaseManager outer;

    StringSetTypeToken(PurchaseManager outer) {
        this.outer = outer;
    }
}

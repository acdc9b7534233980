/*
 * Gson type token for HashMap<String, VerifyRequest.Payload>, keeping the generic types that
 * erasure would otherwise lose.
 */
package network;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

import requests.VerifyRequest;

class MapTypeToken extends TypeToken<HashMap<String, VerifyRequest.Payload>> {

    final PurchaseManager outer;

    MapTypeToken(PurchaseManager outer) {
        this.outer = outer;
    }
}

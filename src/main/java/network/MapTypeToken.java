package network;

import java.util.HashMap;

import reflect.TypeToken;

import dto.PriceConfig;

class MapTypeToken extends TypeToken<HashMap<String, PriceConfig.PriceInfo>> {

    final PurchaseManager outer;

    MapTypeToken(PurchaseManager outer) {
        this.outer = outer;
    }
}

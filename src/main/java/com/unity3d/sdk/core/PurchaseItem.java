package com.unity3d.sdk.core;

import json.FieldAlias;

public class PurchaseItem {
    @FieldAlias("")
    public String id;

    @FieldAlias("")
    public String type;

    @FieldAlias("")
    public String price;

    @FieldAlias("")
    public String currency;

}

/*
 * Holds the string fields of a purchase order; each field is mapped through FieldAlias for
 * serialization.
 */
package com.unity3d.sdk.core;

import serialization.FieldAlias;

public class OrderInfo {
    @FieldAlias("")
    public String productId;

    @FieldAlias("")
    public String signature;

    @FieldAlias("")
    public String id;

    @FieldAlias("")
    public String purchaseData;

    @FieldAlias("")
    public String orderId;
}

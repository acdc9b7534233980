/*
 * Holds one purchasable item's id, type, price and title, each with a serialization alias.
 */
package com.unity3d.sdk.core;

import serialization.FieldAlias;

public class PurchaseItem {
    @FieldAlias("")
    public String id;

    @FieldAlias("")
    public String type;

    @FieldAlias("")
    public String price;

    @FieldAlias("")
    public String title;

}

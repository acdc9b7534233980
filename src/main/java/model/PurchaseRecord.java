package model;

/**
 * A purchase seen by the billing manager: the account it was made for and its product.
 */
public class PurchaseRecord {
    /**
     * Plain strings that stay null until set.
     */
    public String uid;
    public String lg;
}

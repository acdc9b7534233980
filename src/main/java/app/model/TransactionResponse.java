/*
 * Transaction record shape that mixes numeric types: amount and rate are float, fee and id are
 * int, and the timestamp stays a raw string.
 */
package app.model;

public class TransactionResponse {
    public static class Transaction {
        @serialization.FieldAlias("")
        public float amount;
        @serialization.FieldAlias("")
        public String code;
        @serialization.FieldAlias("")
        public String currency;
        @serialization.FieldAlias("")
        public int fee;
        @serialization.FieldAlias("")
        public int id;
        @serialization.FieldAlias("")
        public String reference;
        @serialization.FieldAlias("")
        public float rate;
        @serialization.FieldAlias("")
        public String state;
        /**
         * Kept as text, so any date parsing and format checking is left to callers.
         */
        @serialization.FieldAlias("")
        public String timestamp;
        @serialization.FieldAlias("")
        public String type;
    }
}

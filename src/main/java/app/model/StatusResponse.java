/*
 * Status result shape with an error string, a retry count, an integer status and a type string,
 * nested statically for standalone construction.
 */
package app.model;

public class StatusResponse {
    public static class Result {
        @serialization.FieldAlias("")
        public String err;
        @serialization.FieldAlias("")
        public int retryCount;
        @serialization.FieldAlias("")
        public int status;
        @serialization.FieldAlias("")
        public String type;
    }
}

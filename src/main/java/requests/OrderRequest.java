/*
 * Order request naming the item by id, with an extra string.
 */
package requests;

public class OrderRequest extends base.Request {

    public long itemId;
    public String extra;
}

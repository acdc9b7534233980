/*
 * Asks for the shop's products of the listed types, given as strings.
 */
package requests;

import java.util.List;

public class ProductListRequest extends base.Request {

    public List<String> types;
}

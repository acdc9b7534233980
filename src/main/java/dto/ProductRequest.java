/*
 * Request carrying the product keys to look up, as strings.
 */
package dto;

import java.util.List;

public class ProductRequest extends base.Request {

    public List<String> keys;
}

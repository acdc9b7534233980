/*
 * Consume request; carries only what app.model2.Identity declares.
 */
package requests;

public class ConsumeRequest extends app.model2.Identity {
}

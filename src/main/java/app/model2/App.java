/*
 * Subclass of base.Request that adds no fields or methods.
 */
package app.model2;

public class App extends base.Request {
}

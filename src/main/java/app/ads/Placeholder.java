/*
 * Empty package-level class with no fields, constructors or methods.
 */
package app.ads;

class Placeholder {
}

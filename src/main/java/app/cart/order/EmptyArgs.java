/*
 * Empty marker type passed to the CartToOrderArgs constructor, which never reads it.
 */
package app.cart.order;

public class EmptyArgs {
}

/*
 * Empty class; an instance is passed to the store-to-product action's constructor, which ignores
 * it.
 */
package app.store;

public class ShowProductFragmentDirections {
}

/*
 * Marker subtype of AdListener2 that declares no methods of its own.
 */
package unnamed;

public interface ExtendedAdListener extends AdListener2 {
}

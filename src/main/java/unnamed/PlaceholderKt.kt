/*
 * Declares an empty preload function whose call has no effect.
 */
package unnamed

@SinceKotlin("1.6")
fun preload() {
}

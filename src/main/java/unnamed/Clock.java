/*
 * A clock type that is a ScopedDescriptor and adds no members of its own.
 */
package unnamed;

public interface Clock extends ScopedDescriptor {

}

/*
 * Subtype of BaseConfig that declares no members of its own.
 */
package unnamed;

public interface ExtendedConfig extends BaseConfig {
}

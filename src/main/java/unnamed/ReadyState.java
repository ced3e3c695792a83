/*
 * Extends DescriptorNode with one boolean query, isReady, for implementers to answer.
 */
package unnamed;

public interface ReadyState extends DescriptorNode {
     boolean isReady();
}

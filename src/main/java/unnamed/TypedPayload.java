/*
 * Immutable pair of an integer type id and a Payload.
 */
package unnamed;

public final class TypedPayload {
    public final int typeId;
    public final Payload payload;
    
    public TypedPayload(int typeId, Payload payload) {
        this.typeId = typeId;
        this.payload = payload;
    }
}

/*
 * Contract for turning serialized bytes into a MessageType from a byte string, an input stream or
 * a coded input stream, each with an extension registry and failing with
 * InvalidProtocolBufferException.
 */
package unnamed;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public interface MessageParser<MessageType> {
    MessageType parseFrom(ByteString data,
                          ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    MessageType parseFrom(InputStream input,
                          ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    MessageType parseFrom(CodedInputStream input,
                          ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    /**
     * Reads a length prefix ahead of the message, as in protobuf's delimited format.
     */
    MessageType parseDelimitedFrom(InputStream input,
                                   ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;
}

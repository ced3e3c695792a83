/*
 * Describes the server's outer protobuf reply when the class loads and parses raw bytes against
 * it. The static block defines one proto3 message with a status code, a text and a byte payload.
 * Response.parseFrom reads against that descriptor, and its getters look each field up by name.
 * The payload stays as bytes, so the caller can parse it with the inner message's own schema.
 */
package com.talratra.guang.base.net.proto.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 服务端 protobuf 接口的外层应答: code (0 为成功), msg, data (内层消息的字节)
 */
public final class NetProtobuf {

    private static final Descriptor RESPONSE;

    static {
        DescriptorProto response = DescriptorProto.newBuilder().setName("Response")
                .addField(field("code", 1, FieldDescriptorProto.Type.TYPE_INT32))
                .addField(field("msg", 2, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("data", 3, FieldDescriptorProto.Type.TYPE_BYTES))
                .build();
        FileDescriptorProto file = FileDescriptorProto.newBuilder().setName("net.proto")
                .setPackage("net").setSyntax("proto3").addMessageType(response).build();
        try {
            // Built with no dependencies. A schema error is rethrown as IllegalStateException,
            // which fails class initialization.
            RESPONSE = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0])
                    .findMessageTypeByName("Response");
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    private NetProtobuf() {
    }

    private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Type type) {
        // Every field is singular, so in proto3 a missing field reads back as its default.
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number)
                .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(type).build();
    }

    /** 外层应答 */
    public static final class Response {
        private final DynamicMessage message;

        private Response(DynamicMessage message) {
            this.message = message;
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Malformed bytes throw InvalidProtocolBufferException. An empty array parses to a
            // reply holding only defaults.
            return new Response(DynamicMessage.parseFrom(RESPONSE, data));
        }

        public int getCode() {
            // An absent code reads as 0, the same as an explicit 0.
            return (Integer) message.getField(RESPONSE.findFieldByName("code"));
        }

        public String getMsg() {
            return (String) message.getField(RESPONSE.findFieldByName("msg"));
        }

        public ByteString getData() {
            // An absent payload reads as an empty ByteString, never null.
            return (ByteString) message.getField(RESPONSE.findFieldByName("data"));
        }

        @Override
        public String toString() {
            return message.toString();
        }
    }
}

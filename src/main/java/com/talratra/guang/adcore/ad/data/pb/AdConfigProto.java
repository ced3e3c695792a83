/*
 * Builds protobuf descriptors at class load for a request message, its nested string-to-double map
 * entry and a response message, all in package adconfig under proto3, and handles them through
 * DynamicMessage. The static block must succeed before any builder or reader can work; a
 * validation failure escapes class initialization as an ExceptionInInitializerError wrapping the
 * IllegalStateException. Callers fill a request through AdConfigRequest.Builder and read a reply
 * through AdConfigResp.getData.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.DescriptorProtos.MessageOptions;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.DynamicMessage;

import java.util.Map;

/**
 * 广告位配置接口的 protobuf 消息: 请求 AdConfigRequest, 应答 AdConfigResp (data 为广告位配置的 JSON).
 * 字段编号按请求里设置的先后排.
 */
public final class AdConfigProto {

    /**
     * Assigned once in the static block and shared by every builder and reader, which look fields
     * up by name in them.
     */
    private static final Descriptor REQUEST;
    private static final Descriptor ENTRY;
    private static final Descriptor RESP;

    static {
        FieldDescriptorProto.Type str = FieldDescriptorProto.Type.TYPE_STRING;
        FieldDescriptorProto.Type bool = FieldDescriptorProto.Type.TYPE_BOOL;
        FieldDescriptorProto.Type i32 = FieldDescriptorProto.Type.TYPE_INT32;
        FieldDescriptorProto.Type dbl = FieldDescriptorProto.Type.TYPE_DOUBLE;
        // A protobuf map field is carried as a repeated message with key as field 1 and value as
        // field 2, marked as a map entry; putAllMaxBidEcpmMap fills one such message per map pair.
        DescriptorProto entry = DescriptorProto.newBuilder().setName("MaxBidEcpmMapEntry")
                .addField(field("key", 1, str)).addField(field("value", 2, dbl))
                .setOptions(MessageOptions.newBuilder().setMapEntry(true)).build();
        // The type name of field 11 is fully qualified with a leading dot, so it must stay in step
        // with the file's package, this message's name and the nested entry's name, or buildFrom
        // fails to resolve it.
        DescriptorProto request = DescriptorProto.newBuilder().setName("AdConfigRequest")
                .addField(field("position", 1, str))
                .addField(field("session_id", 2, str))
                .addField(field("realtime_bid", 3, bool))
                .addField(field("network_type", 4, str))
                .addField(field("operation_count", 5, i32))
                .addField(field("real_time_bid_type", 6, i32))
                .addField(field("pre_stg_id", 7, str))
                .addField(field("bid_support", 8, bool))
                .addField(field("stg_type", 9, i32))
                .addField(field("cache_price", 10, dbl))
                .addField(FieldDescriptorProto.newBuilder().setName("max_bid_ecpm_map").setNumber(11)
                        .setLabel(FieldDescriptorProto.Label.LABEL_REPEATED)
                        .setType(FieldDescriptorProto.Type.TYPE_MESSAGE)
                        .setTypeName(".adconfig.AdConfigRequest.MaxBidEcpmMapEntry"))
                .addNestedType(entry).build();
        DescriptorProto resp = DescriptorProto.newBuilder().setName("AdConfigResp")
                .addField(field("data", 1, str)).build();
        // No dependencies are passed to buildFrom, so every type referenced must be declared in
        // this file.
        FileDescriptorProto file = FileDescriptorProto.newBuilder().setName("ad_config.proto")
                .setPackage("adconfig").setSyntax("proto3")
                .addMessageType(request).addMessageType(resp).build();
        try {
            Descriptors.FileDescriptor fd = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]);
            REQUEST = fd.findMessageTypeByName("AdConfigRequest");
            // Looked up under REQUEST because the entry was added as a nested type, not at file
            // level.
            ENTRY = REQUEST.findNestedTypeByName("MaxBidEcpmMapEntry");
            RESP = fd.findMessageTypeByName("AdConfigResp");
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    private AdConfigProto() {
    }

    /**
     * Builds only singular fields with the plain optional label; the repeated message-typed map
     * field at number 11 is built inline instead.
     */
    private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Type type) {
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number)
                .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(type).build();
    }

    /** 广告位配置请求 */
    public static final class AdConfigRequest {

        private AdConfigRequest() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final DynamicMessage.Builder message = DynamicMessage.newBuilder(REQUEST);

            /**
             * Looks the descriptor up by proto name on every call, so each public setter must pass
             * a name declared in the static block.
             */
            private Builder set(String name, Object value) {
                message.setField(REQUEST.findFieldByName(name), value);
                return this;
            }

            public Builder setPosition(String value) {
                return set("position", value);
            }

            public Builder setSessionId(String value) {
                return set("session_id", value);
            }

            public Builder setRealtimeBid(boolean value) {
                return set("realtime_bid", value);
            }

            public Builder setNetworkType(String value) {
                return set("network_type", value);
            }

            public Builder setOperationCount(int value) {
                return set("operation_count", value);
            }

            public Builder setRealTimeBidType(int value) {
                return set("real_time_bid_type", value);
            }

            public Builder setPreStgId(String value) {
                return set("pre_stg_id", value);
            }

            public Builder setBidSupport(boolean value) {
                return set("bid_support", value);
            }

            public Builder setStgType(int value) {
                return set("stg_type", value);
            }

            public Builder setCachePrice(double value) {
                return set("cache_price", value);
            }

            /**
             * Appends one entry message per pair rather than replacing, so calling it twice
             * accumulates entries; for example, {"a": 1.5} adds one entry with key "a" and value
             * 1.5. A null map throws when entrySet is called, before anything is added.
             */
            public Builder putAllMaxBidEcpmMap(Map<String, Double> values) {
                for (Map.Entry<String, Double> e : values.entrySet()) {
                    message.addRepeatedField(REQUEST.findFieldByName("max_bid_ecpm_map"),
                            DynamicMessage.newBuilder(ENTRY)
                                    .setField(ENTRY.findFieldByName("key"), e.getKey())
                                    .setField(ENTRY.findFieldByName("value"), e.getValue())
                                    .build());
                }
                return this;
            }

            public DynamicMessage build() {
                return message.build();
            }
        }
    }

    /** 广告位配置应答: data 为广告位配置 (JSON) */
    public static final class AdConfigResp {

        private AdConfigResp() {
        }

        /**
         * A response with no fields set, usable as the prototype a parser needs to produce
         * AdConfigResp messages.
         */
        public static DynamicMessage getDefaultInstance() {
            return DynamicMessage.getDefaultInstance(RESP);
        }

        /** 应答消息里的广告位配置 JSON */
        public static String getData(DynamicMessage resp) {
            // Looks the field up on RESP, so resp must be an AdConfigResp message; for a reply
            // without data, getField returns the field's default string rather than null.
            return (String) resp.getField(RESP.findFieldByName("data"));
        }
    }
}

/*
 * Builds a protobuf schema for a bidding request and response at class load, with no generated
 * classes, and handles the messages through DynamicMessage. The static block assembles the Req and
 * Resp descriptors into one proto3 file descriptor and keeps both in shared static fields. newReq
 * fills a Req by field name. Resp wraps an already parsed message and casts each field on read.
 */
package com.talratra.guang.adsource.csjsource.bidding.pb;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.DynamicMessage;

import java.util.List;

/**
 * 穿山甲服务端竞价的 protobuf 消息: 请求 Req (竞价 token、广告位类型、广告位 id、附加信息), 应答 Resp (状态、广告数据、出价、通知地址).
 * 字段编号按代码里读写的先后排.
 */
public final class CSJS2SBiddingBean {

    /**
     * Both are resolved once in the static block. Every later field lookup in newReq and Resp goes
     * through them by name.
     */
    private static final Descriptor REQ;
    private static final Descriptor RESP;

    static {
        FieldDescriptorProto.Type str = FieldDescriptorProto.Type.TYPE_STRING;
        FieldDescriptorProto.Type i32 = FieldDescriptorProto.Type.TYPE_INT32;
        FieldDescriptorProto.Type dbl = FieldDescriptorProto.Type.TYPE_DOUBLE;
        // The field numbers are the wire tags, so changing one changes the encoding and breaks
        // compatibility with the other side's schema.
        DescriptorProto req = DescriptorProto.newBuilder().setName("Req")
                .addField(field("token", 1, str, false))
                .addField(field("slot_type", 2, i32, false))
                .addField(field("code_id", 3, str, false))
                .addField(field("extra", 4, str, false)).build();
        DescriptorProto resp = DescriptorProto.newBuilder().setName("Resp")
                .addField(field("status_code", 1, i32, false))
                .addField(field("adm", 2, str, false))
                .addField(field("price", 3, dbl, false))
                .addField(field("win_notice_url_list_2", 4, str, true))
                .addField(field("loss_notice_url_list_2", 5, str, true))
                .addField(field("desc", 6, str, false)).build();
        FileDescriptorProto file = FileDescriptorProto.newBuilder().setName("csj_s2s_bidding.proto")
                .setPackage("csjbidding").setSyntax("proto3")
                .addMessageType(req).addMessageType(resp).build();
        // buildFrom checks the schema. A validation failure becomes an IllegalStateException, so
        // class initialization fails and the class cannot be used at all.
        try {
            // The empty dependency array works because every field here is a scalar, so no other
            // proto file is referenced.
            Descriptors.FileDescriptor fd = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]);
            REQ = fd.findMessageTypeByName("Req");
            RESP = fd.findMessageTypeByName("Resp");
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    private CSJS2SBiddingBean() {
    }

    /**
     * Non-repeated fields get LABEL_OPTIONAL, the ordinary singular label for proto3 scalars.
     */
    private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Type type, boolean repeated) {
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number)
                .setLabel(repeated ? FieldDescriptorProto.Label.LABEL_REPEATED : FieldDescriptorProto.Label.LABEL_OPTIONAL)
                .setType(type).build();
    }

    /** 竞价请求 */
    public static DynamicMessage newReq(String token, int slotType, String codeId, String extra) {
        DynamicMessage.Builder message = DynamicMessage.newBuilder(REQ)
                .setField(REQ.findFieldByName("token"), token)
                .setField(REQ.findFieldByName("slot_type"), slotType)
                .setField(REQ.findFieldByName("code_id"), codeId);
        // token and codeId are always set, but extra only when it is non-null. A null extra leaves
        // the field unset, so it is not written on the wire.
        if (extra != null) {
            message.setField(REQ.findFieldByName("extra"), extra);
        }
        return message.build();
    }

    /** 竞价应答 */
    public static final class Resp {

        private final DynamicMessage message;

        public Resp(DynamicMessage message) {
            this.message = message;
        }

        public static DynamicMessage getDefaultInstance() {
            return DynamicMessage.getDefaultInstance(RESP);
        }

        /**
         * For a singular scalar that was never set, getField returns the type default (0, 0.0 or
         * an empty string). For a repeated field it returns an empty list, so these getters do not
         * return null for those cases.
         */
        private Object get(String name) {
            return message.getField(RESP.findFieldByName(name));
        }

        public int getStatusCode() {
            // The unboxing casts follow the descriptor types: int32 gives Integer and double gives
            // Double. If a field type changes in the static block, the matching cast here must
            // change too.
            return (Integer) get("status_code");
        }

        public String getAdm() {
            return (String) get("adm");
        }

        public double getPrice() {
            return (Double) get("price");
        }

        @SuppressWarnings("unchecked")
        public List<String> getWinNoticeUrlList_2() {
            // The cast holds because the field is declared as repeated string, so getField yields
            // a list of String values.
            return (List<String>) get("win_notice_url_list_2");
        }

        @SuppressWarnings("unchecked")
        public List<String> getLossNoticeUrlList_2() {
            return (List<String>) get("loss_notice_url_list_2");
        }

        public String getDesc() {
            return (String) get("desc");
        }
    }
}

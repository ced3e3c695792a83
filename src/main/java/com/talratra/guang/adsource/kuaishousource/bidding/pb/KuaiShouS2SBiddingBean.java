/*
 * Builds the protobuf schema for the Kuaishou server-to-server bidding exchange when the class
 * loads, and wraps DynamicMessage instances in typed accessors. The static block describes four
 * proto3 messages in one file and resolves them into shared descriptors, and every accessor looks
 * its field up by name on them. newReq produces the outgoing request. An incoming Resp is
 * unwrapped to KsOriginResponse and then to AdBids. Changes go through toBuilder copies, because
 * the wrapped messages are immutable.
 */
package com.talratra.guang.adsource.kuaishousource.bidding.pb;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.DynamicMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手服务端竞价的 protobuf 消息: 请求 Req (竞价 token、广告位 id、超时), 应答 Resp (快手的原始应答 KsOriginResponse: 结果、错误信息、出价 AdBids).
 * 字段编号按代码里读写的先后排.
 */
public final class KuaiShouS2SBiddingBean {

    /**
     * These are resolved once in the static block and shared by all wrappers, so a field name used
     * in any accessor must match the name given when the field was added.
     */
    private static final Descriptor REQ;
    private static final Descriptor RESP;
    private static final Descriptor ORIGIN;
    private static final Descriptor AD_BIDS;

    static {
        FieldDescriptorProto.Type str = FieldDescriptorProto.Type.TYPE_STRING;
        FieldDescriptorProto.Type i64 = FieldDescriptorProto.Type.TYPE_INT64;
        DescriptorProto req = DescriptorProto.newBuilder().setName("Req")
                .addField(field("token", 1, str, false, null))
                .addField(field("pos_id", 2, str, false, null))
                .addField(field("timeout", 3, i64, false, null)).build();
        DescriptorProto adBids = DescriptorProto.newBuilder().setName("AdBids")
                .addField(field("bid_ecpm", 1, i64, false, null))
                .addField(field("win_notice_url", 2, str, false, null))
                .addField(field("ecpm", 3, i64, false, null))
                .addField(field("loss_notice_url", 4, str, false, null)).build();
        // ad_bids is repeated and names AdBids with a leading dot plus the package ksbidding, so
        // it resolves to the type declared in this same file.
        DescriptorProto origin = DescriptorProto.newBuilder().setName("KsOriginResponse")
                .addField(field("result", 1, i64, false, null))
                .addField(field("error_msg", 2, str, false, null))
                .addField(field("ad_bids", 3, null, true, ".ksbidding.AdBids")).build();
        DescriptorProto resp = DescriptorProto.newBuilder().setName("Resp")
                .addField(field("ks_origin_response", 1, null, false, ".ksbidding.KsOriginResponse")).build();
        FileDescriptorProto file = FileDescriptorProto.newBuilder().setName("ks_s2s_bidding.proto")
                .setPackage("ksbidding").setSyntax("proto3")
                .addMessageType(req).addMessageType(adBids).addMessageType(origin).addMessageType(resp).build();
        try {
            // No dependency files are passed, so every referenced type must be declared here. A
            // bad reference or clashing number throws, and the rethrown IllegalStateException
            // fails class initialization.
            Descriptors.FileDescriptor fd = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]);
            REQ = fd.findMessageTypeByName("Req");
            AD_BIDS = fd.findMessageTypeByName("AdBids");
            ORIGIN = fd.findMessageTypeByName("KsOriginResponse");
            RESP = fd.findMessageTypeByName("Resp");
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    private KuaiShouS2SBiddingBean() {
    }

    /** type null: a message field of typeName */
    private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Type type, boolean repeated, String typeName) {
        // Non-repeated fields get LABEL_OPTIONAL. In proto3 that makes them singular fields, which
        // read back as their default (0, empty string, empty message) when unset.
        FieldDescriptorProto.Builder field = FieldDescriptorProto.newBuilder().setName(name).setNumber(number)
                .setLabel(repeated ? FieldDescriptorProto.Label.LABEL_REPEATED : FieldDescriptorProto.Label.LABEL_OPTIONAL);
        if (type != null) {
            field.setType(type);
        } else {
            // A null type selects the message form, and typeName is then required. A scalar type
            // never uses typeName.
            field.setType(FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(typeName);
        }
        return field.build();
    }

    /** 竞价请求 */
    public static DynamicMessage newReq(String token, String posId, long timeout) {
        return DynamicMessage.newBuilder(REQ)
                .setField(REQ.findFieldByName("token"), token)
                .setField(REQ.findFieldByName("pos_id"), posId)
                .setField(REQ.findFieldByName("timeout"), timeout).build();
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

        public KsOriginResponse getKsOriginResponse() {
            // An unset ks_origin_response reads back as the default KsOriginResponse, so callers
            // get empty values (result 0, no bids) instead of null.
            return new KsOriginResponse((DynamicMessage) message.getField(RESP.findFieldByName("ks_origin_response")));
        }
    }

    /** 快手的原始应答 */
    public static final class KsOriginResponse {

        private final DynamicMessage message;

        KsOriginResponse(DynamicMessage message) {
            this.message = message;
        }

        public long getResult() {
            // The cast relies on DynamicMessage returning int64 fields as Long.
            return (Long) message.getField(ORIGIN.findFieldByName("result"));
        }

        public String getErrorMsg() {
            return (String) message.getField(ORIGIN.findFieldByName("error_msg"));
        }

        public List<AdBids> getAdBidsList() {
            List<AdBids> list = new ArrayList<>();
            // Builds a new list on every call, so editing it leaves the message unchanged. An
            // empty field gives an empty list.
            for (Object bids : (List<?>) message.getField(ORIGIN.findFieldByName("ad_bids"))) {
                list.add(new AdBids((DynamicMessage) bids));
            }
            return list;
        }

        public AdBids getAdBids(int index) {
            // An index outside 0..size-1 throws from the repeated-field read.
            return new AdBids((DynamicMessage) message.getRepeatedField(ORIGIN.findFieldByName("ad_bids"), index));
        }

        public Builder toBuilder() {
            // Works on a copy, so this wrapper keeps its values. The builder's build returns a
            // plain DynamicMessage, not a wrapper.
            return new Builder(message.toBuilder());
        }

        public static final class Builder {
            private final DynamicMessage.Builder message;

            Builder(DynamicMessage.Builder message) {
                this.message = message;
            }

            /**
             * Replaces the element at an existing index and does not append, so index must already
             * be in range, for example 0 for a one-bid list.
             */
            public Builder setAdBids(int index, AdBids value) {
                message.setRepeatedField(ORIGIN.findFieldByName("ad_bids"), index, value.message);
                return this;
            }

            public DynamicMessage build() {
                return message.build();
            }
        }
    }

    /** 一条出价 */
    public static final class AdBids {

        private final DynamicMessage message;

        AdBids(DynamicMessage message) {
            this.message = message;
        }

        private Object get(String name) {
            return message.getField(AD_BIDS.findFieldByName(name));
        }

        public long getBidEcpm() {
            return (Long) get("bid_ecpm");
        }

        public String getWinNoticeUrl() {
            return (String) get("win_notice_url");
        }

        public long getEcpm() {
            return (Long) get("ecpm");
        }

        public String getLossNoticeUrl() {
            return (String) get("loss_notice_url");
        }

        public Builder toBuilder() {
            return new Builder(message.toBuilder());
        }

        public static final class Builder {
            private final DynamicMessage.Builder message;

            Builder(DynamicMessage.Builder message) {
                this.message = message;
            }

            /**
             * Only bid_ecpm and win_notice_url can be changed here. ecpm and loss_notice_url carry
             * over from the copied message.
             */
            public Builder setBidEcpm(long value) {
                message.setField(AD_BIDS.findFieldByName("bid_ecpm"), value);
                return this;
            }

            public Builder setWinNoticeUrl(String value) {
                message.setField(AD_BIDS.findFieldByName("win_notice_url"), value);
                return this;
            }

            public AdBids build() {
                return new AdBids(message.build());
            }
        }
    }
}

/*
 * Defines a proto3 schema of nested bidding messages at class load and wraps each message type in
 * a thin class with a fluent builder. The static block registers eleven message types in one file
 * descriptor. Message-typed fields refer to other types by fully qualified name, and those names
 * are resolved when buildFrom runs. Each builder extends MsgBuilder, which looks up fields by name
 * on its own descriptor and sets or appends values. Each build call wraps the result in the
 * matching Msg subclass, except Req.Builder.build, which returns the raw DynamicMessage. On the
 * response side, Resp.parse wraps a message, and getSeatbidList then getBidList turn the nested
 * repeated fields into wrapper lists.
 */
package com.talratra.guang.adsource.gdtsource.bidding.pb;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.DynamicMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通服务端竞价的 protobuf 消息 (OpenRTB 式): 请求 Req (流量平台、应用、广告位、设备), 应答 Resp (token、席位出价 SeatBid/Bid、不出价原因 nbr).
 * 字段编号按代码里设置的先后排.
 */
public final class GDTS2SBiddingBean {

    /**
     * Holds every message type. type(name) looks names up here, and every builder constructor
     * depends on it, so it must be fully built before any builder exists.
     */
    private static final Descriptors.FileDescriptor FILE;

    static {
        // The package name must match the ".gdtbidding." prefix that message() puts on type names.
        // Otherwise no message-typed field resolves and buildFrom fails.
        FileDescriptorProto.Builder file = FileDescriptorProto.newBuilder().setName("gdt_s2s_bidding.proto")
                .setPackage("gdtbidding").setSyntax("proto3");
        file.addMessageType(DescriptorProto.newBuilder().setName("Ext")
                .addField(field("buyer_id", 1, FieldDescriptorProto.Type.TYPE_STRING, false)));
        file.addMessageType(DescriptorProto.newBuilder().setName("App")
                .addField(field("id", 1, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("bundle", 2, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("name", 3, FieldDescriptorProto.Type.TYPE_STRING, false)));
        file.addMessageType(DescriptorProto.newBuilder().setName("Video")
                .addField(field("h", 1, FieldDescriptorProto.Type.TYPE_INT32, false))
                .addField(field("w", 2, FieldDescriptorProto.Type.TYPE_INT32, false)));
        // Imp nests Video through tag 3, so a Video must be built first and passed to
        // Imp.Builder.setVideo.
        file.addMessageType(DescriptorProto.newBuilder().setName("Imp")
                .addField(field("bidfloorcur", 1, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("tagid", 2, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(message("video", 3, "Video", false)));
        file.addMessageType(DescriptorProto.newBuilder().setName("Geo")
                .addField(field("country", 1, FieldDescriptorProto.Type.TYPE_STRING, false)));
        file.addMessageType(DescriptorProto.newBuilder().setName("DeviceExt")
                .addField(field("oaid", 1, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("android_id", 2, FieldDescriptorProto.Type.TYPE_STRING, false)));
        // Device nests Geo at tag 12 and DeviceExt at tag 13. The numbers are wire tags and must
        // stay stable.
        file.addMessageType(DescriptorProto.newBuilder().setName("Device")
                .addField(field("ua", 1, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("h", 2, FieldDescriptorProto.Type.TYPE_INT32, false))
                .addField(field("w", 3, FieldDescriptorProto.Type.TYPE_INT32, false))
                .addField(field("connectiontype", 4, FieldDescriptorProto.Type.TYPE_INT32, false))
                .addField(field("ifa", 5, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("make", 6, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("model", 7, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("osv", 8, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("os", 9, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("devicetype", 10, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("language", 11, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(message("geo", 12, "Geo", false))
                .addField(message("ext", 13, "DeviceExt", false)));
        // imp is the only repeated field in Req. Each addImp call appends one element, and ext,
        // app and device hold at most one message each.
        file.addMessageType(DescriptorProto.newBuilder().setName("Req")
                .addField(message("ext", 1, "Ext", false))
                .addField(message("app", 2, "App", false))
                .addField(message("imp", 3, "Imp", true))
                .addField(message("device", 4, "Device", false)));
        file.addMessageType(DescriptorProto.newBuilder().setName("Bid")
                .addField(field("price", 1, FieldDescriptorProto.Type.TYPE_DOUBLE, false))
                .addField(field("lurl", 2, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("nurl", 3, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("id", 4, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("impid", 5, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("cid", 6, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("crid", 7, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("bundle", 8, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("h", 9, FieldDescriptorProto.Type.TYPE_INT32, false))
                .addField(field("w", 10, FieldDescriptorProto.Type.TYPE_INT32, false)));
        // SeatBid holds a repeated list of Bid, and Resp holds a repeated list of SeatBid. This
        // gives the two-level nesting that getSeatbidList and getBidList walk.
        file.addMessageType(DescriptorProto.newBuilder().setName("SeatBid")
                .addField(field("seat", 1, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(message("bid", 2, "Bid", true)));
        file.addMessageType(DescriptorProto.newBuilder().setName("Resp")
                .addField(field("id", 1, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("bidid", 2, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("cur", 3, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("token", 4, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(field("nbr", 5, FieldDescriptorProto.Type.TYPE_STRING, false))
                .addField(message("seatbid", 6, "SeatBid", true)));
        // buildFrom also cross-links type names here. A misspelled name such as
        // ".gdtbidding.Vedio" fails validation, and class initialization then stops with an
        // IllegalStateException.
        try {
            FILE = Descriptors.FileDescriptor.buildFrom(file.build(), new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    private GDTS2SBiddingBean() {
    }

    private static FieldDescriptorProto.Label label(boolean repeated) {
        return repeated ? FieldDescriptorProto.Label.LABEL_REPEATED : FieldDescriptorProto.Label.LABEL_OPTIONAL;
    }

    private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Type type, boolean repeated) {
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number).setLabel(label(repeated)).setType(type).build();
    }

    /**
     * Builds a message-typed field whose type name has a leading dot and the package. For example,
     * "Video" becomes ".gdtbidding.Video", which resolves without depending on scope.
     */
    private static FieldDescriptorProto message(String name, int number, String type, boolean repeated) {
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number).setLabel(label(repeated))
                .setType(FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(".gdtbidding." + type).build();
    }

    /**
     * findMessageTypeByName matches only names registered in the static block, and it returns null
     * for any other name.
     */
    private static Descriptor type(String name) {
        return FILE.findMessageTypeByName(name);
    }

    /** 消息的共同部分: 包着一条 DynamicMessage */
    abstract static class Msg {
        /**
         * A DynamicMessage is immutable once built, so a wrapper always shows the state it had at
         * build time.
         */
        final DynamicMessage message;

        Msg(DynamicMessage message) {
            this.message = message;
        }

        /**
         * Looks the field up on the message's own descriptor, so one helper works for every
         * subclass. Unset scalars come back as their proto3 defaults rather than null.
         */
        Object get(String name) {
            return message.getField(message.getDescriptorForType().findFieldByName(name));
        }

        /**
         * Copies the repeated field into a new list and casts each element. The caller may change
         * the returned list without touching the message, and an empty field gives an empty list.
         */
        List<DynamicMessage> list(String name) {
            List<DynamicMessage> list = new ArrayList<>();
            for (Object item : (List<?>) get(name)) {
                list.add((DynamicMessage) item);
            }
            return list;
        }
    }

    /** 构建器的共同部分 */
    abstract static class MsgBuilder<B extends MsgBuilder<B>> {
        /**
         * Mutated by set and add. Each build method calls build on it and wraps the result.
         */
        final DynamicMessage.Builder message;

        /**
         * The string must be one of the type names registered in the static block. Each concrete
         * Builder passes its own literal, such as "Ext".
         */
        MsgBuilder(String type) {
            message = DynamicMessage.newBuilder(type(type));
        }

        /**
         * The self-referencing type B lets chained calls keep the concrete builder type. For
         * example, Device.newBuilder().setUa(u).setH(h) returns a Device.Builder at each step.
         */
        @SuppressWarnings("unchecked")
        B set(String name, Object value) {
            // setField replaces any earlier value. The value must match the descriptor type:
            // Integer for int32, Double for double, String for string, and a DynamicMessage of the
            // declared type for message fields. That is why setters pass value.message.
            message.setField(message.getDescriptorForType().findFieldByName(name), value);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        B add(String name, Msg value) {
            // Appends the wrapped message to a repeated field in call order. For example, two
            // addImp calls leave two Imp elements, the first one added first.
            message.addRepeatedField(message.getDescriptorForType().findFieldByName(name), value.message);
            return (B) this;
        }
    }

    /** 流量平台信息 */
    public static final class Ext extends Msg {
        Ext(DynamicMessage message) {
            super(message);
        }

        /**
         * The Builder constructors are package-private, so code outside the package can only get a
         * builder through this public factory.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends MsgBuilder<Builder> {
            Builder() {
                super("Ext");
            }

            public Builder setBuyerId(String value) {
                return set("buyer_id", value);
            }

            /**
             * Wraps the built message, which can then be nested in another builder through its
             * message field.
             */
            public Ext build() {
                return new Ext(message.build());
            }
        }
    }

    /** 应用 */
    public static final class App extends Msg {
        App(DynamicMessage message) {
            super(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends MsgBuilder<Builder> {
            Builder() {
                super("App");
            }

            /**
             * The App fields are plain strings set by name. Any setter left uncalled leaves its
             * field unset.
             */
            public Builder setId(String value) {
                return set("id", value);
            }

            public Builder setBundle(String value) {
                return set("bundle", value);
            }

            public Builder setName(String value) {
                return set("name", value);
            }

            public App build() {
                return new App(message.build());
            }
        }
    }

    /** 广告位尺寸 */
    public static final class Video extends Msg {
        Video(DynamicMessage message) {
            super(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends MsgBuilder<Builder> {
            Builder() {
                super("Video");
            }

            /**
             * The primitive int parameter boxes to Integer, which matches the TYPE_INT32
             * declaration of h.
             */
            public Builder setH(int value) {
                return set("h", value);
            }

            public Builder setW(int value) {
                return set("w", value);
            }

            public Video build() {
                return new Video(message.build());
            }
        }
    }

    /** 广告位 */
    public static final class Imp extends Msg {
        Imp(DynamicMessage message) {
            super(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends MsgBuilder<Builder> {
            Builder() {
                super("Imp");
            }

            /**
             * bidfloorcur and tagid are free strings. Nothing here checks their content.
             */
            public Builder setBidfloorcur(String value) {
                return set("bidfloorcur", value);
            }

            public Builder setTagid(String value) {
                return set("tagid", value);
            }

            /**
             * Stores the nested Video message as it is now. Because it is immutable, later
             * builders do not affect this Imp.
             */
            public Builder setVideo(Video value) {
                return set("video", value.message);
            }

            public Imp build() {
                return new Imp(message.build());
            }
        }
    }

    /** 地区 */
    public static final class Geo extends Msg {
        Geo(DynamicMessage message) {
            super(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends MsgBuilder<Builder> {
            Builder() {
                super("Geo");
            }

            /**
             * country is the only field of Geo, and Geo is reachable only through
             * Device.Builder.setGeo.
             */
            public Builder setCountry(String value) {
                return set("country", value);
            }

            public Geo build() {
                return new Geo(message.build());
            }
        }
    }

    /** 设备 id */
    public static final class DeviceExt extends Msg {
        DeviceExt(DynamicMessage message) {
            super(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends MsgBuilder<Builder> {
            Builder() {
                super("DeviceExt");
            }

            /**
             * oaid and android_id both sit in DeviceExt, which is nested in Device at tag 13, not
             * in Device itself.
             */
            public Builder setOaid(String value) {
                return set("oaid", value);
            }

            public Builder setAndroidId(String value) {
                return set("android_id", value);
            }

            public DeviceExt build() {
                return new DeviceExt(message.build());
            }
        }
    }

    /** 设备信息 */
    public static final class Device extends Msg {
        Device(DynamicMessage message) {
            super(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends MsgBuilder<Builder> {
            Builder() {
                super("Device");
            }

            public Builder setUa(String value) {
                return set("ua", value);
            }

            public Builder setH(int value) {
                return set("h", value);
            }

            public Builder setW(int value) {
                return set("w", value);
            }

            /**
             * connectiontype is a plain int32, and its values are passed through unchecked.
             */
            public Builder setConnectiontype(int value) {
                return set("connectiontype", value);
            }

            public Builder setIfa(String value) {
                return set("ifa", value);
            }

            public Builder setMake(String value) {
                return set("make", value);
            }

            public Builder setModel(String value) {
                return set("model", value);
            }

            public Builder setOsv(String value) {
                return set("osv", value);
            }

            public Builder setOs(String value) {
                return set("os", value);
            }

            public Builder setDevicetype(String value) {
                return set("devicetype", value);
            }

            public Builder setLanguage(String value) {
                return set("language", value);
            }

            /**
             * setGeo and setExt each replace any earlier nested message, because both fields are
             * singular.
             */
            public Builder setGeo(Geo value) {
                return set("geo", value.message);
            }

            public Builder setExt(DeviceExt value) {
                return set("ext", value.message);
            }

            public Device build() {
                return new Device(message.build());
            }
        }
    }

    /** 竞价请求 */
    public static final class Req extends Msg {
        Req(DynamicMessage message) {
            super(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends MsgBuilder<Builder> {
            Builder() {
                super("Req");
            }

            public Builder setExt(Ext value) {
                return set("ext", value.message);
            }

            public Builder setApp(App value) {
                return set("app", value.message);
            }

            /**
             * Uses add rather than set because imp is repeated. Calling set on it would need a
             * whole list instead of one element.
             */
            public Builder addImp(Imp value) {
                return add("imp", value);
            }

            public Builder setDevice(Device value) {
                return set("device", value.message);
            }

            /**
             * Returns the raw DynamicMessage rather than a Req wrapper, so the result can be
             * serialized directly, for example with toByteArray.
             */
            public DynamicMessage build() {
                return message.build();
            }
        }
    }

    /** 一条出价 */
    public static final class Bid extends Msg {
        Bid(DynamicMessage message) {
            super(message);
        }

        /**
         * Unboxes the stored Double. A bid whose price was never set reads as 0.0.
         */
        public double getPrice() {
            return (Double) get("price");
        }

        /**
         * lurl and nurl read back as empty strings when they are absent, not as null.
         */
        public String getLurl() {
            return (String) get("lurl");
        }

        public String getNurl() {
            return (String) get("nurl");
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends MsgBuilder<Builder> {
            Builder() {
                super("Bid");
            }

            /**
             * The double parameter boxes to Double, which matches the TYPE_DOUBLE declaration of
             * price.
             */
            public Builder setPrice(double value) {
                return set("price", value);
            }

            public Builder setLurl(String value) {
                return set("lurl", value);
            }

            public Builder setNurl(String value) {
                return set("nurl", value);
            }

            public Builder setId(String value) {
                return set("id", value);
            }

            public Builder setImpid(String value) {
                return set("impid", value);
            }

            public Builder setCid(String value) {
                return set("cid", value);
            }

            public Builder setCrid(String value) {
                return set("crid", value);
            }

            public Builder setBundle(String value) {
                return set("bundle", value);
            }

            public Builder setH(int value) {
                return set("h", value);
            }

            public Builder setW(int value) {
                return set("w", value);
            }

            public Bid build() {
                return new Bid(message.build());
            }
        }
    }

    /** 一个席位的出价 */
    public static final class SeatBid extends Msg {
        SeatBid(DynamicMessage message) {
            super(message);
        }

        /**
         * Builds new Bid wrappers on every call, in the order the bids appear in the message.
         */
        public List<Bid> getBidList() {
            List<Bid> list = new ArrayList<>();
            for (DynamicMessage item : list("bid")) {
                list.add(new Bid(item));
            }
            return list;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends MsgBuilder<Builder> {
            Builder() {
                super("SeatBid");
            }

            public Builder setSeat(String value) {
                return set("seat", value);
            }

            /**
             * Appends one Bid to the repeated bid field, so a seat can carry several bids.
             */
            public Builder addBid(Bid value) {
                return add("bid", value);
            }

            public SeatBid build() {
                return new SeatBid(message.build());
            }
        }
    }

    /** 竞价应答 */
    public static final class Resp extends Msg {
        Resp(DynamicMessage message) {
            super(message);
        }

        /**
         * Returns the empty Resp instance for the "Resp" descriptor. Its parser can read wire
         * bytes into a DynamicMessage that parse can then wrap.
         */
        public static DynamicMessage getDefaultInstance() {
            return DynamicMessage.getDefaultInstance(type("Resp"));
        }

        /**
         * Does not decode bytes and does not check the message type. The message must already be
         * of the Resp type for the getters' field names to resolve.
         */
        public static Resp parse(DynamicMessage message) {
            return new Resp(message);
        }

        public String getToken() {
            return (String) get("token");
        }

        /**
         * nbr is declared as a string here, and it reads as an empty string when the response
         * carries a bid instead.
         */
        public String getNbr() {
            return (String) get("nbr");
        }

        /**
         * For example, a response with one SeatBid holding two Bids gives a list of size 1, and
         * that element's getBidList has size 2.
         */
        public List<SeatBid> getSeatbidList() {
            List<SeatBid> list = new ArrayList<>();
            for (DynamicMessage item : list("seatbid")) {
                list.add(new SeatBid(item));
            }
            return list;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends MsgBuilder<Builder> {
            Builder() {
                super("Resp");
            }

            public Builder setId(String value) {
                return set("id", value);
            }

            public Builder setBidid(String value) {
                return set("bidid", value);
            }

            public Builder setCur(String value) {
                return set("cur", value);
            }

            public Builder setToken(String value) {
                return set("token", value);
            }

            public Builder setNbr(String value) {
                return set("nbr", value);
            }

            /**
             * Appends one SeatBid to the repeated seatbid field, which getSeatbidList later reads
             * back in the same order.
             */
            public Builder addSeatbid(SeatBid value) {
                return add("seatbid", value);
            }

            /**
             * Unlike Req.Builder, this wraps the result, so it returns a Resp whose getters can be
             * used directly.
             */
            public Resp build() {
                return new Resp(message.build());
            }
        }
    }

}

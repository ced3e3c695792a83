/*
 * Plain data object for a bid request, with nested beans for impressions, app, device and
 * extension data. Fields are public and the setters only assign them, so either route can fill an
 * instance. Only the device and a few device fields have getters. Nothing is validated or
 * defaulted: unset references stay null and ints stay 0, and any serializer sees them that way.
 */
package unnamed;

import java.util.List;

/**
 * 广点通竞价请求的 JSON 形式 (OpenRTB 式: 广告位 imp、应用 app、设备 device、流量平台 ext), 字段名即 JSON 键
 */
public class BidRequestBean {

    public String id;
    /**
     * A list, so one request can carry several impression entries; null until setImp is called.
     */
    public List<ImpBean> imp;
    public AppBean app;
    public DeviceBean device;
    public ExtBean ext;

    public void setId(String id) {
        this.id = id;
    }

    public void setImp(List<ImpBean> imp) {
        this.imp = imp;
    }

    public void setApp(AppBean app) {
        this.app = app;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public DeviceBean getDevice() {
        return device;
    }

    public static class ImpBean {

        public String id;
        /**
         * ImpBean holds this currency string but no numeric floor field of its own.
         */
        public String bidfloorcur;
        public VideoBean video;
        public String tagId;

        public void setId(String id) {
            this.id = id;
        }

        public void setBidfloorcur(String bidfloorcur) {
            this.bidfloorcur = bidfloorcur;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public static class VideoBean {

            /**
             * Video height and width default to 0 when never set.
             */
            public int h;
            public int w;

            public void setH(int h) {
                this.h = h;
            }

            public void setW(int w) {
                this.w = w;
            }

        }

    }

    /**
     * App identity is three independent Strings; none is required by this class.
     */
    public static class AppBean {

        public String id;
        public String bundle;
        public String name;

        public void setId(String id) {
            this.id = id;
        }

        public void setBundle(String bundle) {
            this.bundle = bundle;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    public static class DeviceBean {

        public String ua;
        public int h;
        public int w;
        /**
         * An int, so an unset connection type reads as 0 rather than null.
         */
        public int connectionType;
        public String imei;
        public String ifa;
        public String deviceId;
        /**
         * deviceIds wraps a single value String in its own object rather than holding the String
         * directly.
         */
        public DeviceIdBean deviceIds;
        public String make;
        public String model;
        public String os;
        public String osv;
        public String language;
        public String country;
        /**
         * The device ext slot is typed GeoBean, which holds only the oaid and androidId Strings.
         */
        public GeoBean ext;

        public void setUa(String ua) {
            this.ua = ua;
        }

        public void setH(int h) {
            this.h = h;
        }

        public void setW(int w) {
            this.w = w;
        }

        public void setConnectionType(int connectionType) {
            this.connectionType = connectionType;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setIfa(String ifa) {
            this.ifa = ifa;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceIds(DeviceIdBean deviceIds) {
            this.deviceIds = deviceIds;
        }

        public void setMake(String make) {
            this.make = make;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public void setOsv(String osv) {
            this.osv = osv;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setExt(GeoBean ext) {
            this.ext = ext;
        }

        /**
         * getH and getW return the device size; the impression's VideoBean has its own separate h
         * and w.
         */
        public int getH() {
            return h;
        }

        public int getW() {
            return w;
        }

        /**
         * One of the few read accessors; most device fields are read straight from the public
         * fields.
         */
        public String getImei() {
            return imei;
        }

        public static class DeviceIdBean {

            public String value;

            public void setValue(String value) {
                this.value = value;
            }

        }

        /**
         * Both values are plain Strings and stay null when not set.
         */
        public static class GeoBean {

            public String oaid;
            public String androidId;

            public void setOaid(String oaid) {
                this.oaid = oaid;
            }

            public void setAndroidId(String androidId) {
                this.androidId = androidId;
            }

        }

    }

    public static class ExtBean {

        /**
         * The only extension value; null until setBuyerId.
         */
        public String buyerId;

        public void setBuyerId(String buyerId) {
            this.buyerId = buyerId;
        }

    }

}

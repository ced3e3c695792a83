/*
 * Represents an MP4 (ISO base media file format) box tree in memory. Every box carries a
 * four-character type packed into an int; a ContainerBox keeps its child leaves and child
 * containers in two ordered lists, and a LeafBox holds a BoxPayload. Static helpers turn a packed
 * type back into text and split a full box header word into version and flags. Children are added
 * with addLeaf and addContainer and looked up by type with findLeaf, findContainer and
 * countChildren; nothing here reads or writes bytes.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Mp4Box {

    /**
     * In the ISO base media file format a full box header is the 8-byte basic header plus a 4-byte
     * word holding version and flags, which gives 12.
     */
    public static final int FULL_HEADER_SIZE = 12;

    /**
     * A 32-bit size field of 1 means a 64-bit size follows the type, which gives the 16-byte
     * LONG_HEADER_SIZE header.
     */
    public static final int SIZE_DEFINES_LARGE = 1;

    /**
     * Each TYPE_ constant packs a four-character box type big-endian into an int, with the first
     * character in the top byte; fourCcToString reverses this layout.
     */
    public static final int TYPE_UDTA = 1969517665;

    public static final int TYPE_MEAN = 1835360622;

    public static final int TYPE_SAIO = 1935763823;

    public static final int TYPE_STTS = 1937011827;

    public static final int TYPE_ESDS = 1702061171;

    public static final int TYPE_MHAC = 1835557187;

    public static final int TYPE_DVCC = 1685480259;

    public static final int TYPE_PASP = 1885434736;

    public static final int TYPE_DVA1 = 1685479729;

    public static final int TYPE_META = 1835365473;

    public static final int TYPE_KEYS = 1801812339;

    public static final int TYPE_MDIA = 1835297121;

    public static final int TYPE_AC3 = 1633889587;

    public static final int TYPE_CTTS = 1668576371;

    public static final int TYPE_AV01 = 1635135537;

    public static final int TYPE_MP4A = 1836069985;

    public static final int TYPE_STZ2 = 1937013298;

    public static final int TYPE_COLR = 1668246642;

    public static final int TYPE_M1V = 1831958048;

    public static final int TYPE_TRAK = 1953653099;

    public static final int TYPE_ALAW = 1634492791;

    public static final int TYPE_VP09 = 1987063865;

    public static final int TYPE_TRAF = 1953653094;

    public static final int TYPE_WVTT = 2004251764;

    public static final int TYPE_STSZ = 1937011578;

    public static final int TYPE_STSS = 1937011571;

    public static final int TYPE_EAC3 = 1700998451;

    public static final int TYPE_DAC3 = 1684103987;

    public static final int TYPE_SCHM = 1935894637;

    /**
     * Four bytes of size followed by four bytes of type.
     */
    public static final int HEADER_SIZE = 8;

    public static final int TYPE_SOWT = 1936684916;

    public static final int TYPE_AVC1 = 1635148593;

    public static final int TYPE_SENC = 1936027235;

    public static final int TYPE_ENCV = 1701733238;

    public static final int TYPE_STSD = 1937011556;

    public static final int TYPE_AVC3 = 1635148595;

    public static final int TYPE_DOPS = 1682927731;

    public static final int TYPE_HDLR = 1751411826;

    public static final int TYPE_SIDX = 1936286840;

    public static final int TYPE_DMLP = 1684892784;

    public static final int TYPE_MINF = 1835626086;

    public static final int TYPE_HEV1 = 1751479857;

    public static final int TYPE_LPCM = 1819304813;

    public static final int TYPE_METT = 1835365492;

    public static final int TYPE_DVAV = 1685479798;

    public static final int TYPE_SAWB = 1935767394;

    public static final int TYPE_STPP = 1937010800;

    public static final int TYPE_FLAC = 1716281667;

    public static final int TYPE_SAMR = 1935764850;

    public static final int TYPE_MOOV = 1836019574;

    public static final int TYPE_VP08 = 1987063864;

    public static final int TYPE_DATA = 1684108385;

    public static final int TYPE_S263 = 1932670515;

    public static final int TYPE_MHM1 = 1835560241;

    public static final int TYPE_C608 = 1664495672;

    public static final int TYPE_TFHD = 1952868452;

    /**
     * The basic 8 bytes plus the 8-byte extended size used when the size field equals
     * SIZE_DEFINES_LARGE.
     */
    public static final int LONG_HEADER_SIZE = 16;

    public static final int TYPE_H263 = 1211250227;

    public static final int TYPE_TREX = 1953654136;

    public static final int TYPE_TX3G = 1954034535;

    public static final int TYPE_DVVC = 1685485123;

    public static final int TYPE_FRMA = 1718775137;

    public static final int TYPE_MDHD = 1835296868;

    public static final int TYPE_DEC3 = 1684366131;

    public static final int TYPE_FTYP = 1718909296;

    public static final int TYPE_ALAC = 1634492771;

    public static final int TYPE_DFLA = 1684425825;

    /**
     * A size field of 0 means the box runs to the end of the file.
     */
    public static final int SIZE_EXTENDS_TO_END = 0;

    public static final int TYPE_PROJ = 1886547818;

    public static final int TYPE_TENC = 1952804451;

    public static final int TYPE_ENCA = 1701733217;

    public static final int TYPE_ILST = 1768715124;

    public static final int TYPE_DVHE = 1685481573;

    public static final int TYPE_EDTS = 1701082227;

    public static final int TYPE_DTSH = 1685353320;

    public static final int TYPE_UUID = 1970628964;

    public static final int TYPE_MDAT = 1835295092;

    public static final int TYPE_TFDT = 1952867444;

    public static final int TYPE_DTSL = 1685353324;

    public static final int TYPE_SGPD = 1936158820;

    public static final int TYPE_STBL = 1937007212;

    public static final int TYPE_EMSG = 1701671783;

    public static final int TYPE_SAUT = 1935766900;

    public static final int TYPE_CO64 = 1668232756;

    public static final int TYPE_DTSE = 1685353317;

    public static final int TYPE_ELST = 1701606260;

    public static final int TYPE_AV1C = 1635135811;

    public static final int TYPE_HVCC = 1752589123;

    public static final int TYPE_STCO = 1937007471;

    public static final int TYPE_MPVD = 1836086884;

    public static final int TYPE_NAME = 1851878757;

    public static final int TYPE_DOT_MP2 = 778924082;

    public static final int TYPE_SAIZ = 1935763834;

    public static final int TYPE_DAC4 = 1684103988;

    public static final int TYPE_ULAW = 1970037111;

    public static final int TYPE_CLLI = 1668050025;

    public static final int TYPE_MLPA = 1835823201;

    public static final int TYPE_TKHD = 1953196132;

    public static final int TYPE_AC4 = 1633889588;

    public static final int TYPE_SCHI = 1935894633;

    public static final int TYPE_SBGP = 1935828848;

    public static final int TYPE_SMTA = 1936553057;

    public static final int TYPE_TTML = 1414810956;

    public static final int TYPE_DDTS = 1684305011;

    public static final int TYPE_DTSC = 1685353315;

    public static final int TYPE_MVEX = 1836475768;

    public static final int TYPE_DOT_MP3 = 778924083;

    public static final int TYPE_ST3D = 1936995172;

    public static final int TYPE_OPUS = 1332770163;

    public static final int TYPE_SV3D = 1937126244;

    public static final int TYPE_CAMM = 1667329389;

    public static final int TYPE_MP4V = 1836070006;

    public static final int TYPE_MVHD = 1836476516;

    public static final int TYPE_DVH1 = 1685481521;

    public static final int TYPE_AVCA = 1635148611;

    public static final int TYPE_PSSH = 1886614376;

    public static final int TYPE_SINF = 1936289382;

    public static final int TYPE_VPCC = 1987076931;

    public static final int TYPE_D263 = 1681012275;

    public static final int TYPE_MEHD = 1835362404;

    public static final int TYPE_STSC = 1937011555;

    public static final int TYPE_MOOF = 1836019558;

    public static final int TYPE_WAVE = 2002876005;

    public static final int TYPE_MHA1 = 1835557169;

    public static final int TYPE_TRUN = 1953658222;

    public static final int TYPE_DTSX = 1685353336;

    public static final int TYPE_MDCV = 1835295606;

    public static final int TYPE_TWOS = 1953984371;

    public static final int TYPE_HVC1 = 1752589105;

    /**
     * The packed four-character type, which the find and count methods of ContainerBox compare
     * against the TYPE_ constants.
     */
    public final int boxType;

    public Mp4Box(int boxType) {
        this.boxType = boxType;
    }

    /**
     * Emits the four bytes from most to least significant, each as one char; for example,
     * 0x61626364 gives "abcd". Masking with 0xFF keeps a byte of 0x80 or more from turning
     * negative after the sign-extending shift.
     */
    public static String fourCcToString(int type) {
        StringBuilder ___sb = new StringBuilder(4);
        ___sb.append((char) (type >> 24 & 0xFF));
        ___sb.append((char) (type >> 16 & 0xFF));
        ___sb.append((char) (type >> 8 & 0xFF));
        ___sb.append((char) (type & 0xFF));
        return ___sb.toString();
    }

    @Override
    public String toString() {
        return fourCcToString(boxType);
    }

    /**
     * Keeps the low 24 bits of a full box header word; for 0x01000005 the flags are 5.
     */
    public static int getFlags(int fullBoxHeader) {
        return fullBoxHeader & 0xFFFFFF;
    }

    /**
     * Returns the top byte of the same word; for 0x01000005 the version is 1. For a negative word
     * such as 0xFF000000 the arithmetic shift gives -1, which the mask turns into 255.
     */
    public static int getVersion(int fullBoxHeader) {
        return fullBoxHeader >> 24 & 0xFF;
    }

    /**
     * A box whose children sit in two separate insertion-ordered lists, one for leaves and one for
     * containers, so the relative order of a leaf and a container sibling is not recorded.
     */
    public static final class ContainerBox extends Mp4Box {

        public final long largeSize;

        public final List<Mp4Box.LeafBox> leaves;

        public final List<Mp4Box.ContainerBox> containers;

        public ContainerBox(int type, long largeSize) {
            super(type);
            this.largeSize = largeSize;
            this.leaves = new ArrayList<>();
            this.containers = new ArrayList<>();
        }

        @Override
        public String toString() {
            String ___type = Mp4Box.fourCcToString(this.boxType);
            String ___leaves = Arrays.toString(this.leaves.toArray());
            String ___containers = Arrays.toString(this.containers.toArray());
            // The capacity adds 22 for the literal separators: 9 characters in " leaves: " and 13
            // in " containers: ". Arrays.toString calls toString on each child, so nested
            // containers print recursively.
            StringBuilder ___sb = new StringBuilder(22 + ___type.length() + ___leaves.length() + ___containers.length());
            ___sb.append(___type);
            ___sb.append(" leaves: ");
            ___sb.append(___leaves);
            ___sb.append(" containers: ");
            ___sb.append(___containers);
            return ___sb.toString();
        }

        @Nullable
        public Mp4Box.ContainerBox findContainer(int type) {
            int count = this.containers.size();
            for (int i = 0; i < count; i++) {
                Mp4Box.ContainerBox container = this.containers.get(i);
                if (container.boxType == type) {
                    return container;
                }
            }
            return null;
        }

        @Nullable
        public Mp4Box.LeafBox findLeaf(int type) {
            int count = this.leaves.size();
            for (int i = 0; i < count; i++) {
                Mp4Box.LeafBox leaf = this.leaves.get(i);
                if (leaf.boxType == type) {
                    return leaf;
                }
            }
            return null;
        }

        /**
         * Appends without checking the type or duplicates, so one type may appear several times,
         * and findContainer then returns the earliest.
         */
        public void addContainer(Mp4Box.ContainerBox container) {
            this.containers.add(container);
        }

        /**
         * Counts direct children of the type across both lists; with two leaves and one container
         * of that type it returns 3.
         */
        public int countChildren(int type) {
            int result = 0;
            int count = this.leaves.size();
            for (int i = 0; i < count; i++) {
                if (this.leaves.get(i).boxType == type) {
                    result++;
                }
            }
            int containersSize = this.containers.size();
            for (int i = 0; i < containersSize; i++) {
                if (this.containers.get(i).boxType == type) {
                    result++;
                }
            }
            return result;
        }

        /**
         * Appends to leaves with no checks, and findLeaf returns the first leaf added for a type.
         */
        public void addLeaf(Mp4Box.LeafBox leaf) {
            this.leaves.add(leaf);
        }
    }

    /**
     * A box with no children, whose contents are held as a BoxPayload.
     */
    public static final class LeafBox extends Mp4Box {

        public final BoxPayload payload;

        public LeafBox(int type, BoxPayload payload) {
            super(type);
            // The payload reference is stored as passed, with no copy made here.
            this.payload = payload;
        }
    }
}

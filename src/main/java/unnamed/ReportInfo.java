/*
 * A mutable holder for one report entry's name, code, message, type and time, with getters,
 * setters and a toString built from decoded label strings.
 */
package unnamed;

public class ReportInfo {
    private String name;
    private int code;
    private String message;
    private int type;
    private long time;

    /**
     * The no-argument constructor leaves the strings null and the numbers zero until the setters
     * fill them.
     */
    public ReportInfo() {
    }

    @Override
    public String toString() {
        // A quote character follows the name and the message, and the text ends with a closing
        // brace; null fields print as null.
        return StringDecoder.decode("") + name + '\'' +
            StringDecoder.decode("") + code +
            StringDecoder.decode("") + type +
            StringDecoder.decode("") + time +
            StringDecoder.decode("") + message + '\'' +
            '}';
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

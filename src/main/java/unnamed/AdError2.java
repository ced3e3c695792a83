/*
 * Mutable pair of an error code and a message; the no-argument constructor leaves code 0 and a
 * null message until the setters run.
 */
package unnamed;

/**
 * 广告加载/展示的错误: 错误码和说明
 */
public class AdError2 {

    private int errorCode;
    private String errorMsg;

    public AdError2() {
    }

    public AdError2(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}

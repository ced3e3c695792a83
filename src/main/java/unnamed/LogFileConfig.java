/*
 * Mutable holder for three log-file strings: file info, header and tail. The setters return this
 * so calls can chain, and the one-argument constructor leaves the header and tail null until they
 * are set.
 */
package unnamed;

/**
 * 日志文件配置：文件信息、日志头与日志尾
 */

public class LogFileConfig {

    public String fileInfo;
    public String logHeader;
    public String logTail;

    public LogFileConfig(String fileInfo) {
        this.fileInfo = fileInfo;
    }

    public String getLogHeader() {
        return logHeader;
    }

    public LogFileConfig setFileInfo(String fileInfo) {
        this.fileInfo = fileInfo;
        return this;
    }

    public LogFileConfig setLogTail(String logTail) {
        this.logTail = logTail;
        return this;
    }

    public LogFileConfig setLogHeader(String logHeader) {
        this.logHeader = logHeader;
        return this;
    }

    public String getLogTail() {
        return logTail;
    }

    public String getFileInfo() {
        return fileInfo;
    }

    /**
     * Sets all three fields at once, as an alternative to chaining the setters.
     */
    public LogFileConfig(String fileInfo, String logHeader, String logTail) {
        this.fileInfo = fileInfo;
        this.logHeader = logHeader;
        this.logTail = logTail;
    }

}

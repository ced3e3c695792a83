/*
 * Holds an ad error's integer code and message; the no-argument constructor leaves the code at 0
 * and the message null.
 */
package com.qq.e.comm.util;

public class AdError
{
    private int errorCode;
    private String errorMsg;

    public AdError()
    {
    }

    public AdError(int code, String errorMsg)
    {
        this.errorCode = code;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode()
    {
        return this.errorCode;
    }

    public String getErrorMsg()
    {
        return this.errorMsg;
    }
}

// Stand-in for the old WeChat SDK's text object.
package com.tencent.mm.sdk.openapi;

public class WXTextObject {
    public String text;
}

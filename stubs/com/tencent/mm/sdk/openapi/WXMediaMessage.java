// Stand-in for the old WeChat SDK's media message.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    public WXTextObject mediaObject;
    public String description;
}

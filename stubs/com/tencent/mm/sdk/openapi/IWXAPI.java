// Stand-in for the old WeChat SDK's API handle.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    void sendReq(SendMessageToWX.Req req);
}

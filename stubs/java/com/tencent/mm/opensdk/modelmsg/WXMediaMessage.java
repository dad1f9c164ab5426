// Stand-in for the WeChat open SDK WXMediaMessage: the shared message and its media object.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}

package ads.bridge2;

import com.unity3d.sdk.core.netopt.netopt.NetOptCallback;

import network.StringCodec.StringDecoder;

import ads.bridge.AdRouter;

class ConsentListener implements NetOptCallback {

    final ViewHandler viewHandler;

    ConsentListener(ViewHandler sdkViewHandler) {
        viewHandler = sdkViewHandler;
    }

    @Override
    public void onNetOptChanged(boolean e) {
        String status = e ? StringDecoder.decode(new byte[] {}, "") : StringDecoder.decode(new byte[] {}, "");
        AdRouter.getInstance().onNetOptChanged(status);
    }
}

/*
 * Turns a network-optimisation on/off change into a status string and forwards it to AdRouter.
 */
package ads.bridge2;

import com.unity3d.sdk.core.netopt.netopt.NetOptCallback;

import network.StringCodec.StringDecoder;

import ads.bridge.AdRouter;

class NetOptListener implements NetOptCallback {

    final ViewHandler viewHandler;

    NetOptListener(ViewHandler sdkViewHandler) {
        viewHandler = sdkViewHandler;
    }

    @Override
    public void onNetOptChanged(boolean enabled) {
        // Each branch gets its status text from StringDecoder before it reaches AdRouter.
        String status = enabled ? StringDecoder.decode(new byte[] {}, "") : StringDecoder.decode(new byte[] {}, "");
        AdRouter.getInstance().onNetOptChanged(status);
    }
}

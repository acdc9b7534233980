package ads.controller;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import adapi.AdEventListener;
import ads.VideoAdCallback;
import ads.InterstitialAdBase;
import ads.RewardedVideoAdBase;

import ads2.InterstitialAdWrapper;
import ads2.InterstitialVideoWrapper;
import ads2.MiscInterstitialWrapper;
import ads2.MiscVideoWrapper;
import ads2.RewardedVideoAdWrapper;

import ads4.InterstitialAdManager;
import ads4.RewardedVideoManager;

import ads.sdk.SdkContext;

import network.StringCodec.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager {

    private final String TAG = StringDecoder.decode(new byte[]{}, "");

    private static AdManager instance;

    private AdEventListener interstitialListener;

    private VideoAdCallback rewardedVideoListener;

    private List<RewardedVideoAdBase> rewardedVideoAds = null;
    private boolean rewardedNeedsReset = false;

    private List<InterstitialAdBase> interstitialAds = null;
    private boolean interstitialNeedsReset = false;

    private VideoAdCallback rewardedCallback;
    private AdEventListener interstitialCallback;

    private AdManager() {
        rewardedVideoAds = new ArrayList<>();
        rewardedCallback = new RewardedVideoCallback(this);
        interstitialAds = new ArrayList<>();
        interstitialCallback = new ForwardingAdListener(this);
    }

    final void resetRewardedLoopCounts() {
        if (rewardedNeedsReset) {
            if (rewardedVideoAds != null && rewardedVideoAds.size() > 0) {
                int size = rewardedVideoAds.size();
                for (int i = 0; i < size; ++i) {
                    RewardedVideoAdBase ad = rewardedVideoAds.get(i);
                    ad.resetLoopCount();
                }
            }
        }
    }

    final void resetInterstitialLoopCounts() {
        if (interstitialNeedsReset) {
            if (interstitialAds != null && interstitialAds.size() > 0) {
                int size = interstitialAds.size();
                for (int i = 0; i < size; ++i) {
                    InterstitialAdBase ad = interstitialAds.get(i);
                    ad.resetLoopCount();
                }
            }
        }
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private void showReadyInterstitial(Activity activity, String pos) {
        boolean has = false;
        if (interstitialAds != null && interstitialAds.size() > 0) {
            int size = interstitialAds.size();
            for (int i = 0; i < size; ++i) {
                InterstitialAdBase ad = interstitialAds.get(i);
                if (ad.isInterstitialReady()) {
                    ad.showInterstitial(activity, pos);
                    has = true;
                    break;
                }
            }
        }

        if (!has) {
            InterstitialAdManager.getInstance().showAd(activity, pos);
        }
    }

    private void showReadyRewardedVideo(Activity activity, String pos) {
        boolean playing = false;
        if (rewardedVideoAds != null && rewardedVideoAds.size() > 0) {
            int size = rewardedVideoAds.size();
            for (int i = 0; i < size; ++i) {
                RewardedVideoAdBase ad = rewardedVideoAds.get(i);
                if (ad.isVideoReady()) {
                    ad.showVideo(activity, pos);
                    playing = true;
                    break;
                }
            }
        }

        if (!playing) {
            RewardedVideoManager.getInstance().showRewardedAd(activity, pos);
        }
    }

    private boolean isReady() {
        return SdkContext.isTestMode();
    }

    public boolean hasInterstitial(String pos) {
        boolean ready = false;
        if (interstitialAds != null && interstitialAds.size() > 0) {
            int size = interstitialAds.size();
            for (int i = 0; i < size; ++i) {
                if (interstitialAds.get(i).isInterstitialReady() || ready) {
                    ready = true;
                } else {
                    ready = false;
                }
            }
        } else {
            ready = InterstitialAdManager.getInstance().isReady(pos);
        }
        return ready;
    }

    public void loadRewardedVideosList(List<Map<String, Object>> list) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            if (list == null || list.size() <= 0) {
                rewardedVideoAds.clear();

                RewardedVideoAdBase defaultAd = new RewardedVideoAdWrapper(SdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
                defaultAd.setVideoListener(rewardedCallback);
                rewardedVideoAds.add(defaultAd);
            } else {
                rewardedVideoAds.clear();

                int size = list.size();
                for (int i = 0; i < size; ++i) {
                    Map<String, Object> entry = list.get(i);
                    String pos = StringDecoder.decode(new byte[]{}, "");
                    int ratio = -1;
                    int weight = -1;
                    try {
                        pos = (String) entry.get(StringDecoder.decode(new byte[]{}, ""));
                        Object ratioValue = entry.get(StringDecoder.decode(new byte[]{}, ""));
                        if (ratioValue != null) {
                            try {
                                ratio = (int) Double.parseDouble(ratioValue.toString());
                            } catch (Exception e) {
                            }
                        }
                        Object weightValue = entry.get(StringDecoder.decode(new byte[]{}, ""));
                        if (weightValue != null) {

                            try {
                                weight = (int) Double.parseDouble(weightValue.toString());
                            } catch (Exception e) {
                            }
                        }
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + pos + StringDecoder.decode(new byte[]{}, "") + ratio + StringDecoder.decode(new byte[]{}, "") + weight);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (TextUtils.equals(pos, StringDecoder.decode(new byte[]{}, ""))) {
                        RewardedVideoAdWrapper wrapper = new RewardedVideoAdWrapper(SdkContext.getContext(), pos);
                        wrapper.setRatio(ratio);
                        wrapper.setLoopCount(weight);
                        wrapper.setVideoListener(rewardedCallback);
                        rewardedVideoAds.add(wrapper);
                    } else {
                        if (TextUtils.equals(pos, StringDecoder.decode(new byte[]{}, ""))){
                            MiscVideoWrapper wrapper = new MiscVideoWrapper(SdkContext.getContext(), pos);
                            wrapper.setRatio(ratio);
                            wrapper.setLoopCount(weight);
                            wrapper.setVideoListener(rewardedCallback);
                            rewardedVideoAds.add(wrapper);
                        }else {
                            RewardedVideoAdWrapper wrapper = new RewardedVideoAdWrapper(SdkContext.getContext(), pos);
                            wrapper.setRatio(ratio);
                            wrapper.setLoopCount(weight);
                            wrapper.setVideoListener(rewardedCallback);
                            rewardedVideoAds.add(wrapper);
                        }
                    }
                }
            }
        } catch (Exception e) {
            rewardedVideoAds.clear();

            RewardedVideoAdBase defaultAd = new RewardedVideoAdWrapper(SdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
            defaultAd.setVideoListener(rewardedCallback);
            rewardedVideoAds.add(defaultAd);
        }

        // 加载广告
        if (isReady())
            if (rewardedVideoAds != null && rewardedVideoAds.size() > 0) {
                int size = rewardedVideoAds.size();
                for (int i = 0; i < size; ++i) {
                    RewardedVideoAdBase ad = rewardedVideoAds.get(i);
                    ad.loadAd();
                }
            }
    }

    public VideoAdCallback getRewardedVideoListener() {
        return rewardedVideoListener;
    }

    public AdEventListener getInterstitialListener() {
        return interstitialListener;
    }

    public void loadRewardedVideosJson(JSONArray array) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            if (array == null || array.length() <= 0) {
                rewardedVideoAds.clear();

                RewardedVideoAdBase defaultAd = new RewardedVideoAdWrapper(SdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
                defaultAd.setVideoListener(rewardedCallback);
                rewardedVideoAds.add(defaultAd);
            } else {
                rewardedVideoAds.clear();

                int size = array.length();
                for (int i = 0; i < size; ++i) {
                    JSONObject entry = array.optJSONObject(i);
                    String pos = StringDecoder.decode(new byte[]{}, "");
                    int ratio = -1;
                    int weight = -1;
                    try {
                        pos = (String) entry.opt(StringDecoder.decode(new byte[]{}, ""));
                        Object ratioValue = entry.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (ratioValue != null) {
                            try {
                                ratio = (int) Double.parseDouble(ratioValue.toString());
                            } catch (Exception e) {
                            }
                        }
                        Object weightValue = entry.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (weightValue != null) {
                            try {
                                weight = (int) Double.parseDouble(weightValue.toString());
                            } catch (Exception e) {
                            }
                        }
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + pos + StringDecoder.decode(new byte[]{}, "") + ratio + StringDecoder.decode(new byte[]{}, "") + weight);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (TextUtils.equals(pos, StringDecoder.decode(new byte[]{}, ""))) {
                        RewardedVideoAdWrapper wrapper = new RewardedVideoAdWrapper(SdkContext.getContext(), pos);
                        wrapper.setRatio(ratio);
                        wrapper.setLoopCount(weight);
                        wrapper.setVideoListener(rewardedCallback);
                        rewardedVideoAds.add(wrapper);
                    } else {
                        if (com.unity3d.sdk.core.SdkConfig.isAllMode() && TextUtils.equals(pos, StringDecoder.decode(new byte[]{}, ""))){
                            MiscVideoWrapper wrapper = new MiscVideoWrapper(SdkContext.getContext(), pos);
                            wrapper.setRatio(ratio);
                            wrapper.setLoopCount(weight);
                            wrapper.setVideoListener(rewardedCallback);
                            rewardedVideoAds.add(wrapper);
                        }else {
                            if (TextUtils.equals(pos, StringDecoder.decode(new byte[]{}, ""))) {
                                InterstitialAdWrapper wrapper = new InterstitialAdWrapper(SdkContext.getContext(), pos);
                                wrapper.setRatio(ratio);
                                wrapper.setLoopCount(weight);
                                wrapper.setVideoListener(rewardedCallback);
                                rewardedVideoAds.add(wrapper);
                            } else {
                                RewardedVideoAdWrapper wrapper = new RewardedVideoAdWrapper(SdkContext.getContext(), pos);
                                wrapper.setRatio(ratio);
                                wrapper.setLoopCount(weight);
                                wrapper.setVideoListener(rewardedCallback);
                                rewardedVideoAds.add(wrapper);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            rewardedVideoAds.clear();

            RewardedVideoAdBase defaultAd = new RewardedVideoAdWrapper(SdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
            defaultAd.setVideoListener(rewardedCallback);
            rewardedVideoAds.add(defaultAd);
        }

        // 加载广告
        if (isReady())
            if (rewardedVideoAds != null && rewardedVideoAds.size() > 0) {
                int size = rewardedVideoAds.size();
                for (int i = 0; i < size; ++i) {
                    RewardedVideoAdBase ad = rewardedVideoAds.get(i);
                    ad.loadAd();
                }
            }
    }

    public void loadInterstitialsJson(JSONArray array) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            if (array == null || array.length() <= 0) {
                interstitialAds.clear();

                InterstitialAdBase defaultAd = new InterstitialVideoWrapper(SdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
                defaultAd.setAdListener(interstitialCallback);
                interstitialAds.add(defaultAd);
            } else {
                interstitialAds.clear();
                int size = array.length();
                for (int i = 0; i < size; ++i) {
                    JSONObject entry = array.optJSONObject(i);
                    String pos = StringDecoder.decode(new byte[]{}, "");
                    int ratio = -1;
                    int weight = -1;
                    try {
                        pos = (String) entry.opt(StringDecoder.decode(new byte[]{}, ""));

                        Object ratioValue = entry.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (ratioValue != null) {
                            try {
                                ratio = (int) Double.parseDouble(ratioValue.toString());
                            } catch (Exception e) {
                            }
                        }
                        Object weightValue = entry.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (weightValue != null) {

                            try {
                                weight = (int) Double.parseDouble(weightValue.toString());
                            } catch (Exception e) {
                            }
                        }
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + pos + StringDecoder.decode(new byte[]{}, "") + ratio + StringDecoder.decode(new byte[]{}, "") + weight);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (TextUtils.equals(pos, StringDecoder.decode(new byte[]{}, ""))) {
                        InterstitialVideoWrapper wrapper = new InterstitialVideoWrapper(SdkContext.getContext(), pos);
                        wrapper.setRatio(ratio);
                        wrapper.setLoopCount(weight);
                        wrapper.setAdListener(interstitialCallback);
                        interstitialAds.add(wrapper);
                    } else {
                        if(TextUtils.equals(pos, StringDecoder.decode(new byte[]{}, ""))){
                            MiscInterstitialWrapper wrapper = new MiscInterstitialWrapper(SdkContext.getContext(), pos);
                            wrapper.setRatio(ratio);
                            wrapper.setLoopCount(weight);
                            wrapper.setAdListener(interstitialCallback);
                            interstitialAds.add(wrapper);
                        }else {
                            InterstitialVideoWrapper wrapper = new InterstitialVideoWrapper(SdkContext.getContext(), pos);
                            wrapper.setRatio(ratio);
                            wrapper.setLoopCount(weight);
                            wrapper.setAdListener(interstitialCallback);
                            interstitialAds.add(wrapper);
                        }
                    }
                }
            }
        } catch (Exception e) {
            interstitialAds.clear();
            InterstitialAdBase defaultAd = new InterstitialVideoWrapper(SdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
            defaultAd.setAdListener(interstitialCallback);
            interstitialAds.add(defaultAd);
        }

        // 加载广告
        if (isReady())
            if (interstitialAds != null && interstitialAds.size() > 0) {
                int size = interstitialAds.size();
                for (int i = 0; i < size; ++i) {
                    InterstitialAdBase ad = interstitialAds.get(i);
                    ad.loadAd();
                }
            }
    }

    public void showInterstitial(Activity activity, String pos) {
        if (interstitialAds == null || interstitialAds.size() <= 0) {
            InterstitialAdManager.getInstance().showAd(activity, pos);
            return;
        }

        int size = interstitialAds.size();
        if (size == 1) {
            boolean play = false;
            boolean loop = true;

            InterstitialAdBase ad = interstitialAds.get(0);
            if (ad.isInterstitialReady()) {
                ad.showInterstitial(activity, pos);
                play = true;
            }

            if (!play) {
                showReadyInterstitial(activity, pos);
            }

            interstitialNeedsReset = false;
            if (loop) {
                interstitialNeedsReset = true;
                int loops = interstitialAds.size();
                for (int i = 0; i < loops; ++i) {
                    ad = interstitialAds.get(i);
                    ad.resetLoopCount();
                }
            }

        } else {
            boolean play = false;
            boolean loop = false;
            for (int i = 0; i < size; ++i) {
                InterstitialAdBase ad = interstitialAds.get(i);
                if (ad.canShow()) {
                    if(ad.reachedLoopLimit() && i == size - 1) loop = true;
                    ad.showInterstitial(activity, pos);
                    play = true;
                    break;
                }

                // 有未受限的广告或已到最后一个时需要重置循环次数
                if (!ad.isLimited() || i == size - 1) {
                    loop = true;
                }
            }

            if (!play) {
                showReadyInterstitial(activity, pos);
            }
            interstitialNeedsReset = false;
            if (loop) {
                interstitialNeedsReset = true;
                for (int i = 0; i < size; ++i) {
                    InterstitialAdBase ad = interstitialAds.get(i);
                    ad.resetLoopCount();
                }
            }
        }
    }

    public void showRewardedVideo(Activity activity, String pos) {
        if (rewardedVideoAds == null || rewardedVideoAds.size() <= 0) {
            RewardedVideoManager.getInstance().showRewardedAd(activity, pos);
            return;
        }

        int size = rewardedVideoAds.size();
        if (size == 1) {
            boolean play = false;
            boolean loop = true;

            RewardedVideoAdBase ad = rewardedVideoAds.get(0);
            if (ad.isVideoReady()) {
                ad.showVideo(activity, pos);
                play = true;
            }

            if (!play) {
                showReadyRewardedVideo(activity, pos);
            }

            rewardedNeedsReset = false;
            if (loop) {
                rewardedNeedsReset = true;
                int loops = rewardedVideoAds.size();

                for (int i = 0; i < loops; ++i) {
                    ad = rewardedVideoAds.get(i);
                    ad.resetLoopCount();
                }
            }
        } else {
            boolean play = false;
            boolean loop = false;

            for (int i = 0; i < size; ++i) {
                RewardedVideoAdBase ad = rewardedVideoAds.get(i);
                if (ad.canShow()) {
                    if(ad.reachedLoopLimit() && i == size - 1) loop = true;
                    ad.showVideo(activity, pos);
                    play = true;
                    break;
                }

                // 有未受限的广告或已到最后一个时需要重置循环次数
                if (!ad.isLimited() || i == size - 1) {
                    loop = true;
                }
            }

            if (!play) {
                showReadyRewardedVideo(activity, pos);
            }

            rewardedNeedsReset = false;
            if (loop) {
                rewardedNeedsReset = true;
                for (int i = 0; i < size; ++i) {
                    RewardedVideoAdBase ad = rewardedVideoAds.get(i);
                    ad.resetLoopCount();
                }
            }

        }
    }

    public boolean hasRewardedVideo(String pos) {
        boolean ready = false;
        if (rewardedVideoAds != null && rewardedVideoAds.size() > 0) {
            int size = rewardedVideoAds.size();
            for (int i = 0; i < size; ++i) {
                if (rewardedVideoAds.get(i).isVideoReady() || ready) {
                    ready = true;
                } else {
                    ready = false;
                }
            }
        } else {
            ready = RewardedVideoManager.getInstance().hasRewardedVideo(pos);
        }
        return ready;
    }

    public void init() {
        rewardedVideoAds.clear();
        RewardedVideoAdBase defaultAd = new RewardedVideoAdWrapper(SdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
        defaultAd.setVideoListener(rewardedCallback);
        rewardedVideoAds.add(defaultAd);

        interstitialAds.clear();
        InterstitialAdBase defaultInterstitial = new InterstitialVideoWrapper(SdkContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
        defaultInterstitial.setAdListener(interstitialCallback);
        interstitialAds.add(defaultInterstitial);
    }

    public void setInterstitialListener(AdEventListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    public void setRewardedVideoListener(VideoAdCallback rewardedVideoListener) {
        this.rewardedVideoListener = rewardedVideoListener;
    }
}

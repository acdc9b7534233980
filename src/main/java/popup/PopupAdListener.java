package popup;

/**
 * An icon's pop-up: its reward and its hiding are reported; once removed, the icon lets it go.
 */
class PopupAdListener implements PopupAd.PopupListener {
    final AdIconController controller;

    PopupAdListener(AdIconController controller) {
        this.controller = controller;
    }

    @Override
    public void onRemoved() {
        // Clears the controller's reference, so it stops pointing at the removed pop-up.
        controller.popupAd = null;
    }

    @Override
    public void onHidden() {
        // Reported through the AdManager singleton under this icon's unit id.
        AdManager.getInstance().onPopupHidden(controller);
    }

    @Override
    public void onReward() {
        AdManager.getInstance().onPopupReward(controller);
    }
}

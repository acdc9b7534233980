/*
 * Forwards every click on the icon's view to the AdIconController given at construction, through
 * its onClick.
 */
package popup;

import android.view.View;

class IconClickListener implements View.OnClickListener {
    final AdIconController controller;

    IconClickListener(AdIconController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.onClick();
    }
}
